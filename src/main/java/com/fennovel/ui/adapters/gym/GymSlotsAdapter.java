/*
 * Shows a filterable list of GymSlots in an admin row layout with edit and delete buttons. Two
 * lists are kept: mValuesOriginal is the full list from the constructor and mValues is the one
 * displayed, read by getItemCount, onBindViewHolder and getItem. The Filter from getFilter scans
 * mValuesOriginal, and publishResults puts the result into mValues and redraws, so positions seen
 * by the click listeners refer to the filtered rows. onBindViewHolder builds each row's time text
 * from the slot's from and to values plus an AM or PM label.
 */
package com.fennovel.ui.adapters.gym;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.R;
import com.fennovel.data.model.GymSlots;
import com.fennovel.tools.Settings;
import com.fennovel.ui.interfaces.OnGymSlotsClickListener;

import io.github.sporklibrary.Spork;

import java.util.ArrayList;
import java.util.List;

public class GymSlotsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {


    private List<GymSlots> mValues;
    /**
     * Starts as the same list object as mValues; filtering builds new lists and never changes this
     * one, so an empty query restores the full list.
     */
    private List<GymSlots> mValuesOriginal;
    OnGymSlotsClickListener onGymClickListener;
    Settings settings;
    private Context mContext;


    public GymSlotsAdapter(List<GymSlots> mValues, Context context,OnGymSlotsClickListener onGymClickListener) {
        this.mValues = mValues;
        this.mValuesOriginal = mValues;
        mContext = context;
        this.onGymClickListener = onGymClickListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gym_slot_admin, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder h, final int position) {
        final ViewHolder holder = (ViewHolder) h;



        // If from is null or empty the time text is not set; with from but no to, only from is
        // shown.
        if (mValues.get(position).getFrom() != null && !mValues.get(position).getFrom().isEmpty()) {


            holder.time.setText(mValues.get(position).getFrom());


            if (mValues.get(position).getTo() != null && !mValues.get(position).getTo().isEmpty()) {


                // For example, from "8", to "10" and getTime() 0 give "8 : 10", two tabs, then the
                // AM string; any other getTime() value picks the PM string.
                holder.time.setText(mValues.get(position).getFrom() +" : " +mValues.get(position).getTo()  +"\t\t"+(mValues.get(position).getTime()==0? mContext.getResources().getString(R.string.AM):mContext.getResources().getString(R.string.PM)));

            }
        }

    }


    @Override
    public int getItemCount() {
        if (mValues != null) {
            return mValues.size();
        }
        return 0;
    }


    private GymSlots getItem(int position) {

        // Returns null for positions outside the displayed list, including -1 for an unbound
        // holder.
        if (mValues.size() > position && position >= 0) {
            return mValues.get(position);
        } else {
            return null;
        }
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Android's Filter runs performFiltering on a worker thread, so only the lists are
                // touched here, not views.
                final String query_text = charSequence.toString();
                List<GymSlots> resultList;

                if (query_text.isEmpty()) {
                    resultList = mValuesOriginal;
                } else {
                    List<GymSlots> filteredList = new ArrayList<>();

                    for (GymSlots item : mValuesOriginal) {
                        // Matching is done on the text of getTime(), not on from or to; a slot
                        // with getTime() 0 gives "0", so the query "0" keeps it and "1" drops it.
                        String text = item.getTime() + "";
                        if (text.toLowerCase().contains(query_text.toLowerCase())) {
                            filteredList.add(item);
                        }
                    }
                    resultList = filteredList;
                }

                FilterResults results = new FilterResults();
                results.values = resultList;
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // publishResults runs on the main thread, so the displayed list is swapped and the
                // whole list redrawn there.
                mValues = (ArrayList<GymSlots>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View mView;
        private final TextView time;
        private final ImageView edit_btn;
        private final ImageView delete_btn;


        public ViewHolder(View view) {
            super(view);
            mView = view;
            time = mView.findViewById(R.id.time);
            edit_btn = mView.findViewById(R.id.edit_btn);
            delete_btn = mView.findViewById(R.id.delete_btn);

            bindListener();
        }

        private void bindListener() {


            // Both buttons read the holder's position at click time, which indexes the filtered
            // list in mValues.
            edit_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getItem(ViewHolder.this.getAdapterPosition()) != null) {
                        // The slot and its position in the displayed list go to onItemEdit.
                        onGymClickListener.onItemEdit(getItem(ViewHolder.this.getAdapterPosition()), ViewHolder.this.getAdapterPosition());
                    }

                }
            });
            delete_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getItem(ViewHolder.this.getAdapterPosition()) != null) {
                        // The slot and its position in the displayed list go to onItemDelete; a
                        // null item at -1 drops the tap.
                        onGymClickListener.onItemDelete(getItem(ViewHolder.this.getAdapterPosition()), ViewHolder.this.getAdapterPosition());
                    }

                }
            });


        }


    }
}
