/*
 * Lists the meals of one plan day, nested inside a row of PlansDaysAdapter, with one PlansResp
 * fixed at construction and shared by every row. Name, time and description each appear only when
 * non-empty, with the whole wrapper layout hidden otherwise. Edit and delete icons sit in a
 * SwipeLayout and are shown only when Tools.getRoleID returns 3. Tapping either icon closes the
 * swipe and then reports the day and the meal. A tap on drag_item reports the same pair through
 * onClick.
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
import com.fennovel.data.response.PlansResp;
import com.fennovel.tools.Settings;
import com.fennovel.tools.Tools;
import com.fennovel.ui.interfaces.OnPlansClickListener;
import com.fennovel.utilities.SwipeLayout;

import io.github.sporklibrary.Spork;

import java.util.List;

public class PlansMealAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Plans> mValues;
    OnPlansClickListener onPlansClickListener;
    Settings settings;
    /**
     * The parent day is passed with every event, so the listener knows which day a meal belongs to
     * without searching for it.
     */
    PlansResp plansResp;
    private final Activity mContext;

    public PlansMealAdapter(PlansResp plansResp, List<Plans> mValues, Activity mContext, OnPlansClickListener onPlansClickListener) {
        this.mValues = mValues;
        this.mContext = mContext;
        this.onPlansClickListener = onPlansClickListener;
        this.plansResp = plansResp;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        settings = new Settings(mContext);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plans_meals, parent, false);
        Spork.bind(this);
        ViewHolder viewHolder;
        viewHolder = new ViewHolder(view);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, final int position) {
        final ViewHolder holder = ((ViewHolder) baseHolder);


        // An empty name hides name_lay without clearing its text, so a recycled row's old name
        // stays in the hidden view until a later bind sets it again.
        if (mValues.get(position).getName() != null && !mValues.get(position).getName().isEmpty()) {

            holder.name.setText(mValues.get(position).getName());

            holder.name_lay.setVisibility(View.VISIBLE);
        } else {
            holder.name_lay.setVisibility(View.GONE);
        }


        // Time follows the same rule, with time_lay hidden when the value is null or empty.
        if (mValues.get(position).getTime() != null && !mValues.get(position).getTime().isEmpty()) {

            holder.time.setText(mValues.get(position).getTime());

            holder.time_lay.setVisibility(View.VISIBLE);

        } else {
            holder.time_lay.setVisibility(View.GONE);
        }

        // The description likewise shows only when non-empty, so a meal with just a name shows a
        // single line.
        if (mValues.get(position).getDesc() != null && !mValues.get(position).getDesc().isEmpty()) {

            holder.desc.setText(mValues.get(position).getDesc());

            holder.desc_lay.setVisibility(View.VISIBLE);

        } else {
            holder.desc_lay.setVisibility(View.GONE);
        }


        settings = new Settings(mContext);

        // Edit and delete are always shown or hidden together, depending only on whether the role
        // id equals 3.
        if (Tools.getRoleID(mContext) == 3) {
            holder.delete.setVisibility(View.VISIBLE);
            holder.edit.setVisibility(View.VISIBLE);
            holder.delete.setVisibility(View.VISIBLE);
        } else {
            holder.delete.setVisibility(View.GONE);
            holder.edit.setVisibility(View.GONE);
            holder.delete.setVisibility(View.GONE);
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

        private final TextView name, time, desc;
        private final AppCompatImageView edit, delete;

        /**
         * drag_item carries the row's tap handler, and swipe_layout is closed before edit and
         * delete events are passed on.
         */
        private final View name_lay, time_lay, desc_lay, drag_item;
        private final SwipeLayout swipe_layout;


        public ViewHolder(View v) {
            super(v);

            mView = v;

            name_lay = mView.findViewById(R.id.name_lay);
            name = (TextView) mView.findViewById(R.id.name);
            time_lay = mView.findViewById(R.id.time_lay);
            time = (TextView) mView.findViewById(R.id.time);
            desc_lay = mView.findViewById(R.id.desc_lay);
            desc = (TextView) mView.findViewById(R.id.desc);
            edit = (AppCompatImageView) mView.findViewById(R.id.edit);
            delete = (AppCompatImageView) mView.findViewById(R.id.delete);
            drag_item = mView.findViewById(R.id.drag_item);
            swipe_layout = (SwipeLayout) mView.findViewById(R.id.swipe_layout);

            bindListener();
        }

        private void bindListener() {

            edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (getItem(getAdapterPosition()) != null) {
                        // The row goes back to its closed swipe state before the listener acts on
                        // the meal.
                        swipe_layout.close();
                        onPlansClickListener.onEdit(plansResp, getItem(getAdapterPosition()));
                    }
                }
            });

            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (getItem(getAdapterPosition()) != null) {
                        swipe_layout.close();
                        // The delete event carries both the fixed parent day and the tapped meal,
                        // and a position of -1 yields null from getItem, so that tap is dropped.
                        onPlansClickListener.onDelete(plansResp, getItem(getAdapterPosition()));
                    }
                }
            });

            drag_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (getItem(getAdapterPosition()) != null) {

                        // The row tap is reported only when drag_item is hit, and the swipe is
                        // left as it is.
                        onPlansClickListener.onClick(plansResp, getItem(getAdapterPosition()));

                    }
                }
            });

        }

    }

    /**
     * Bound check: an index outside the list, including -1, returns null.
     */
    private Plans getItem(int position) {
        // Like the other adapters, this returns null for -1 or an index at or past the size, but
        // it reads mValues without a null check.
        if (position >= 0 && mValues.size() > position) {
            return mValues.get(position);
        }
        return null;
    }


}
