/*
 * Shows reservation days as a vertical list where each row holds a day label and its own nested
 * RecyclerView of time slots. Binding a row converts the day string through
 * Tools.convertDateExpire and attaches a fresh GymReservationSlotsAdapter for that day's slots.
 * Slot taps flow from the nested adapter through a wrapping listener to the
 * OnGymReservationClickListener passed to the constructor, together with the day's GymReservation.
 */
package com.fennovel.ui.adapters.gym.reservation;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.R;
import com.fennovel.data.model.GymReservation;
import com.fennovel.data.model.GymSlots;
import com.fennovel.tools.Tools;
import com.fennovel.ui.interfaces.OnGymReservationClickListener;

import io.github.sporklibrary.Spork;

import java.util.List;

public class GymReservationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference and may be null, in which case getItemCount reports zero rows.
     */
    private List<GymReservation> mValues;
    private final Activity mContext;
    /**
     * Replaced on every bind, so it refers only to the slot adapter of the most recently bound
     * row.
     */
    GymReservationSlotsAdapter gymReservationSlotsAdapter;
    OnGymReservationClickListener onGymReservationClickListener;

    public GymReservationAdapter(List<GymReservation> items, Activity context, OnGymReservationClickListener onDriverClickListener) {
        mValues = items;
        mContext = context;
        this.onGymReservationClickListener = onDriverClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gym_slot_user_parent, parent, false);
        Spork.bind(this);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        if (mValues.get(position).getDay() != null && !mValues.get(position).getDay().isEmpty()) {
            viewHolder.day.setText(Tools.convertDateExpire(mValues.get(position).getDay(), mContext));
        }

        // Each bind gives the nested list a new layout manager and a new slot adapter, so a
        // recycled row never keeps the slots of the day it showed before.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        viewHolder.recyclerView.setLayoutManager(layoutManager);
        // Both callbacks are forwarded unchanged to the screen's listener, so a slot tap arrives
        // with this row's GymReservation and the tapped GymSlots.
        gymReservationSlotsAdapter = new GymReservationSlotsAdapter(mValues.get(position), mValues.get(position).getSlots(), mContext, new OnGymReservationClickListener() {
            @Override
            public void onClick(GymReservation data, GymSlots slots) {
                onGymReservationClickListener.onClick(data, slots);
            }

            @Override
            public void onReserve(GymReservation data, GymSlots slots) {
                onGymReservationClickListener.onReserve(data, slots);
            }
        });

        viewHolder.recyclerView.setAdapter(gymReservationSlotsAdapter);
    }

    @Override
    public int getItemCount() {
        if (mValues != null) return mValues.size();
        return 0;
    }

    /**
     * Returns null for any position at or past the end of the list.
     */
    private GymReservation getItem(int position) {
        if (mValues.size() > position)
            return mValues.get(position);
        return null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private final TextView day;
        private final RecyclerView recyclerView;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            day = view.findViewById(R.id.day);
            recyclerView = view.findViewById(R.id.recyclerView);

        }


    }
}
