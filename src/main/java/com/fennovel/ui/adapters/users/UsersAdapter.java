/*
 * Lists Customer rows in a RecyclerView, each showing a name, a member line, an avatar and a more
 * button. onCreateViewHolder inflates item_user, and the ViewHolder constructor attaches the click
 * listeners once. onBindViewHolder fills the views for a position and loads the avatar through
 * Picasso: first from the cache, then from the network, then the personalpic drawable. The more
 * button depends only on the role id from Tools and is set at the end of every bind, whatever the
 * image outcome. Clicks look the row up again at click time and forward it to the
 * OnUsersClickListener.
 */
package com.fennovel.ui.adapters.users;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fennovel.R;
import com.fennovel.app.Constants;
import com.fennovel.data.model.Customer;
import com.fennovel.tools.Tools;
import com.fennovel.ui.interfaces.OnUsersClickListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;

import java.util.List;

public class UsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The Activity passed in serves as the context for Glide, Picasso and Tools.getRoleID.
     */
    private final Activity mContext;
    OnUsersClickListener onUsersClickListener;
    private List<Customer> mValues;

    public UsersAdapter(List<Customer> items, Activity context, OnUsersClickListener onUsersClickListener) {
        mValues = items;
        mContext = context;
        this.onUsersClickListener = onUsersClickListener;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_user, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates this adapter's ViewHolder.
        final ViewHolder viewHolder = (ViewHolder) holder;

        Glide.with(mContext).
                load(R.raw.loader2).
                into(viewHolder.progress2);

        // A null or empty name clears the text so a recycled row drops the previous name. Direct
        // list access is fine because bind never runs while getItemCount is 0.
        if (mValues.get(position).getName() != null && !mValues.get(position).getName().isEmpty()) {
            viewHolder.name.setText(mValues.get(position).getName());
        } else {
            viewHolder.name.setText("");
        }

        // A member id takes precedence over the mobile number and gets a # prefix; member id "42"
        // shows "#42". With neither value set, the TextView is not touched and keeps whatever text
        // it last held.
        if (mValues.get(position).getMember_id() != null && !mValues.get(position).getMember_id().isEmpty()) {
            viewHolder.member.setText("#" + mValues.get(position).getMember_id());
        } else if (mValues.get(position).getMobile() != null && !mValues.get(position).getMobile().isEmpty()) {
            viewHolder.member.setText("" + mValues.get(position).getMobile());
        }

        // The URL is Constants.APP_BASE_IMAGE_URL followed by the image path; rows with no path
        // skip loading and show the placeholder.
        if (getItem(position) != null && getItem(position).getImage() != null && !getItem(position).getImage().isEmpty()) {
            viewHolder.progress2.setVisibility(View.VISIBLE);
            // Try the cached copy first, then fall back to the network.
            Picasso.with(mContext)
                    .load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getImage())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(R.drawable.personalpic)
                    .into(viewHolder.image, new Callback() {
                        @Override
                        public void onSuccess() {
                            // Success only hides the spinner; more_btn is set after the if/else
                            // regardless of the image.
                            viewHolder.progress2.setVisibility(View.GONE);

                        }

                        @Override
                        public void onError() {
                            // Re-checks the bind-time position against the current list before the
                            // network attempt; if the row is gone, no second request is made.
                            if (getItem(position) != null && getItem(position).getImage() != null && !getItem(position).getImage().isEmpty()) {
                                Picasso.with(mContext)
                                        .load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getImage())
                                        .placeholder(R.drawable.personalpic)
                                        .into(viewHolder.image, new Callback() {
                                            @Override
                                            public void onSuccess() {
                                                viewHolder.progress2.setVisibility(View.GONE);

                                            }

                                            @Override
                                            public void onError() {
                                                // Both attempts failed, so the placeholder drawable
                                                // is set and the spinner hidden.
                                                viewHolder.image.setImageResource(R.drawable.personalpic);
                                                viewHolder.progress2.setVisibility(View.GONE);

                                            }
                                        });
                            }
                        }
                    });
        } else {
            viewHolder.progress2.setVisibility(View.GONE);
            // Cancelling first keeps a pending load from an earlier row, bound to this recycled
            // view, from replacing the placeholder.
            Picasso.with(mContext).cancelRequest(viewHolder.image);
            viewHolder.image.setImageResource(R.drawable.personalpic);
        }

        // Role id 2 shows the more button and any other value hides it. This runs synchronously on
        // each bind, so the button never waits on the image load.
        if (Tools.getRoleID(mContext) == 2) {
            viewHolder.more_btn.setVisibility(View.VISIBLE);
        } else {
            viewHolder.more_btn.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return mValues != null ? mValues.size() : 0;
    }

    /**
     * Returns null for a null list or an out-of-range position, such as the -1 that
     * getAdapterPosition gives for a holder without a position.
     */
    private Customer getItem(int position) {
        if (mValues != null && mValues.size() > position && position >= 0)
            return mValues.get(position);
        return null;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View mView;
        private final TextView name;
        private final TextView member;
        private final View more_btn;
        private final AppCompatImageView image;
        private final AppCompatImageView progress2;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            name = (TextView) view.findViewById(R.id.name);
            member = (TextView) view.findViewById(R.id.member);
            more_btn = view.findViewById(R.id.more_btn);
            // In item_user the avatar view has the id customer_photo.
            image = (AppCompatImageView) view.findViewById(R.id.customer_photo);
            progress2 = (AppCompatImageView) view.findViewById(R.id.progress2);
            bindListener();
        }

        /**
         * Attached once per holder. Each click reads getAdapterPosition at that moment, so it acts
         * on the row currently bound; a null item ignores the click.
         */
        private void bindListener() {

            more_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getItem(getAdapterPosition()) != null) {
                        onUsersClickListener.onMore(getItem(getAdapterPosition()), getAdapterPosition(), more_btn);
                    }
                }
            });
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getItem(getAdapterPosition()) != null) {
                        onUsersClickListener.onUser(getItem(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });
        }


    }
}
