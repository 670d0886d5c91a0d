/*
 * Shows the PlansItems of one Plans object as RecyclerView rows, filling the name and the optional
 * count, weight, calories and description fields, and hiding each optional field's container when
 * its value is null, empty or "0". Row clicks on edit, delete and drag_item look up the item at
 * the holder's current adapter position through getItem. They then hand the shared plans object
 * plus that item to the OnPlansItemsClickListener, and edit and delete close the row's SwipeLayout
 * first. Edit and delete icons appear only when Tools.getRoleID returns 3.
 */
package com.fennovel.ui.adapters.plans;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.R;
import com.fennovel.data.model.Plans;
import com.fennovel.data.model.PlansItems;
import com.fennovel.tools.Settings;
import com.fennovel.tools.Tools;
import com.fennovel.ui.interfaces.OnPlansItemsClickListener;
import com.fennovel.utilities.SwipeLayout;

import io.github.sporklibrary.Spork;

import java.util.List;

public class PlansMealsItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference to the caller's list, so changes the caller makes to it show up here once
     * the adapter is notified; may be null, which getItemCount treats as an empty list.
     */
    private List<PlansItems> mValues;
    private final Activity mContext;
    /**
     * Parent plan passed unchanged as the first argument of every listener callback, whichever row
     * is clicked.
     */
    Plans plans;
    OnPlansItemsClickListener onPlansItemsClickListener;

    Settings settings;

    public PlansMealsItemsAdapter(Plans plans,List<PlansItems> items, Activity mContext,OnPlansItemsClickListener onPlansItemsClickListener ) {
        mValues = items;
        this.mContext = mContext;
        this.onPlansItemsClickListener = onPlansItemsClickListener;
        this.plans = plans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plans_meals_items, parent, false);
        // Runs Spork binding on the adapter itself, once for every holder created.
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder2, final int position) {

        final ViewHolder holder = (ViewHolder) holder2;


        // With no name the TextView is left untouched, so a recycled holder keeps the text of the
        // row it last showed.
        if (mValues.get(position).getName() != null && !mValues.get(position).getName().isEmpty()) {
            holder.name.setText(mValues.get(position).getName());
        }

        // Each optional field follows the same rule: for example, count "2" shows "2" with
        // count_lay visible, while "0", "" or null set count_lay to GONE; the else branch must
        // reset visibility because holders are reused.
        if (mValues.get(position).getCount() != null && !mValues.get(position).getCount().isEmpty() && !mValues.get(position).getCount().equals("0")) {
            holder.count.setText("" + mValues.get(position).getCount());
            holder.count_lay.setVisibility(View.VISIBLE);
        } else {
            holder.count_lay.setVisibility(View.GONE);
        }

        if (mValues.get(position).getWeight() != null && !mValues.get(position).getWeight().isEmpty() && !mValues.get(position).getWeight().equals("0")) {
            holder.weight.setText("" + mValues.get(position).getWeight());
            holder.weight_lay.setVisibility(View.VISIBLE);
        } else {
            holder.weight_lay.setVisibility(View.GONE);
        }

        if (mValues.get(position).getCalories() != null && !mValues.get(position).getCalories().isEmpty() && !mValues.get(position).getCalories().equals("0")) {
            holder.calories.setText("" + mValues.get(position).getCalories());
            holder.calories_lay.setVisibility(View.VISIBLE);
        } else {
            holder.calories_lay.setVisibility(View.GONE);
        }

        if (mValues.get(position).getDesc() != null && !mValues.get(position).getDesc().isEmpty() && !mValues.get(position).getDesc().equals("0") ) {
            holder.desc.setText("" + mValues.get(position).getDesc());
            holder.desc_lay.setVisibility(View.VISIBLE);
        } else {
            holder.desc_lay.setVisibility(View.GONE);
        }


        settings = new Settings(mContext);

        // Role 3 shows the edit and delete icons and any other role hides them; both branches set
        // the state explicitly so a recycled row never keeps the previous user's icons.
        if (Tools.getRoleID(mContext) == 3){
            holder.delete.setVisibility(View.VISIBLE);
            holder.edit.setVisibility(View.VISIBLE);
            holder.delete.setVisibility(View.VISIBLE);
        }else {
            holder.delete.setVisibility(View.GONE);
            holder.edit.setVisibility(View.GONE);
            holder.delete.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        if (mValues != null) {
            return mValues.size();
        } else {
            return 0;
        }
    }

    /**
     * Returns null for any position outside the list, including the -1 that getAdapterPosition
     * reports for a holder not currently bound; the click handlers use that null to drop the
     * click.
     */
    private PlansItems getItem(int position) {
        if (mValues.size() > position && position >= 0) {
            return mValues.get(position);
        } else {
            return null ;
        }
    }

    /**
     * Non-static inner class so its listeners can reach getItem, plans and the listener field of
     * the enclosing adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View mView;

        private final TextView name;
        private final TextView count;
        private final TextView weight;
        private final TextView calories;
        private final TextView desc;

        private final View count_lay;
        private final View weight_lay;
        private final View calories_lay;
        private final View desc_lay;

        private final AppCompatImageView edit;
        private final AppCompatImageView delete;
        private final View drag_item;
        private final SwipeLayout swipe_layout;

        public ViewHolder(View view) {
            super(view);
            mView = view;

            name = (TextView) view.findViewById(R.id.name);
            count = (TextView) view.findViewById(R.id.count);
            weight = (TextView) view.findViewById(R.id.weight);
            calories = (TextView) view.findViewById(R.id.calories);
            desc = (TextView) view.findViewById(R.id.desc);

            count_lay = view.findViewById(R.id.count_lay);
            weight_lay = view.findViewById(R.id.weight_lay);
            calories_lay = view.findViewById(R.id.calories_lay);
            desc_lay = view.findViewById(R.id.desc_lay);

            edit = (AppCompatImageView) view.findViewById(R.id.edit);
            delete = (AppCompatImageView) view.findViewById(R.id.delete);
            drag_item = view.findViewById(R.id.drag_item);

            swipe_layout = (SwipeLayout) view.findViewById(R.id.swipe_layout);

            // Listeners are attached once per holder and read the position only at click time, so
            // they stay correct after the holder is rebound to another row.
            bindListener();
        }

        private void bindListener() {

            edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (getItem(getAdapterPosition()) != null) {
                        // The swipe row is closed before the callback, so the row is back in its
                        // resting state whatever the listener does next.
                        swipe_layout.close();
                        onPlansItemsClickListener.onEdit(plans,getItem(getAdapterPosition()));
                    }
                }
            });

            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (getItem(getAdapterPosition()) != null) {
                        swipe_layout.close();
                        onPlansItemsClickListener.onDelete(plans,getItem(getAdapterPosition()));
                    }
                }
            });

            // A tap on drag_item reports a plain click and, unlike edit and delete, leaves the
            // swipe state as it is.
            drag_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (getItem(getAdapterPosition()) != null) {
                        onPlansItemsClickListener.onClick(plans,getItem(getAdapterPosition()));
                    }
                }
            });
        }
    }
}
