package app.selrador.Model;

import java.util.List;

public class GetReportBean extends BaseResponse {
    private List<ResultBean> result;
    private List<WeeklyDayReportsBean> weeklyDayReports;

    public List<ResultBean> getResult() {
        return result;
    }

    public List<WeeklyDayReportsBean> getWeeklyDayReports() {
        return weeklyDayReports;
    }

    public static class ResultBean {
        private String online_created;
        private String offline_created;

        public String getOnline_created() {
            return online_created;
        }

        public String getOffline_created() {
            return offline_created;
        }
    }

    public static class WeeklyDayReportsBean extends ResultBean {
    }
}
