/*
 * Lists workouts, one row per day. Each row holds a horizontal nested list of that day's
 * exercises, built with ExercisesAdapter. Exercise taps and edits from a nested list are forwarded
 * to OnWorkoutClickListener paired with the row's workout, so the caller receives both objects.
 * The isEdit flag is passed down to every nested adapter. Together with role ID 3, it also decides
 * whether each row's add button is shown.
 */
package com.fennovel.ui.adapters.workout;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.R;
import com.fennovel.data.model.Exercises;
import com.fennovel.data.model.Workout;
import com.fennovel.tools.Settings;
import com.fennovel.tools.Tools;
import com.fennovel.ui.interfaces.OnExercisesClickListener;
import com.fennovel.ui.interfaces.OnWorkoutClickListener;

import io.github.sporklibrary.Spork;

import java.util.List;

public class WorkoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Workout> mValues;
    private final Activity mContext;
    Settings settings;

    boolean isEdit;
    /**
     * Holds only the nested adapter from the most recent bind. Each row's RecyclerView keeps its
     * own adapter.
     */
    ExercisesAdapter exercisesAdapter;

    OnWorkoutClickListener onWorkoutClickListener;

    public WorkoutAdapter(
            List<Workout> myDataset, boolean isEdit, Activity mContext, OnWorkoutClickListener onWorkoutClickListener) {
        mValues = myDataset;
        this.mContext = mContext;
        this.onWorkoutClickListener = onWorkoutClickListener;
        this.isEdit = isEdit;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_workout, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;

        // A day with no name gets no nested adapter, and a recycled row is cleared of the day it
        // showed before.
        if (mValues.get(position).getDays() != null && !mValues.get(position).getDays().isEmpty()) {
            if (mValues.get(position).getExercises() != null && mValues.get(position).getExercises().size() > 0) {
                // Example: days "Day 1" with 4 exercises shows "Day 1\t\t(4)". A null or empty
                // exercise list shows just the day text.
                holder.day.setText(mValues.get(position).getDays() + "\t\t(" + mValues.get(position).getExercises().size() + ")");
            } else {
                holder.day.setText(mValues.get(position).getDays());
            }

            // A new horizontal layout manager and a new nested adapter are attached on every bind,
            // because a recycled row may now show a different day.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            holder.recyclerView.setLayoutManager(linearLayoutManager);

            // The row's exercise list is passed straight to the nested adapter, not copied.
            exercisesAdapter = new ExercisesAdapter(
                    mValues.get(position).getExercises(),
                    mContext,
                    isEdit,
                    new OnExercisesClickListener() {
                        @Override
                        public void onClick(Exercises s, int mPosition) {
                            // position is captured from this bind, and each callback pairs the
                            // tapped exercise with the workout at that position.
                            onWorkoutClickListener.onClick(mValues.get(position), s);

                        }

                        @Override
                        public void onEdit(Exercises s, int mPosition, View view) {
                            onWorkoutClickListener.onEdit(mValues.get(position), s);

                        }

                        @Override
                        public void onDelete(Exercises s, int mPosition) {
                            onWorkoutClickListener.onDelete(mValues.get(position), s);

                        }
                    });
            holder.recyclerView.setAdapter(exercisesAdapter);

        } else {
            holder.day.setText("");
            // Detaching the adapter keeps a recycled row from showing the exercises of the day it
            // held before.
            holder.recyclerView.setAdapter(null);
        }

        settings = new Settings(mContext);

        // The add button shows only for role ID 3 with isEdit true, and is hidden otherwise.
        if (Tools.getRoleID(mContext) == 3 && isEdit) {
            holder.add.setVisibility(View.VISIBLE);
        } else {
            holder.add.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        if (mValues != null)
            return mValues.size();
        else return 0;
    }


    /**
     * Bounds-checked lookup. For example, the -1 that getAdapterPosition reports for an unbound
     * row returns null.
     */
    private Workout getItem(int position) {
        // Returns null for a position outside the list.
        if (position >= 0 && mValues.size() > position)
            return mValues.get(position);
        else
            return null;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View mView;
        private final TextView day;
        private final ImageView add;
        private final RecyclerView recyclerView;

        public ViewHolder(@NonNull View view) {
            super(view);
            mView = view;
            day = view.findViewById(R.id.day);
            add = view.findViewById(R.id.add);
            recyclerView = view.findViewById(R.id.recyclerView);
            bindListener();
        }

        /**
         * A tap on the add button passes the row's workout to onAdd. The null check drops taps on
         * rows that are no longer bound.
         */
        private void bindListener() {
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getItem(getAdapterPosition()) != null) {
                        onWorkoutClickListener.onAdd(getItem(getAdapterPosition()));
                    }
                }
            });
        }


    }

}
