/*
 * Shows a list of Customer rows in a RecyclerView, each with a name, an avatar and a more button.
 * onCreateViewHolder inflates item_team_select and builds a ViewHolder whose constructor attaches
 * the click listeners once. onBindViewHolder then fills that holder for a position: it loads the
 * avatar through Picasso from the local cache, then from the network, and finally falls back to
 * the personalpic drawable. The more button is shown only when Settings reports an admin, and that
 * check runs once the image work settles. Clicks look the row up again at click time through
 * getItem and pass it to the OnUsersClickListener.
 */
package com.fennovel.ui.adapters.users;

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
import com.fennovel.data.model.Customer;
import com.fennovel.tools.Settings;
import com.fennovel.ui.interfaces.OnUsersClickListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;

import java.util.List;

public class TeamsSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * Receives the onMore and onUser calls made by every holder's click listeners.
     */
    OnUsersClickListener onUsersClickListener;
    private List<Customer> mValues;
    /**
     * Reassigned on every bind. The image callbacks read this field when they run, so they see
     * whichever instance the most recent bind created.
     */
    Settings settings;

    public TeamsSelectAdapter(List<Customer> items, Context context, OnUsersClickListener onUsersClickListener) {
        mValues = items;
        mContext = context;
        this.onUsersClickListener = onUsersClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_team_select, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever builds this adapter's ViewHolder.
        final ViewHolder viewHolder = (ViewHolder) holder;

        // Loads the loader2 raw resource into progress2 on every bind; the branches below decide
        // whether it stays visible.
        Glide.with(mContext).
                load(R.raw.loader2).
                into(viewHolder.progress2);

        // mValues is read directly here because bind only runs for positions below getItemCount,
        // which is 0 when the list is null. A null or empty name clears the text, so a recycled
        // row does not keep the previous customer's name.
        if (mValues.get(position).getName() != null && !mValues.get(position).getName().isEmpty()) {
            viewHolder.name.setText(mValues.get(position).getName());
        } else {
            viewHolder.name.setText("");
        }

        settings = new Settings(mContext);


        // The image path is appended to Constants.APP_BASE_IMAGE_URL, so a path "a/1.jpg" loads
        // the base URL followed by "a/1.jpg". Rows with no path take the else branch.
        if (getItem(position) != null && getItem(position).getImage() != null && !getItem(position).getImage().isEmpty()) {
            viewHolder.progress2.setVisibility(View.VISIBLE);
            // Try the cached copy first, then fall back to the network.
            Picasso.with(mContext)
                    .load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getImage())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(R.drawable.personalpic)
                    .into(viewHolder.image, new Callback() {
                        // The more button stays in whatever visibility it last had until one of
                        // these callbacks runs; a row with no image sets it at once.
                        @Override
                        public void onSuccess() {
                            viewHolder.progress2.setVisibility(View.GONE);
                            if (settings.isAdmin()) {
                                viewHolder.more_btn.setVisibility(View.VISIBLE);
                            } else {
                                viewHolder.more_btn.setVisibility(View.GONE);
                            }

                        }

                        @Override
                        public void onError() {
                            // position is the index captured at bind time. The check is repeated
                            // against the current list before the network attempt, and when it
                            // fails no network request is made for this row.
                            if (getItem(position) != null && getItem(position).getImage() != null && !getItem(position).getImage().isEmpty()) {
                                Picasso.with(mContext)
                                        .load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getImage())
                                        .placeholder(R.drawable.personalpic)
                                        .into(viewHolder.image, new Callback() {
                                            @Override
                                            public void onSuccess() {
                                                viewHolder.progress2.setVisibility(View.GONE);
                                                if (settings.isAdmin()) {
                                                    viewHolder.more_btn.setVisibility(View.VISIBLE);
                                                } else {
                                                    viewHolder.more_btn.setVisibility(View.GONE);
                                                }

                                            }

                                            @Override
                                            public void onError() {
                                                // Both loads failed, so the placeholder drawable is
                                                // set explicitly and the spinner and more button are
                                                // still settled.
                                                viewHolder.image.setImageResource(R.drawable.personalpic);
                                                viewHolder.progress2.setVisibility(View.GONE);
                                                if (settings.isAdmin()) {
                                                    viewHolder.more_btn.setVisibility(View.VISIBLE);
                                                } else {
                                                    viewHolder.more_btn.setVisibility(View.GONE);
                                                }
                                            }
                                        });
                            }
                        }
                    });
        } else {
            // Cancels any load still pending on this recycled ImageView. This stops a slower
            // request started for an earlier row from overwriting the placeholder.
            Picasso.with(mContext).cancelRequest(viewHolder.image);
            viewHolder.progress2.setVisibility(View.GONE);
            viewHolder.image.setImageResource(R.drawable.personalpic);
            viewHolder.more_btn.setVisibility(settings.isAdmin() ? View.VISIBLE : View.GONE);
        }

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, which keeps onBindViewHolder from being called while the
        // list is null.
        return mValues != null ? mValues.size() : 0;
    }

    /**
     * Bounds-checked lookup that returns null for a null list or for a position outside 0..size-1.
     * One example is -1, which getAdapterPosition returns when a holder has no adapter position.
     */
    private Customer getItem(int position) {
        if (mValues != null && mValues.size() > position && position >= 0)
            return mValues.get(position);
        return null;
    }


    /**
     * Holds the row's views, looked up once from the inflated layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View mView;
        private final TextView name;
        private final View more_btn;
        private final AppCompatImageView image;
        private final AppCompatImageView progress2;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            name = (TextView) view.findViewById(R.id.name);
            image = (AppCompatImageView) view.findViewById(R.id.image);
            more_btn = view.findViewById(R.id.more_btn);
            progress2 = (AppCompatImageView) view.findViewById(R.id.progress2);
            bindListener();
        }

        /**
         * Listeners are attached once per holder and read getAdapterPosition at click time, so
         * they follow the holder as it is rebound to other rows. A null item from getItem drops
         * the click.
         */
        private void bindListener() {

            more_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getItem(getAdapterPosition()) != null) {
                        // Passes the button view along with the item and position, unlike onUser.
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
