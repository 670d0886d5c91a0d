/*
 * Lists Services entries in item_service rows, each showing the service name and its point count
 * followed by a points suffix. A ViewHolder looks up the name, points and more_btn views once and
 * attaches two click handlers. A tap on the row calls onService, and a tap on more_btn calls
 * onMore, which also receives the button view. The more button is shown only when Settings reports
 * an admin, and this is checked again on every bind.
 */
package com.fennovel.ui.adapters.services;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.R;
import com.fennovel.data.model.Services;
import com.fennovel.tools.Settings;
import com.fennovel.ui.interfaces.OnServiceClickListener;

import io.github.sporklibrary.Spork;

import java.util.List;

public class ServicesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Services> mValues;
    Settings settings;

    private final Context mContext;

    OnServiceClickListener onServiceClickListener;

    public ServicesAdapter(List<Services> items, Context context ,OnServiceClickListener onServiceClickListener) {
        mValues = items;
        mContext = context;
        this.onServiceClickListener = onServiceClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_service, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;

        // A fresh Settings is built on every bind, and the isAdmin check below reads from it.
        settings = new Settings(mContext);

        if (mValues.get(position).getName() != null && !mValues.get(position).getName().isEmpty()) {
            holder.name.setText(mValues.get(position).getName());
        }

        // The point value and the localized suffix are joined with a space; for example, 50 points
        // shows as "50" followed by the points string.
        holder.points.setText(mValues.get(position).getPoints() + " " + mContext.getResources().getString(R.string.points));

        // Both branches are needed because a recycled holder may still show the visibility set for
        // a previous row.
        if (settings.isAdmin()) {
            holder.more_btn.setVisibility(View.VISIBLE);
        } else {
            holder.more_btn.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return mValues != null ? mValues.size() : 0;
    }

    private Services getItem(int position) {
        // Returns null for a null list or an out-of-range position, including -1 from
        // getAdapterPosition, and both click handlers skip the callback in that case.
        if (mValues != null && mValues.size() > position && position >= 0) {
            return mValues.get(position);
        } else {
            return null;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;

        private final TextView name , points;
        private final View more_btn;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            name = mView.findViewById(R.id.name);
            points = mView.findViewById(R.id.points);
            more_btn = mView.findViewById(R.id.more_btn);

            bindListener();
        }

        private void bindListener() {
            more_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (getItem(getAdapterPosition()) != null)
                        onServiceClickListener.onMore(getItem(getAdapterPosition()), getAdapterPosition() , more_btn);

                }
            });

            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A tap anywhere else on the row goes to onService with the item and its
                    // position.
                    if (getItem(getAdapterPosition()) != null)
                        onServiceClickListener.onService(getItem(getAdapterPosition()), getAdapterPosition());

                }
            });
        }

    }


}
