/*
 * Lists online and offline periods from one of two report lists. Each row shows the online time,
 * the offline time and the time between them as HH:mm:ss. When result is non-null it supplies
 * every row; otherwise weeklyDayReportsBeans does, so at least one of the two must be non-null.
 * onBindViewHolder and getItemCount make the same choice. Row 0 shows "Online" in tvDate instead
 * of a duration.
 */
package app.selrador.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.selrador.Model.GetReportBean;
import app.selrador.R;
import app.selrador.utils.CircleImageView;
import app.selrador.utils.Rvclick;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.planViewHolder> {
    private Activity mCtx;
    List<GetReportBean.ResultBean> result;
    List<GetReportBean.WeeklyDayReportsBean> weeklyDayReportsBeans;
    Rvclick rvclick;

    /**
     * Either list may be null, but not both, since whichever one is used gets dereferenced.
     */
    public ReportAdapter(Activity mCtx, List<GetReportBean.ResultBean> result, List<GetReportBean.WeeklyDayReportsBean> weeklyDayReportsBeans) {
        this.mCtx = mCtx;
        this.result=result;
        this.weeklyDayReportsBeans=weeklyDayReportsBeans;
    }

    @Override
    public planViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.report_card, parent, false);
        return new planViewHolder(view);
    }

    @Override
    public void onBindViewHolder(planViewHolder holder, final int position) {

        // Both timestamps must match this pattern for a duration. The times and the "Online" label
        // are shown first; if a timestamp is missing or fails to parse, the catch below skips only
        // the durations, and a missing time shows empty.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            // This test picks the source list for the row. getItemCount makes the same test, so
            // positions always index the list being read.
            if (result!=null) {
                holder.tvTime.setText(getTime(result.get(position).getOnline_created()));
                holder.tvTimeR.setText(getTime(result.get(position).getOffline_created()));

                // In the result list, row 0 skips parsing, so its timestamps need not parse for
                // the label to show.
                if(position==0){
                    holder.tvDate.setText("Online");
                }else {
                    Date d1 = simpleDateFormat.parse(result.get(position).getOnline_created());
                    Date d2 = simpleDateFormat.parse(result.get(position).getOffline_created());
                    holder.tvDate.setText(printDifference(d1, d2));
                }
            }else {
                holder.tvTime.setText(getTime(weeklyDayReportsBeans.get(position).getOnline_created()));
                holder.tvTimeR.setText(getTime(weeklyDayReportsBeans.get(position).getOffline_created()));
                if(position==0){
                    holder.tvDate.setText("Online");
                }
                // In the weekly list, row 0 is parsed too and still gets a duration in ivDuration;
                // only its tvDate keeps "Online". If either timestamp fails to parse, ivDuration
                // and tvDate are left unset for the row.
                Date d1 = simpleDateFormat.parse(weeklyDayReportsBeans.get(position).getOnline_created());
                Date d2 = simpleDateFormat.parse(weeklyDayReportsBeans.get(position).getOffline_created());
                holder.ivDuration.setText(printDifference(d1, d2));

                if(position!=0){
                    holder.tvDate.setText(printDifference(d1, d2));
                }

            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns end minus start as HH:mm:ss with whole days dropped. For example, 93784000 ms is 1
     * day with 7384000 ms left. That remainder is 2 h with 184000 ms left, which is 3 min with
     * 4000 ms left, so 4 s and the result is "02:03:04".
     */
    public String printDifference(Date startDate, Date endDate){

        //milliseconds
        long different = endDate.getTime() - startDate.getTime();

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        // elapsedDays only strips whole days from the remainder, and it is not part of the
        // returned text.
        long elapsedDays = different / daysInMilli;
        different = different % daysInMilli;

        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;

        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;

        long elapsedSeconds = different / secondsInMilli;


        return String.format("%02d", elapsedHours) +":"+ String.format("%02d", elapsedMinutes) +":"+String.format("%02d", elapsedSeconds);
    }
    @Override
    public int getItemCount() {
        // Counts the same list that onBindViewHolder reads, and throws NullPointerException if
        // both lists are null.
        if (result!=null)
            return result.size();
        else
            return weeklyDayReportsBeans.size();
    }

    /**
     * Keeps only the time part of a timestamp on the 24-hour clock, such as "15:04:05". Returns ""
     * if the input is missing or does not parse.
     */
    private String getTime(String timestamp){
        String outputString = "";

        // Both patterns use HH, the 24-hour field, so the hour passes through unchanged.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm:ss");

        try {
            //parsing input
            Date date = inputFormat.parse(timestamp);
            //format output
            outputString = outputFormat.format(date);

        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }

        return outputString;
    }

    private String getDate(String timestamp){
        String outputString = "";

        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMMM yyyy");

        try {
            //parsing input
            Date date = inputFormat.parse(timestamp);
            //format output
            outputString = outputFormat.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return outputString;
    }
    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so they follow a row only while the list keeps its
        // order.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are pooled per position rather than
        // shared between rows.
        return position;
    }

    /**
     * ButterKnife.bind fills these fields from the ids in the annotations. tvTime is read from the
     * tvTimeStart id.
     */
    class planViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivDotG)
        CircleImageView ivDotG;

        @BindView(R.id.tvTimeStart)
        TextView tvTime;

        @BindView(R.id.tvDate)
        TextView tvDate;

        @BindView(R.id.ivDuration)
        TextView ivDuration;

        @BindView(R.id.ivDotR)
        CircleImageView ivDotR;

        @BindView(R.id.tvTimeR)
        TextView tvTimeR;

        @BindView(R.id.tvDateR)
        TextView tvDateR;

        public planViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
