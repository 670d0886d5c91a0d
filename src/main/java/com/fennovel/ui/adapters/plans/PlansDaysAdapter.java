/*
 * Shows plan days, each row titled with its day and holding a nested vertical list of that day's
 * meals. When meals exist, the title has the meal count appended, so a day "Sunday" with three
 * meals reads "Sunday", two tabs, "(3)". Each bind builds a new PlansMealAdapter for the row,
 * whose listener passes every edit, delete, click and add straight through to this adapter's
 * OnPlansClickListener. As a result, one listener receives events from both levels. The add button
 * is shown only when Tools.getRoleID returns 3, and tapping it sends the day's PlansResp to onAdd.
 */
package com.fennovel.ui.adapters.plans;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.R;
import com.fennovel.data.model.Plans;
import com.fennovel.data.response.PlansResp;
import com.fennovel.tools.Settings;
import com.fennovel.tools.Tools;
import com.fennovel.ui.interfaces.OnPlansClickListener;

import io.github.sporklibrary.Spork;

import java.util.List;

public class PlansDaysAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<PlansResp> mValues;
    OnPlansClickListener onPlansClickListener;
    /**
     * Replaced on every named bind, so it refers only to the nested adapter of the row bound last.
     */
    PlansMealAdapter plansMealAdapter;
    Settings settings;
    private final Activity mContext;

    public PlansDaysAdapter(List<PlansResp> mValues, Activity mContext, OnPlansClickListener onPlansClickListener) {
        this.mValues = mValues;
        this.mContext = mContext;
        this.onPlansClickListener = onPlansClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plans_days, parent, false);
        Spork.bind(this);
        ViewHolder viewHolder;
        viewHolder = new ViewHolder(view);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, final int position) {
        final ViewHolder holder = ((ViewHolder) baseHolder);


        // The title and the nested list are set only when the day text is non-empty, while the
        // role check below runs for every row.
        if (mValues.get(position).getDays() != null && !mValues.get(position).getDays().isEmpty()) {

            if (mValues.get(position).getMeals() != null && mValues.get(position).getMeals().size() > 0) {
                // A null or empty meal list drops the "(n)" suffix, so a day with zero meals shows
                // just its name.
                holder.day.setText(mValues.get(position).getDays() + "\t\t" + "(" + mValues.get(position).getMeals().size() + ")");
            } else {
                holder.day.setText(mValues.get(position).getDays());
            }


            // Each bind gives the inner RecyclerView its own new layout manager and adapter, which
            // replace whatever a recycled row had before.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            holder.recyclerView.setLayoutManager(mLayoutManager);
            // The day's PlansResp is handed to the nested adapter so that its meal events can name
            // the day they belong to.
            plansMealAdapter = new PlansMealAdapter(mValues.get(position), mValues.get(position).getMeals(), mContext, new OnPlansClickListener() {
                @Override
                public void onClick(PlansResp plansResp, Plans plans) {
                    onPlansClickListener.onClick(plansResp, plans);
                }

                @Override
                public void onEdit(PlansResp plansResp, Plans plans) {
                    onPlansClickListener.onEdit(plansResp, plans);
                }

                @Override
                public void onDelete(PlansResp plansResp, Plans plans) {
                    onPlansClickListener.onDelete(plansResp, plans);
                }

                @Override
                public void onAdd(PlansResp plansResp) {
                    onPlansClickListener.onAdd(plansResp);
                }
            });
            holder.recyclerView.setAdapter(plansMealAdapter);


        }

        settings = new Settings(mContext);

        // The role is read again on each bind, so the add button follows the stored role at the
        // time the row is shown.
        if (Tools.getRoleID(mContext) == 3) {
            holder.add.setVisibility(View.VISIBLE);
        } else {
            holder.add.setVisibility(View.GONE);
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
        private final RecyclerView recyclerView;
        private final ImageView add;


        public ViewHolder(View v) {
            super(v);

            mView = v;

            day = (TextView) mView.findViewById(R.id.day);
            add = (ImageView) mView.findViewById(R.id.add);
            recyclerView = (RecyclerView) mView.findViewById(R.id.recyclerView);

            bindListener();
        }

        private void bindListener() {

            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (getItem(getAdapterPosition()) != null) {
                        // The PlansResp at the current adapter position is sent, and taps at
                        // position -1 are dropped through getItem.
                        onPlansClickListener.onAdd(getItem(getAdapterPosition()));
                    }
                }
            });

        }

    }

    /**
     * Returns null for a position outside the list, including -1.
     */
    private PlansResp getItem(int position) {
        // Unlike getItemCount, this reads mValues without a null check, so it relies on a list
        // being present.
        if (position >= 0 && mValues.size() > position) {
            return mValues.get(position);
        }
        return null;
    }


}
