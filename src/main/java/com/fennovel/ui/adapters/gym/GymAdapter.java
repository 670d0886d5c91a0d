/*
 * Shows a list of Setting items as gym cards, each with a name, a teams count and a users count
 * with localized suffixes, a logo image and a cover image. onCreateViewHolder inflates item_gym
 * and builds a ViewHolder that finds its views and installs its click listener once, and
 * onBindViewHolder then fills that holder from mValues for one position. Both images are loaded
 * with Picasso from its cache first, then from the network, ending on the logo drawable if both
 * fail. Taps pass the Setting and the holder's current adapter position to the OnGymClickListener.
 * The constructor keeps the caller's list by reference, so the caller changes it and then notifies
 * the adapter.
 */
package com.fennovel.ui.adapters.gym;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fennovel.R;
import com.fennovel.app.Constants;
import com.fennovel.data.model.Setting;
import com.fennovel.tools.Settings;
import com.fennovel.ui.interfaces.OnGymClickListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;

import java.util.List;

public class GymAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Shared with the caller; getItemCount and getItem treat a null list as having no rows.
     */
    private List<Setting> mValues;
    OnGymClickListener onGymClickListener;
    private final Context mContext;
    Settings settings;


    public GymAdapter(List<Setting> mValues, Context context,OnGymClickListener onGymClickListener) {
        this.mValues = mValues;
        mContext = context;
        this.onGymClickListener = onGymClickListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving RecyclerView to add the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gym, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder h, final int position) {
        final ViewHolder holder = (ViewHolder) h;
        // The raw loader2 resource goes into the progress view on every bind; the view is shown
        // only while the logo image is loading.
        Glide.with(mContext)
                .load(R.raw.loader2)
                .into(holder.progress);

        // When the name is null or empty the text view is not touched, so it keeps whatever it
        // showed before.
        if (mValues.get(position).getName()!= null && !mValues.get(position).getName().isEmpty()) {
            holder.name.setText(mValues.get(position).getName());
        }
        // The count and the localized word are joined with a space; for example, getTeams()
        // returning 3 gives "3 " followed by the coach string.
        holder.teams_count.setText(mValues.get(position).getTeams()+" "+mContext.getResources().getString(R.string.coach));
        holder.users_count.setText(mValues.get(position).getUsers()+" "+mContext.getResources().getString(R.string.users));

        // This check goes through getItem, which returns null for a position outside the list
        // instead of throwing.
        if (getItem(position) != null && getItem(position).getImage() != null && !getItem(position).getImage().isEmpty()) {

            // The progress view stays visible until one of the load callbacks below hides it.
            holder.progress.setVisibility(View.VISIBLE);
            // Try the cached image first, then fall back to the network.
            Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getImage())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(R.drawable.logo).into(holder.image, new Callback() {
                @Override
                public void onSuccess() {
                    holder.progress.setVisibility(View.GONE);
                }

                @Override
                public void onError() {
                    // The check is repeated because this callback runs later with the position
                    // captured at bind time, and by then the list may have changed.
                    if (getItem(position) != null && getItem(position).getImage() != null && !getItem(position).getImage().isEmpty()) {

                        Picasso
                                .with(mContext)
                                .load(Constants.APP_BASE_IMAGE_URL +
                                        mValues.get(position)
                                                .getImage())
                                .placeholder(R.drawable.logo)
                                .into(holder.image,
                                        new Callback() {
                                            @Override
                                            public void onSuccess() {
                                                holder.progress.setVisibility(View.GONE);
                                            }

                                            @Override
                                            public void onError() {
                                                // The network load also failed, so the logo is set
                                                // and the progress view is hidden.
                                                holder.image.setImageResource(R.drawable.logo);
                                                holder.progress.setVisibility(View.GONE);
                                            }
                                        });
                    }
                }

            });
        } else {
            // With no image, any pending request for this view is cancelled, so a late result from
            // the holder's previous row cannot replace the logo.
            holder.progress.setVisibility(View.GONE);
            Picasso.with(mContext).cancelRequest(holder.image);
            holder.image.setImageResource(R.drawable.logo);

        }

        // The cover follows the same cache-then-network order as the logo but does not touch the
        // progress view.
        if (mValues.get(position).getCover() != null && !mValues.get(position).getCover().isEmpty()) {

            Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getCover())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(R.drawable.logo).into(holder.cover, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {

                    Picasso
                            .with(mContext)
                            .load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getCover())
                            .placeholder(R.drawable.logo)
                            .into(holder.cover,
                                    new Callback() {
                                        @Override
                                        public void onSuccess() {
                                        }

                                        @Override
                                        public void onError() {
                                            // Both the cached and the network load failed.
                                            holder.cover.setImageResource(R.drawable.logo);
                                        }
                                    });

                }

            });
        } else
        {
            // Cancelling first keeps an earlier row's pending cover request from landing on this
            // recycled holder.
            Picasso.with(mContext).cancelRequest(holder.cover);
            holder.cover.setImageResource(R.drawable.logo);

        }


    }


    @Override
    public int getItemCount() {
        if (mValues != null) {
            return mValues.size();
        }
        return 0;
    }


    private Setting getItem(int position) {

        // Returns null for any position outside 0 to size minus 1, including the -1 that
        // RecyclerView reports for a holder that is no longer bound.
        if (mValues != null && mValues.size() > position && position >= 0) {
            return mValues.get(position);
        } else {
            return null;
        }
    }


    /**
     * Views are looked up once per holder; the listener reads the position at click time, so it
     * follows the row after inserts, removals or moves.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View mView;
        private final TextView name;
        private final TextView teams_count;
        private final TextView users_count;
        private final AppCompatImageView image;
        private final View lay;
        private final AppCompatImageView cover;
        private final AppCompatImageView progress;


        public ViewHolder(View view) {
            super(view);
            mView = view;
            lay = mView.findViewById(R.id.lay);
            name = mView.findViewById(R.id.name);
            teams_count = mView.findViewById(R.id.teams_count);
            users_count = mView.findViewById(R.id.users_count);
            image = mView.findViewById(R.id.image);
            cover = mView.findViewById(R.id.cover);
            progress = mView.findViewById(R.id.progress);

            bindListener();
        }

        private void bindListener() {

            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If getAdapterPosition returns -1 (no position), getItem gives null and no
                    // callback is made.
                    if (getItem(ViewHolder.this.getAdapterPosition()) != null) {
                        onGymClickListener.onItemClick(getItem(ViewHolder.this.getAdapterPosition()), ViewHolder.this.getAdapterPosition());
                    }

                }
            });

        }


    }
}
