/*
 * Lists Customer rows in a RecyclerView from item_user_expired. Each row shows a name, a member
 * line, subscription and expiry dates, an avatar and several action views. onBindViewHolder fills
 * each row: text fields come from the Customer, dates are formatted through Tools.convertToDate
 * behind string-resource labels, and the avatar loads via Picasso from the cache, then the
 * network, then the personalpic drawable. The more button's visibility follows the role id from
 * Tools. The ViewHolder wires its listeners once: more_btn goes to onMore, while call_btn,
 * whatsapp_btn, message_btn and the row itself all go to onUser with the same arguments.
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

public class UsersExpiredAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The Activity passed in supplies the resources for the date labels and is the context for
     * Glide, Picasso and Tools.getRoleID.
     */
    private final Activity mContext;
    OnUsersClickListener onUsersClickListener;
    private List<Customer> mValues;

    public UsersExpiredAdapter(List<Customer> items, Activity context, OnUsersClickListener onUsersClickListener) {
        mValues = items;
        mContext = context;
        this.onUsersClickListener = onUsersClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_user_expired, parent, false);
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

        // A null or empty name clears the text. mValues is used directly because bind only runs
        // for positions below getItemCount.
        if (mValues.get(position).getName() != null && !mValues.get(position).getName().isEmpty()) {
            viewHolder.name.setText(mValues.get(position).getName());
        } else {
            viewHolder.name.setText("");
        }

        // A member id takes precedence and is prefixed with #, so "42" shows "#42"; otherwise the
        // mobile number is shown. With neither value set, the text is left as it was.
        if (mValues.get(position).getMember_id() != null && !mValues.get(position).getMember_id().isEmpty()) {
            viewHolder.member.setText("#" + mValues.get(position).getMember_id());
        } else if (mValues.get(position).getMobile() != null && !mValues.get(position).getMobile().isEmpty()) {
            viewHolder.member.setText("" + mValues.get(position).getMobile());
        }

        // Builds the memberSince string, a space, then the converted subscribe date. When no date
        // is present, the TextView is not updated.
        if (mValues.get(position).getSubscribe_date() != null && !mValues.get(position).getSubscribe_date().isEmpty()) {
            viewHolder.subscribe.setText(mContext.getResources().getString(R.string.memberSince) + " " + Tools.convertToDate(mValues.get(position).getSubscribe_date()));
        }

        // Same pattern with the expireIn2 label and the expire date; a null or empty date leaves
        // the text unchanged.
        if (mValues.get(position).getExpire_date() != null && !mValues.get(position).getExpire_date().isEmpty()) {
            viewHolder.expired.setText(mContext.getResources().getString(R.string.expireIn2) + " " + Tools.convertToDate(mValues.get(position).getExpire_date()));
        }

        // The URL is Constants.APP_BASE_IMAGE_URL followed by the image path; rows with no path go
        // to the else branch.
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
                            viewHolder.progress2.setVisibility(View.GONE);

                        }

                        @Override
                        public void onError() {
                            // Re-checks the bind-time position against the current list before
                            // trying the network; if the check fails, no further request is made.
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
                                                // Both the cached and the network load failed, so
                                                // the placeholder drawable is set explicitly and the
                                                // spinner hidden.
                                                viewHolder.image.setImageResource(R.drawable.personalpic);
                                                viewHolder.progress2.setVisibility(View.GONE);

                                            }
                                        });
                            }
                        }
                    });
        } else {
            // Cancelling first stops a pending request from an earlier row, bound to this recycled
            // ImageView, from later overwriting the placeholder.
            Picasso.with(mContext).cancelRequest(viewHolder.image);
            viewHolder.progress2.setVisibility(View.GONE);
            viewHolder.image.setImageResource(R.drawable.personalpic);
        }

        // Role id 2 shows the more button and any other value hides it; this is decided on each
        // bind independently of the image load.
        if (Tools.getRoleID(mContext) == 2) {
            viewHolder.more_btn.setVisibility(View.VISIBLE);
        } else {
            viewHolder.more_btn.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so bind is never called with it.
        return mValues != null ? mValues.size() : 0;
    }

    /**
     * Returns null for a null list or any position outside 0..size-1, including the -1 that
     * getAdapterPosition gives for a holder with no position.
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
        private final TextView expired;
        private final TextView subscribe;
        /**
         * call_btn, whatsapp_btn and message_btn are found as TextViews in item_user_expired and
         * only used for click handling.
         */
        private final TextView call_btn;
        private final TextView whatsapp_btn;
        private final TextView message_btn;
        private final View more_btn;
        private final AppCompatImageView image;
        private final AppCompatImageView progress2;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            name = (TextView) view.findViewById(R.id.name);
            member = (TextView) view.findViewById(R.id.member);
            expired = (TextView) view.findViewById(R.id.expired);
            subscribe = (TextView) view.findViewById(R.id.subscribe);
            more_btn = view.findViewById(R.id.more_btn);
            // In this layout the avatar view has the id customer_photo.
            image = (AppCompatImageView) view.findViewById(R.id.customer_photo);
            progress2 = (AppCompatImageView) view.findViewById(R.id.progress2);

            call_btn = (TextView) view.findViewById(R.id.call_btn);
            whatsapp_btn = (TextView) view.findViewById(R.id.whatsapp_btn);
            message_btn = (TextView) view.findViewById(R.id.message_btn);
            bindListener();
        }

        /**
         * Listeners are attached once per holder. Each one resolves the item from
         * getAdapterPosition at click time, so it acts on the currently bound row and ignores
         * clicks when getItem returns null.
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
            // call_btn, whatsapp_btn and message_btn each call onUser exactly as the row click
            // does, so the listener receives no sign of which of these views was tapped.
            call_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getItem(getAdapterPosition()) != null) {
                        onUsersClickListener.onUser(getItem(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });
            whatsapp_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getItem(getAdapterPosition()) != null) {
                        onUsersClickListener.onUser(getItem(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });
            message_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getItem(getAdapterPosition()) != null) {
                        onUsersClickListener.onUser(getItem(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });
            // A tap anywhere else on the row also reports onUser with the item and its current
            // position.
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
