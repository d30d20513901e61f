/*
 * Shows contacts in a RecyclerView. A tap returns the contact's name and number to the calling
 * activity as its result and then closes that activity. getFilter builds a Filter:
 * performFiltering picks rows by a case-insensitive name match, and publishResults swaps in the
 * shown list and redraws. Binding, counting and clicks all read the shown list. Rows alternate
 * between two background colours, and a badge holds the first letter of the name.
 */
package app.selrador.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import app.selrador.R;
import app.selrador.activities.ModelContact;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists contacts with a name filter. contactList always holds every contact; filteredContactList
 * holds the rows currently shown, and every position below indexes that list.
 */
public class ContactListAdapter extends RecyclerView.Adapter<ContactListAdapter.ProductViewHolder> implements Filterable {
    private Activity mCtx;
    private List<ModelContact> contactList;
    private List<ModelContact> filteredContactList;

    public ContactListAdapter(Activity mCtx, List<ModelContact> contactList) {
        this.mCtx = mCtx;
        this.contactList = contactList;
        // Both fields start as the same list object, so until a filter publishes, the full list is
        // what is shown.
        this.filteredContactList = contactList;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.contactlist_card, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, final int position) {
        filteredContactList.get(position).isSelected();

        // Even positions get evenColor and odd positions get colorPrimary, so rows 0, 2 and 4
        // share one colour. The colour follows the row's place in the shown list, so it can change
        // after filtering.
        if (position % 2 == 0)
            holder.ccContact.setBackgroundColor(mCtx.getResources().getColor(R.color.evenColor));
        else
            holder.ccContact.setBackgroundColor(mCtx.getResources().getColor(R.color.colorPrimary));

        // charAt(0) throws on an empty name, and a null name throws too. Both cases fall to the
        // catch, which shows "#" instead.
        try {
            holder.tvTxtLog.setText(String.valueOf(filteredContactList.get(position).getContactName().charAt(0)));
        } catch (Exception e) {
            e.printStackTrace();
            holder.tvTxtLog.setText("#");
        }
        holder.tvTitle.setText(filteredContactList.get(position).getContactName());


        holder.tvMsg.setText(filteredContactList.get(position).getContactNumber());
        // The tap reads the row's position when it is clicked, as a filter may have changed the list
        // since this bind; a row waiting to be rebound has none and the tap is ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int clicked = holder.getAdapterPosition();
                if (clicked == RecyclerView.NO_POSITION)
                    return;
                String cName = filteredContactList.get(clicked).getContactName();
                String cNumber = filteredContactList.get(clicked).getContactNumber();

                // The result carries the name and number under the keys "name" and "number", which
                // a caller must use to read them.
                Intent in=new Intent();
                in.putExtra("name",cName);
                in.putExtra("number",cNumber);

                mCtx.setResult(Activity.RESULT_OK,in);
                mCtx.finish();
            }
        });
    }



    @Override
    public int getItemCount() {
        // Counts the shown list, not contactList, so the row count drops as a filter narrows it.
        return filteredContactList.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<ModelContact> shown;
                // An empty query shows contactList itself, the same object, rather than a copy.
                if (charString.isEmpty()) {
                    shown = contactList;
                } else {
                    List<ModelContact> filteredList = new ArrayList<>();
                    for (ModelContact row : contactList) {

                        // The match is a case-insensitive substring test, so "an" matches "Anna"
                        // and "Dan". Rows with a null name are left out whenever a query is set.
                        if (row.getContactName() != null && row.getContactName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    shown = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = shown;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast needs values to be an ArrayList. After an empty query that value is
                // contactList itself, so the list given to the constructor must be an ArrayList.
                filteredContactList = (ArrayList<ModelContact>) filterResults.values;
                // Every row is redrawn, since the new list is swapped in whole.
                notifyDataSetChanged();
            }
        };
    }


    /**
     * Holds the row container, name, number and initial-letter views, which ButterKnife.bind fills
     * in the constructor.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ccContact)
        ConstraintLayout ccContact;

        @BindView(R.id.tvTitle)
        TextView tvTitle;

        @BindView(R.id.tvMsg)
        TextView tvMsg;

        @BindView(R.id.tvTxtLog)
        TextView tvTxtLog;

        public ProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
