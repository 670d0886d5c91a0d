/*
 * Binds a list of Customer team entries to item_team rows showing name, position, price with the
 * EGP string, and a photo. Row taps go to OnUsersClickListener.onUser, and taps on the more button
 * go to onMore. The photo loads through Picasso from the local cache first, then from the network,
 * falling back to personalpic while a Glide-loaded loader2 animation shows in progress2. The more
 * button is shown only when Settings.isAdmin() is true. Its visibility is decided when the photo
 * load settles, or at once for a row with no image path.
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

/**
 * Stores the caller's list by reference, so the rows show the caller's current contents after the
 * usual notify calls.
 */
public class TeamsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<Customer> mValues;
    private final Context mContext;
    OnUsersClickListener onUsersClickListener;
    /**
     * Reassigned on every bind and read by the image callbacks when they run, so those callbacks
     * use the most recently created Settings.
     */
    Settings settings;

    public TeamsAdapter(List<Customer> activityRows, Context context, OnUsersClickListener onUsersClickListener) {
        mValues = activityRows;
        mContext = context;
        this.onUsersClickListener = onUsersClickListener ;
    }

    /**
     * Finds the row views once per inflated row and attaches listeners that resolve the item
     * position at tap time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView image;
        private final TextView name;
        private final TextView price;
        private final TextView job;
        private final View more_btn;

        private final View mView;
        private final AppCompatImageView progress2;

        public ViewHolder(View view) {
            super(view);
            mView = view;

            name= view.findViewById( R.id.name );
            price= view.findViewById( R.id.price );
            job= view.findViewById( R.id.job );
            image= view.findViewById( R.id.image );
            more_btn= view.findViewById( R.id.more_btn );
            progress2= view.findViewById( R.id.progress2 );

            bindListener();
        }

        private void bindListener() {
            more_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getItem(getAdapterPosition())!=null){
                        // more_btn is passed along so the listener gets the tapped view along with
                        // the item. A NO_POSITION (-1) tap makes getItem return null and is
                        // skipped.
                        onUsersClickListener.onMore(getItem(getAdapterPosition()),getAdapterPosition(),more_btn);
                    }
                }
            });
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getItem(getAdapterPosition())!=null){
                        // Taps on the rest of the row go to onUser, with the same null check for
                        // positions that are stale or out of range.
                        onUsersClickListener.onUser(getItem(getAdapterPosition()),getAdapterPosition());
                    }
                }
            });

        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_team, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final ViewHolder holder=(ViewHolder) viewHolder;
        // The raw loader2 resource is loaded into progress2 on every bind before anything else, so
        // each reused row has its loader set again.
        Glide.with(mContext).load(R.raw.loader2).into(holder.progress2);
        //  name
        if (mValues.get(position).getName()!=null&&!mValues.get(position).getName().isEmpty()){
            holder.name.setText(mValues.get(position).getName());
        }else {
            // Clearing keeps a recycled row from showing the previous entry's name.
            holder.name.setText("");
        }
        // job
        if (mValues.get(position).getPosition()!=null&&!mValues.get(position).getPosition().isEmpty()){
            // Customer.getPosition supplies the job text. Empty or null clears it.
            holder.job.setText(mValues.get(position).getPosition());

        }else {
            holder.job.setText("");
        }
        // price
        if (mValues.get(position).getPrice()!=null&&!mValues.get(position).getPrice().isEmpty()){
            // Appends a space and the R.string.EGP text. For example, the price "150" becomes
            // "150" followed by a space and that string.
            holder.price.setText(mValues.get(position).getPrice() + " " + mContext.getResources().getString(R.string.EGP));
        }else {
            holder.price.setText("");
        }

        // Created before the image branch because every path below reads settings.isAdmin() to
        // decide the more button's visibility.
        settings = new Settings(mContext);

        //   image
        if (getItem(position)!=null&&getItem(position).getImage()!=null&&!getItem(position).getImage().isEmpty()) {
            holder.progress2.setVisibility(View.VISIBLE);
            // The first attempt reads only Picasso's local cache. A cache miss falls through to
            // onError, which retries with network access.
            Picasso.with(mContext)
                    .load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getImage())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(R.drawable.personalpic)
                    .into(holder.image, new Callback() {
                        @Override
                        public void onSuccess() {
                            holder.progress2.setVisibility(View.GONE);

                            // more_btn visibility is set when a load finishes, and at once for
                            // a row with no image.
                            if (settings.isAdmin()) {
                                holder.more_btn.setVisibility(View.VISIBLE);
                            } else {
                                holder.more_btn.setVisibility(View.GONE);
                            }

                        }

                        @Override
                        public void onError() {
                            // Retries only if the item at the bind-time position still has a
                            // non-empty image path.
                            if (getItem(position)!=null&&getItem(position).getImage()!=null&&!getItem(position).getImage().isEmpty()) {
                                Picasso.with(mContext)
                                        .load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getImage())
                                        .placeholder(R.drawable.personalpic)
                                        .into(holder.image, new Callback() {
                                            @Override
                                            public void onSuccess() {
                                                holder.progress2.setVisibility(View.GONE);

                                                if (settings.isAdmin()) {
                                                    holder.more_btn.setVisibility(View.VISIBLE);
                                                } else {
                                                    holder.more_btn.setVisibility(View.GONE);
                                                }

                                            }

                                            @Override
                                            public void onError() {
                                                // Both attempts failed: the placeholder is set, the
                                                // loader is hidden, and the more button is still
                                                // resolved from the admin check.
                                                holder.image.setImageResource(R.drawable.personalpic);
                                                holder.progress2.setVisibility(View.GONE);

                                                if (settings.isAdmin()) {
                                                    holder.more_btn.setVisibility(View.VISIBLE);
                                                } else {
                                                    holder.more_btn.setVisibility(View.GONE);
                                                }

                                            }
                                        });
                            }
                        }
                    });

        } else {
            // With no image path, the loader is hidden and the placeholder shown.
            holder.progress2.setVisibility(View.GONE);
            // Cancels any pending load left from the holder's earlier item so it cannot replace
            // the placeholder later.
            Picasso.with(mContext).cancelRequest(holder.image);
            holder.image.setImageResource(R.drawable.personalpic);
            // With no image there is no callback to wait for, so the admin check runs here right
            // away.
            holder.more_btn.setVisibility(settings.isAdmin() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        if (mValues!=null){
            return mValues.size();
        }
        return 0;
    }

    private Customer getItem(int position) {
        // Bounds-checked access. With 4 items, positions 0 to 3 resolve, while 4 or -1 return
        // null.
        if (mValues!=null&&mValues.size()>position&&position>=0){
            return mValues.get(position);
        }
        return null;
    }
}
