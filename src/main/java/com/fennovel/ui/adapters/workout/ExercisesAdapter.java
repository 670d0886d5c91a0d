/*
 * Shows one list of exercises as rows with a name, an image and a more button. WorkoutAdapter
 * creates one of these as the horizontal list inside each workout row. A row tap goes to
 * OnExercisesClickListener.onClick, and the more button goes to onEdit together with the button
 * view itself. The more button shows only when Tools.getRoleID returns 3 and the isEdit flag given
 * at construction is true. Images are tried from Picasso's cache first, then from the network.
 */
package com.fennovel.ui.adapters.workout;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.R;
import com.fennovel.app.Constants;
import com.fennovel.data.model.Exercises;
import com.fennovel.tools.Settings;
import com.fennovel.tools.Tools;
import com.fennovel.ui.interfaces.OnExercisesClickListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;

import java.util.List;

public class ExercisesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null, in which case getItemCount returns 0 and nothing is bound.
     */
    private List<Exercises> mValues;
    private final Activity mContext;
    Settings settings;

    /**
     * Fixed at construction. Together with role ID 3, it decides whether the more button is
     * visible.
     */
    boolean isEdit;
    OnExercisesClickListener onExercisesClickListener;

    public ExercisesAdapter(
            List<Exercises> myDataset, Activity mContext, boolean isEdit,OnExercisesClickListener onExercisesClickListener) {
        mValues = myDataset;
        this.mContext = mContext;
        this.onExercisesClickListener = onExercisesClickListener;
        this.isEdit = isEdit;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_workout_exercise, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;

        // A null or empty name clears the text, so a recycled row does not keep the previous
        // exercise's name.
        if (mValues.get(position).getName() != null && !mValues.get(position).getName().isEmpty()) {
            holder.name.setText(mValues.get(position).getName());
        } else {
            holder.name.setText("");
        }

        settings = new Settings(mContext);

        if (getItem(position) != null && getItem(position).getImage() != null && !getItem(position).getImage().isEmpty()) {


            holder.progress.setVisibility(View.VISIBLE);
            // The logo placeholder shows while loading. NetworkPolicy.OFFLINE makes this first
            // attempt read only from Picasso's cache.
            Picasso.with(mContext)
                    .load(Constants.APP_BASE_IMAGE_URL + getItem(position).getImage())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(R.drawable.logo)
                    .into(holder.image, new Callback() {
                        @Override
                        public void onSuccess() {
                            holder.progress.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError() {
                            // The item is checked again because this callback fires after the bind
                            // has returned. On a cache miss, the same URL is loaded again with
                            // network access allowed.
                            if (getItem(position) != null && getItem(position).getImage() != null && !getItem(position).getImage().isEmpty()) {
                                Picasso.with(mContext)
                                        .load(Constants.APP_BASE_IMAGE_URL + getItem(position).getImage())
                                        .placeholder(R.drawable.logo)
                                        .into(holder.image, new Callback() {
                                            @Override
                                            public void onSuccess() {
                                                holder.progress.setVisibility(View.GONE);
                                                // Applies the same visibility rule that the end of
                                                // every bind applies, once more after the network
                                                // image has arrived.
                                                if (Tools.getRoleID(mContext) == 3&&isEdit) {
                                                    holder.more_btn.setVisibility(View.VISIBLE);
                                                } else {
                                                    holder.more_btn.setVisibility(View.GONE);
                                                }

                                            }

                                            @Override
                                            public void onError() {

                                                // Both requests failed, so the logo stays in place
                                                // and the spinner is hidden.
                                                holder.image.setImageResource(R.drawable.logo);
                                                holder.progress.setVisibility(View.GONE);
                                            }
                                        });
                            }
                        }
                    });
        } else {
            // With no image path, the row shows personalpic rather than the logo. Cancelling stops
            // a request still pending for this ImageView from a previous item.
            holder.progress.setVisibility(View.GONE);
            Picasso.with(mContext).cancelRequest(holder.image);
            holder.image.setImageResource(R.drawable.personalpic);
        }


        // Example: role ID 3 with isEdit true shows the button. Role ID 3 with isEdit false, or
        // any other role, hides it.
        if (Tools.getRoleID(mContext) == 3&&isEdit) {
            holder.more_btn.setVisibility(View.VISIBLE);
        } else {
            holder.more_btn.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        if (mValues != null)
            return mValues.size();
        else return 0;
    }


    private Exercises getItem(int position) {
        // Both bounds are checked; a position outside the list returns null.
        if (position >= 0 && mValues.size() > position)
            return mValues.get(position);
        else
            return null;
    }


    /**
     * Looks up the row's views once per inflated row and attaches both click listeners when the
     * holder is built.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View mView, more_btn;
        private final TextView name;
        private final AppCompatImageView image, progress;

        public ViewHolder(@NonNull View view) {
            super(view);
            mView = view;
            more_btn = view.findViewById(R.id.more_btn);
            name = view.findViewById(R.id.name);
            image = view.findViewById(R.id.image);
            progress = view.findViewById(R.id.progress);
            bindListener();
        }

        /**
         * Both handlers read the position at tap time. A row no longer bound reports -1, getItem
         * returns null, and the tap is dropped.
         */
        private void bindListener() {
            more_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getItem(getAdapterPosition()) != null) {
                        // Passes the exercise, its current position and the more button view to
                        // onEdit.
                        onExercisesClickListener.onEdit(getItem(getAdapterPosition()),getAdapterPosition(), more_btn);
                    }
                }
            });
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getItem(getAdapterPosition()) != null) {
                        onExercisesClickListener.onClick(getItem(getAdapterPosition()),getAdapterPosition());
                    }
                }
            });
        }


    }

}
