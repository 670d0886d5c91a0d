/*
 * Actions on an exercise within its workout; onAdd receives only the workout.
 */
package com.fennovel.ui.interfaces;

import com.fennovel.data.model.Exercises;
import com.fennovel.data.model.Workout;

public interface OnWorkoutClickListener {

    void onClick(Workout object, Exercises exercises);

    void onEdit(Workout object, Exercises exercises);

    void onDelete(Workout object, Exercises exercises);

    void onAdd(Workout object);
}
