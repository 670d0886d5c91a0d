/*
 * Shows exercises as cards with a name, a formatted creation date, a sets and reps line, an
 * optional image area, a public or private icon, and a more button. Unlike ExercisesAdapter, there
 * is no isEdit flag here: the more button depends only on the role ID being 2 or 3. A card tap
 * goes to OnExercisesClickListener.onClick, and the more button goes to onEdit with the button
 * view. Images are read from Picasso's cache first, then from the network. The whole image area is
 * hidden for an exercise without an image path.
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

public class WorkoutGeneralAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null, in which case getItemCount returns 0 and binding never runs.
     */
    private List<Exercises> mValues;
    private final Activity mContext;
    Settings settings;


    OnExercisesClickListener onExercisesClickListener;

    public WorkoutGeneralAdapter(
            List<Exercises> myDataset, Activity mContext, OnExercisesClickListener onExercisesClickListener) {
        mValues = myDataset;
        this.mContext = mContext;
        this.onExercisesClickListener = onExercisesClickListener;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_workout_general, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;

        // Empty fields are cleared so a recycled view does not keep text from another item.
        if (mValues.get(position).getName() != null && !mValues.get(position).getName().isEmpty()) {
            holder.name.setText(mValues.get(position).getName());
        } else {
            holder.name.setText("");
        }

        // The raw created_at text is formatted by Tools.convertDateDriver. A null or empty value
        // clears the date.
        if (mValues.get(position).getCreated_at() != null && !mValues.get(position).getCreated_at().isEmpty()) {
            holder.date_tv.setText(Tools.convertDateDriver(mValues.get(position).getCreated_at()));
        } else {
            holder.date_tv.setText("");
        }


        // Example: sets "3" and repeat "12" give "3 " plus the sets string, then "\t\t\t|\t\t\t",
        // then "12 " plus the reps string. Sets without a repeat value show only the sets part. A
        // repeat value without sets shows nothing.
        if (mValues.get(position).getSets() != null && !mValues.get(position).getSets().isEmpty()) {
            holder.desc.setText(mValues.get(position).getSets() + " " + mContext.getResources().getString(R.string.sets));
            if (mValues.get(position).getRepeat() != null && !mValues.get(position).getRepeat().isEmpty()) {
                holder.desc.setText(mValues.get(position).getSets() + " " + mContext.getResources().getString(R.string.sets) + "\t\t\t|\t\t\t" + mValues.get(position).getRepeat() + " " + mContext.getResources().getString(R.string.reps));
            }

        } else {
            holder.desc.setText("");
        }

        settings = new Settings(mContext);

        if (getItem(position) != null && getItem(position).getImage() != null && !getItem(position).getImage().isEmpty()) {


            // Both the spinner and the image area are made visible before loading, because a
            // recycled card may have had them hidden.
            holder.progress.setVisibility(View.VISIBLE);
            holder.image_lay.setVisibility(View.VISIBLE);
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
                            // On a cache miss, the item is checked again, since this runs after
                            // the bind has returned. The URL is then loaded with network access
                            // allowed.
                            if (getItem(position) != null && getItem(position).getImage() != null && !getItem(position).getImage().isEmpty()) {
                                Picasso.with(mContext)
                                        .load(Constants.APP_BASE_IMAGE_URL + getItem(position).getImage())
                                        .placeholder(R.drawable.logo)
                                        .into(holder.image, new Callback() {
                                            @Override
                                            public void onSuccess() {
                                                holder.progress.setVisibility(View.GONE);
                                            }

                                            @Override
                                            public void onError() {

                                                // Both requests failed, so the logo is kept and the
                                                // spinner is hidden.
                                                holder.image.setImageResource(R.drawable.logo);
                                                holder.progress.setVisibility(View.GONE);
                                            }
                                        });
                            }
                        }
                    });
        } else {
            // With no image path, the whole image area is hidden. The image view is still reset to
            // the default, so no earlier item's picture remains in it.
            holder.progress.setVisibility(View.GONE);
            holder.image_lay.setVisibility(View.GONE);
            holder.image.setImageResource(R.drawable.personalpic);
        }


        // Example: role ID 2 or 3 shows the more button, and any other role ID hides it.
        if (Tools.getRoleID(mContext) == 2 || Tools.getRoleID(mContext) == 3) {
            holder.more_btn.setVisibility(View.VISIBLE);
        } else {
            holder.more_btn.setVisibility(View.GONE);
        }


        // A value of 1 shows the public icon. Any other value, including 0, shows the private
        // icon.
        if (getItem(position).getIs_public() == 1) {
            holder.is_public.setImageResource(R.drawable.ic_public);
        } else {
            holder.is_public.setImageResource(R.drawable.ic_private);
        }

    }

    @Override
    public int getItemCount() {
        if (mValues != null)
            return mValues.size();
        else return 0;
    }


    /**
     * For example, the -1 that getAdapterPosition reports for an unbound row falls into the null
     * branch.
     */
    private Exercises getItem(int position) {
        // Negative positions and positions at or past the end return null.
        if (position >= 0 && mValues.size() > position)
            return mValues.get(position);
        else
            return null;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * image_lay is shown and hidden as a whole, depending on whether the exercise has an image
         * path.
         */
        private final View mView, more_btn, image_lay;
        private final TextView name, desc,date_tv;
        private final AppCompatImageView image, progress;
        private final AppCompatImageView is_public;

        public ViewHolder(@NonNull View view) {
            super(view);
            mView = view;
            image_lay = view.findViewById(R.id.image_lay);
            is_public = view.findViewById(R.id.is_public);
            more_btn = view.findViewById(R.id.more_btn);
            desc = view.findViewById(R.id.desc);
            name = view.findViewById(R.id.name);
            image = view.findViewById(R.id.image);
            progress = view.findViewById(R.id.progress);
            date_tv = view.findViewById(R.id.date_tv);
            bindListener();
        }

        /**
         * Both handlers look the item up by its position at tap time, and they ignore taps on rows
         * that are no longer bound.
         */
        private void bindListener() {
            more_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getItem(getAdapterPosition()) != null) {
                        // Passes the exercise, its current position and the more button view to
                        // onEdit.
                        onExercisesClickListener.onEdit(getItem(getAdapterPosition()), getAdapterPosition(), more_btn);
                    }
                }
            });
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getItem(getAdapterPosition()) != null) {
                        onExercisesClickListener.onClick(getItem(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });
        }


    }

}
