/*
 * Shows the time slots of one reservation day as cards with a time range, an occupancy count and a
 * button reading reserve, full or cancel. Taps go to an OnGymReservationClickListener together
 * with the parent GymReservation given at construction. The filter always searches mValuesOriginal
 * and swaps the displayed mValues in publishResults. Binding and both click handlers read mValues
 * by adapter position, so after filtering the positions refer to the filtered list.
 */
package com.fennovel.ui.adapters.gym.reservation;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.R;
import com.fennovel.data.model.GymReservation;
import com.fennovel.data.model.GymSlots;
import com.fennovel.tools.Tools;
import com.fennovel.ui.interfaces.OnGymReservationClickListener;

import io.github.sporklibrary.Spork;

import java.util.ArrayList;
import java.util.List;

public class GymReservationSlotsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    GymReservation gymReservation;
    /**
     * mValuesOriginal keeps the constructor's list as the source for every filter pass, while
     * mValues is whatever is currently displayed.
     */
    private List<GymSlots> mValues, mValuesOriginal;
    private Activity mContext;
    OnGymReservationClickListener onGymClickListener;

    public GymReservationSlotsAdapter(GymReservation gymReservation, List<GymSlots> items, Activity context, OnGymReservationClickListener onGymClickListener) {
        mValues = items;
        mValuesOriginal = items;
        mContext = context;
        this.onGymClickListener = onGymClickListener;
        this.gymReservation = gymReservation;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gym_slot_user_child, parent, false);
        Spork.bind(this);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The time text is "from" alone, or "from : to" when both are present; for example,
        // "08:00" and "09:00" give "08:00 : 09:00". When "from" is empty the text view is not set.
        if (mValues.get(position).getFrom() != null && !mValues.get(position).getFrom().isEmpty()) {
            viewHolder.time.setText(mValues.get(position).getFrom());
            if (mValues.get(position).getTo() != null && !mValues.get(position).getTo().isEmpty())
                viewHolder.time.setText(mValues.get(position).getFrom() + " : " + mValues.get(position).getTo());
        }

        // Shows capacity over total; capacity 12 with total 20 reads "12 / 20". Capacity equal to
        // total counts as full in both the colouring and the button state below.
        viewHolder.count.setText(mValues.get(position).getCapacity() + " / " + mValues.get(position).getTotal());

        // A full slot is drawn black on background_list, and any other slot white on back_color.
        if (mValues.get(position).getCapacity() == mValues.get(position).getTotal()) {
            viewHolder.count.setTextColor(mContext.getResources().getColor(R.color.black));
            viewHolder.count_card.setCardBackgroundColor(mContext.getResources().getColor(R.color.background_list));

        } else {
            viewHolder.count.setTextColor(mContext.getResources().getColor(R.color.white));
            viewHolder.count_card.setCardBackgroundColor(mContext.getResources().getColor(R.color.back_color));
        }

        // Three button states: not requested and not full shows reserve, not requested and full
        // shows full, and any nonzero is_requested shows a red cancel whatever the capacity, so a
        // requested 20 / 20 slot still offers cancel.
        if (mValues.get(position).getIs_requested() == 0 && mValues.get(position).getCapacity() != mValues.get(position).getTotal()) {
            viewHolder.reserve_card.setCardBackgroundColor(mContext.getResources().getColor(R.color.back_color));
            viewHolder.reserve.setText(mContext.getResources().getText(R.string.reserve));
            viewHolder.reserve.setTextColor(mContext.getResources().getColor(R.color.white));
        } else if (mValues.get(position).getIs_requested() == 0 && mValues.get(position).getCapacity() == mValues.get(position).getTotal()) {
            viewHolder.reserve.setTextColor(mContext.getResources().getColor(R.color.black));

            viewHolder.reserve_card.setCardBackgroundColor(mContext.getResources().getColor(R.color.background_list));
            viewHolder.reserve.setText(mContext.getResources().getText(R.string.full));
        } else {
            viewHolder.reserve_card.setCardBackgroundColor(mContext.getResources().getColor(R.color.red));
            viewHolder.reserve.setTextColor(mContext.getResources().getColor(R.color.white));
            viewHolder.reserve.setText(mContext.getResources().getText(R.string.cancel));

        }


    }

    @Override
    public int getItemCount() {
        if (mValues != null) return mValues.size();
        return 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // An empty constraint restores the whole original list. A constraint such as "08"
                // keeps each row whose getTime, turned into text and lower-cased, contains "08";
                // the "" prefix turns a null time into the text "null" instead of throwing.
                String charString = constraint.toString();
                List<GymSlots> resultList;

                if (charString.isEmpty()) {
                    resultList = mValuesOriginal;
                } else {
                    List<GymSlots> filteredList = new ArrayList<>();
                    for (GymSlots row : mValuesOriginal) {
                        if (("" + row.getTime()).toLowerCase().contains(charString.toLowerCase())
                        ) {
                            filteredList.add(row);
                        }
                    }
                    // mValues is assigned only in publishResults, right before the notify, not
                    // on the filter thread.
                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread, so replacing mValues and notifying together keeps the
                // data and the RecyclerView in step.
                mValues = (ArrayList<GymSlots>) results.values;
                notifyDataSetChanged();
            }
        };
    }


    /**
     * Bounds-checked so that a holder with no position, where getAdapterPosition returns -1,
     * yields null instead of throwing.
     */
    private GymSlots getItem(int position) {
        if (position >= 0 && mValues.size() > position)
            return mValues.get(position);
        return null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private final TextView time;
        private final TextView count;
        private final CardView count_card;
        private final CardView reserve_card;
        private final TextView reserve;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            count_card = view.findViewById(R.id.count_card);
            reserve_card = view.findViewById(R.id.reserve_card);
            time = view.findViewById(R.id.time);
            count = view.findViewById(R.id.count);
            reserve = view.findViewById(R.id.reserve);

            // Listeners are set once per holder and look up the item by its current adapter
            // position at tap time, so they stay correct after the holder is recycled for another
            // slot.
            bindListener();

        }

        private void bindListener() {
            reserve.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reserving needs capacity strictly below total; a slot the member booked is
                    // passed on too, to be cancelled. Otherwise, including a stale position where
                    // getItem returns null, a "time full" snackbar is shown instead.
                    if (getItem(getAdapterPosition()) != null && (getItem(getAdapterPosition()).getIs_requested() != 0 || getItem(getAdapterPosition()).getCapacity() < getItem(getAdapterPosition()).getTotal()))
                        onGymClickListener.onReserve(gymReservation, getItem(getAdapterPosition()));
                    else {
                        Tools.snack(mContext.getResources().getString(R.string.timeFull), mContext);

                    }


                }
            });

            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap on the card itself forwards the slot whatever its capacity or request
                    // state, as long as the position still resolves to an item.
                    if (getItem(getAdapterPosition()) != null) {
                        onGymClickListener.onClick(gymReservation, getItem(getAdapterPosition()));
                    }
                }
            });


        }
    }
}
