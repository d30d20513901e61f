/*
 * Shows billing plans from a list of SkuDetails and reports a tapped plan's position to an Rvclick
 * callback. The last position is not drawn as a plan: it shows only the llPlanCard panel and hides
 * the plan box and tag. Every other row shows its price, and the text its SKU id matches decides
 * its title and tag text and how its tag, plan box and save label are coloured. A position also
 * serves as the item id and view type.
 */
package app.selrador.adapters;

import android.app.Activity;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.selrador.R;
import app.selrador.utils.RoundView;
import app.selrador.utils.Rvclick;
import app.selrador.utils.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.planViewHolder> {
    private Activity mCtx;
    List<SkuDetails> result;
    Rvclick rvclick;

    public PlanAdapter(Activity mCtx, List<SkuDetails> result, Rvclick rvclick) {
     this.mCtx=mCtx;
     this.result=result;
     this.rvclick=rvclick;
    }

    @Override
    public planViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.plan_card, parent, false);
        return new planViewHolder(view);
    }

    @Override
    public void onBindViewHolder(planViewHolder holder, final int position) {


        // With three items, position 2 takes this branch and positions 0 and 1 are drawn as plans,
        // so the last SkuDetails' price and title are not shown.
        if(position==result.size()-1){

            holder.llPlanCard.setBackground(new RoundView(mCtx.getResources().getColor(R.color.colorPrimary), Utils.getRadius(0), true, mCtx.getResources().getColor(R.color.lightBlue)));
            holder.llPlanCard.setVisibility(View.VISIBLE);
            holder.ccPlan.setVisibility(View.GONE);
            holder.tvBest.setVisibility(View.INVISIBLE);
        }else {

            // INVISIBLE keeps the panel's space in the layout, unlike the GONE used for the plan
            // box in the other branch.
            holder.llPlanCard.setVisibility(View.INVISIBLE);
            holder.ccPlan.setVisibility(View.VISIBLE);

            holder.tvPrice.setText(result.get(position).getPrice());
            // This light-blue background is the default, and the yearly branch below replaces it
            // with a green one.
            holder.ccPlan.setBackground(new RoundView(mCtx.getResources().getColor(R.color.colorPrimary), Utils.getRadius(0), true, mCtx.getResources().getColor(R.color.lightBlue)));
            // SKU ids are lowercased before matching, so the test is case-insensitive. An id
            // matching none of the three leaves the title and tag text unset here.
            if (result.get(position).getSku().toLowerCase().contains("yearly_plan_365")) {
                // The title is cut just before its first "(", so "Yearly (App)" becomes "Yearly ".
                // This needs a "(" in the title, since indexOf returns -1 otherwise and substring
                // throws.
                holder.tvTitle.setText(result.get(position).getTitle().substring(0, result.get(position).getTitle().indexOf("(")));
                holder.tvBest.setText("Best Value");
                holder.tvBest.setBackgroundColor(mCtx.getResources().getColor(R.color.green));
                holder.ccPlan.setBackground(new RoundView(mCtx.getResources().getColor(R.color.colorPrimary), Utils.getRadius(0), true, mCtx.getResources().getColor(R.color.green)));
                holder.tvSave.setTextColor(mCtx.getResources().getColor(R.color.colorPrimary));
                holder.tvSave.setBackground(new RoundView(mCtx.getResources().getColor(R.color.green), Utils.getRadius(0)));
            } else if (result.get(position).getSku().toLowerCase().contains("monthly_plan_30")) {
                holder.tvTitle.setText(result.get(position).getTitle().substring(0, result.get(position).getTitle().indexOf("(")));
                holder.tvBest.setText("1 Month");
                holder.tvSave.setBackground(new RoundView(mCtx.getResources().getColor(R.color.lightBlue), Utils.getRadius(0)));
            } else if (result.get(position).getSku().toLowerCase().contains("three_month_plan_90")) {
                holder.tvTitle.setText(result.get(position).getTitle().substring(0, result.get(position).getTitle().indexOf("(")));
                holder.tvBest.setText("Popular");
                holder.tvSave.setBackground(new RoundView(mCtx.getResources().getColor(R.color.lightBlue), Utils.getRadius(0)));
            }

            // The callback gets the position captured at bind time, which is an index into result.
            holder.ccPlan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    rvclick.onClick(position);

                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return result.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for the same position.
        // The visibility changes above therefore stay with the row they were made for.
        return position;
    }

    /**
     * ButterKnife.bind fills these fields from the ids in the annotations, and some ids differ
     * from the field names.
     */
    class planViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llRect)
        LinearLayout ccPlan;

        @BindView(R.id.tvTag)
        TextView tvBest;

        @BindView(R.id.tvName)
        TextView tvTitle;

        @BindView(R.id.tvPrice)
        TextView tvPrice;

        @BindView(R.id.tvSave)
        TextView tvSave;

        @BindView(R.id.ccPlanCard)
        ConstraintLayout ccPlanCard;

        @BindView(R.id.llPlanCard)
        LinearLayout llPlanCard;



        public planViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
