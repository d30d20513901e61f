package app.selrador.Model;

import java.util.List;

public class GetSubscriptionBean extends BaseResponse {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String name;
        private String code;
        private String mobile_number;
        private String start;
        private String end;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getMobile_number() {
            return mobile_number;
        }

        public String getStart() {
            return start;
        }

        public String getEnd() {
            return end;
        }
    }
}
