/*
 * Shows Comment reviews, each row holding the author's name and avatar, the comment text, a
 * converted creation date and a star rating. onCreateViewHolder inflates item_comment, the
 * ViewHolder looks up its views and attaches a row click listener once, and onBindViewHolder fills
 * every field for the position. Text is cleared and the avatar reset to the personalpic drawable
 * when data is missing, so a recycled holder shows nothing from its previous row. The avatar is
 * loaded with Picasso from its cache first, then from the network. Row taps pass the Comment and
 * its current position to the OnCommentClickListener.
 */
package com.fennovel.ui.adapters.gym;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.R;
import com.fennovel.app.Constants;
import com.fennovel.data.model.Comment;
import com.fennovel.tools.Settings;
import com.fennovel.tools.Tools;
import com.fennovel.ui.interfaces.OnCommentClickListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;

import java.util.List;

public class GymRateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Held by reference from the constructor; getItemCount and getItem treat null as an empty
     * list.
     */
    private List<com.fennovel.data.model.Comment> mValues;
    OnCommentClickListener onCommentClickListener;
    private final Context mContext;
    Settings settings;


    public GymRateAdapter(List<com.fennovel.data.model.Comment> mValues, Context context, OnCommentClickListener onCommentClickListener) {
        this.mValues = mValues;
        mContext = context;
        this.onCommentClickListener = onCommentClickListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params while leaving
        // RecyclerView to attach it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder h, final int position) {
        final ViewHolder holder = (ViewHolder) h;
        settings = new Settings(mContext);


        // Each part of the user/name chain is checked, so a comment with no user gets an empty
        // title.
        if (mValues.get(position).getUser() != null && mValues.get(position).getUser().getName() != null && !mValues.get(position).getUser().getName().isEmpty()) {
            holder.title_tv.setText(mValues.get(position).getUser().getName());
        } else {
            holder.title_tv.setText("");
        }

        if (mValues.get(position).getComment() != null && !mValues.get(position).getComment().isEmpty()) {
            holder.subTitle_tv.setText(mValues.get(position).getComment() + "");
        } else {
            holder.subTitle_tv.setText("");
        }
        // Hidden on every bind; no listener is attached to this view here.
        holder.delete.setVisibility(View.GONE);

        if (mValues.get(position).getCreated_at() != null && !mValues.get(position).getCreated_at().isEmpty()) {
            // The stored created_at string is passed through Tools.convertDateDriver and its
            // result is shown; a missing date clears the field.
            holder.date_tv.setText(Tools.convertDateDriver(mValues.get(position).getCreated_at()));
        } else {
            holder.date_tv.setText("");
        }

        // Each link from item to user to image is checked, so a comment with no user, or a user
        // with no image, falls to the placeholder branch.
        if (getItem(position) != null && getItem(position).getUser() != null && getItem(position).getUser().getImage() != null && !getItem(position).getUser().getImage().isEmpty()) {
            // The OFFLINE network policy makes this first request read only from Picasso's cache.
            Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + getItem(position).getUser().getImage())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(R.drawable.personalpic).into(holder.image, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError() {

                    // The check is repeated because the callback runs later with the bind-time
                    // position, and the list may have changed by then.
                    if (getItem(position) != null && getItem(position).getUser() != null && getItem(position).getUser().getImage() != null && !getItem(position).getUser().getImage().isEmpty()) {

                        Picasso
                                .with(mContext)
                                .load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getUser().getImage())
                                .placeholder(R.drawable.personalpic)
                                .into(holder.image,
                                        new Callback() {
                                            @Override
                                            public void onSuccess() {


                                            }

                                            @Override
                                            public void onError() {
                                                // The cached and the network load both failed, so
                                                // the placeholder avatar stays.
                                                holder.image.setImageResource(R.drawable.personalpic);
                                            }
                                        });
                    }
                }


            });
        } else {
            // Cancelling keeps a pending avatar request from the holder's previous row from
            // replacing the placeholder.
            Picasso.with(mContext).cancelRequest(holder.image);
            holder.image.setImageResource(R.drawable.personalpic);

        }

        // The rating is set on every bind, so it always matches the current row.
        holder.customer_rate.setRating(mValues.get(position).getRate());

    }


    @Override
    public int getItemCount() {
        if (mValues != null) {
            return mValues.size();
        }
        return 0;
    }


    private com.fennovel.data.model.Comment getItem(int position) {

        // Returns null when the list is null or the position is outside 0 to size minus 1,
        // including -1 for an unbound holder.
        if (mValues != null && mValues.size() > position && position >= 0) {
            return mValues.get(position);
        } else {
            return null;
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View mView;
        private final TextView title_tv;
        private final TextView subTitle_tv;
        private final TextView date_tv;
        private final AppCompatImageView image;
        private final AppCompatImageView delete;
        /**
         * Bound to the view with id rate and set from the comment's rate on each bind.
         */
        private final AppCompatRatingBar customer_rate;


        public ViewHolder(View view) {
            super(view);
            mView = view;
            title_tv = mView.findViewById(R.id.title_tv);
            subTitle_tv = mView.findViewById(R.id.subTitle_tv);
            date_tv = mView.findViewById(R.id.date_tv);
            image = mView.findViewById(R.id.image);
            delete = mView.findViewById(R.id.delete);
            customer_rate = mView.findViewById(R.id.rate);
            bindListener();
        }

        private void bindListener() {
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time; -1 gives a null item and no callback.
                    if (getItem(ViewHolder.this.getAdapterPosition()) != null) {
                        onCommentClickListener.onItemClick(getItem(ViewHolder.this.getAdapterPosition()), ViewHolder.this.getAdapterPosition());
                    }

                }
            });
        }


    }
}
