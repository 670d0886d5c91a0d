/*
 * Shows a list of day chips that the user can toggle. The selected flag lives on each
 * PlansDaySelect in the caller's list, so the caller reads the current selection straight from its
 * own objects. Tapping a chip's text flips that flag, asks the RecyclerView to rebind the row so
 * its colours follow the flag, and then tells OnDaysSelectListener which item changed.
 */
package com.fennovel.ui.adapters.plans;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.R;
import com.fennovel.data.model.PlansDaySelect;
import com.fennovel.ui.interfaces.OnDaysSelectListener;

import io.github.sporklibrary.Spork;

import java.util.List;

public class DaysSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<PlansDaySelect> mValues;
    OnDaysSelectListener onDaysSelectListener;
    private final Activity mContext;

    public DaysSelectAdapter(List<PlansDaySelect> mValues, Activity mContext, OnDaysSelectListener onDaysSelectListener) {
        this.mValues = mValues;
        this.mContext = mContext;
        this.onDaysSelectListener = onDaysSelectListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plans_days_select, parent, false);
        Spork.bind(this);
        ViewHolder viewHolder;
        viewHolder = new ViewHolder(view);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, final int position) {
        final ViewHolder holder = ((ViewHolder) baseHolder);

        // The name is set on every bind without a null check, so each model is expected to carry a
        // name.
        holder.day.setText(mValues.get(position).getName());

        // Selected rows get a back_color card with white text, and others get a white card with
        // black text. Both branches set both colours, so a recycled row never keeps the wrong
        // pair.
        if (mValues.get(position).isSelected()) {
            holder.parentLay.setCardBackgroundColor(mContext.getResources().getColor(R.color.back_color));
            holder.day.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.parentLay.setCardBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.day.setTextColor(mContext.getResources().getColor(R.color.black));
        }

    }

    @Override
    public int getItemCount() {
        if (mValues != null) {
            return mValues.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View mView;
        private final TextView day;
        private final CardView parentLay;

        public ViewHolder(View v) {
            super(v);

            mView = v;
            day = (TextView) mView.findViewById(R.id.day);
            parentLay = (CardView) mView.findViewById(R.id.parentLay);

            bindListener();
        }

        private void bindListener() {

            // Only the day text handles taps, so a tap elsewhere on the card does not toggle the
            // row.
            day.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (getItem(getAdapterPosition()) != null) {

                        // The flag is read before it is written, so a row with selected true
                        // becomes false and the reverse.
                        if (getItem(getAdapterPosition()).isSelected()) {
                            getItem(getAdapterPosition()).setSelected(false);
                            mValues.get(getAdapterPosition()).setSelected(false);
                        } else {
                            getItem(getAdapterPosition()).setSelected(true);
                            mValues.get(getAdapterPosition()).setSelected(true);
                        }

                        // Rebinding the row runs onBindViewHolder, which applies the colour pair
                        // for the new flag.
                        notifyItemChanged(getAdapterPosition());

                        // The listener gets the item after its flag has been flipped, together
                        // with the same adapter position.
                        onDaysSelectListener.onSelect(getItem(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });

        }

    }

    /**
     * Returns null for a position outside the list, including a -1 from getAdapterPosition.
     */
    private PlansDaySelect getItem(int position) {
        if (position >= 0 && mValues.size() > position) {
            return mValues.get(position);
        }
        return null;
    }

}
