/*
 * Click, edit and delete callbacks for exercise rows; edit also receives the view that triggered
 * it.
 */
package com.fennovel.ui.interfaces;

import android.view.View;

import com.fennovel.data.model.Exercises;

public interface OnExercisesClickListener {
    void onClick(Exercises exercises, int position);

    void onEdit(Exercises exercises, int position, View view);

    void onDelete(Exercises exercises, int position);
}
