/*
 * Shows a list of Branch items in a RecyclerView, each row with a name, a cover image and a "more"
 * button. onBindViewHolder fills a row and loads the cover through Picasso, first from cache only
 * and then from the network. The more button's visibility is set from Settings.isAdmin() only
 * after that load has succeeded or failed, or at once when there is no image. Row taps and
 * more-button taps go to the OnBranchClickListener with the Branch and its adapter position,
 * looked up through getItem so that positions outside the list are ignored.
 */
package com.fennovel.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fennovel.R;
import com.fennovel.app.Constants;
import com.fennovel.data.model.Branch;
import com.fennovel.tools.Settings;
import com.fennovel.ui.interfaces.OnBranchClickListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;

import java.util.List;

public class BranchesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * Receives onBranch for row taps and onMore for more-button taps; it is called without a null
     * check, so it has to be set before rows can be tapped.
     */
    OnBranchClickListener onBranchClickListener;
    /**
     * A new Settings is made on every bind, and the image callbacks read this field when they
     * fire, not when they were created.
     */
    Settings settings;
    private List<Branch> mValues;

    public BranchesAdapter(List<Branch> items,Context context,OnBranchClickListener listener) {
        mValues = items;
        mContext = context;
        this.onBranchClickListener=listener;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_branch, parent, false);

        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder0,final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder0;

        // A loader animation from a raw resource plays in the progress view while the cover loads;
        // every image outcome below hides it again.
        Glide.with(mContext).load(R.raw.loader2).into(viewHolder.progress);

        // A null or empty name leaves the TextView's text untouched.
        if (mValues.get(position).getName() != null && !mValues.get(position).getName().isEmpty()) {
            viewHolder.name.setText(mValues.get(position).getName());
        }

        settings = new Settings(mContext);


// show image from internet
        if (getItem(position)!=null&&getItem(position).getImage() != null && !getItem(position).getImage().isEmpty()) {
            viewHolder.progress.setVisibility(View.VISIBLE);

            // The first attempt uses NetworkPolicy.OFFLINE, so Picasso serves the image only from
            // its cache; a cache miss lands in onError, which retries over the network.
            Picasso.with(mContext)
                    .load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getImage())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(R.drawable.cover_back3)
                    .into(viewHolder.image, new Callback() {
                        @Override
                        public void onSuccess() {
                            viewHolder.progress.setVisibility(View.GONE);

                            // Until the load settles, the more button keeps whatever visibility
                            // the view had; admins then see it and other users do not.
                            if (settings.isAdmin()) {

                                viewHolder.more_btn.setVisibility(View.VISIBLE);
                            } else {
                                viewHolder.more_btn.setVisibility(View.GONE);
                            }

                        }

                        @Override
                        public void onError() {


                            // position is the index captured at bind time; getItem returns null if
                            // the list has since shrunk below it, and then the network retry is
                            // skipped.
                            if (getItem(position)!=null ) {

                                Picasso.with(mContext)
                                        .load(Constants.APP_BASE_IMAGE_URL + getItem(position).getImage())
                                        .placeholder(R.drawable.cover_back3)
                                        .into(viewHolder.image, new Callback() {
                                            @Override
                                            public void onSuccess() {
                                                viewHolder.progress.setVisibility(View.GONE);
                                                if (settings.isAdmin()) {
                                                    viewHolder.more_btn.setVisibility(View.VISIBLE);
                                                } else {
                                                    viewHolder.more_btn.setVisibility(View.GONE);
                                                }
                                            }

                                            @Override
                                            public void onError() {
                                                // Both attempts failed, so the placeholder cover is
                                                // set explicitly and the row is finished the same
                                                // way as on success.
                                                viewHolder.image.setImageResource(R.drawable.cover_back3);
                                                viewHolder.progress.setVisibility(View.GONE);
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
            // Without an image the more button is set at once, as the image callbacks set it.
            viewHolder.progress.setVisibility(View.GONE);
            // Cancels any Picasso load still pending from an earlier bind of this recycled holder,
            // so its callback cannot replace the placeholder or toggle the button.
            Picasso.with(mContext).cancelRequest(viewHolder.image);
            viewHolder.image.setImageResource(R.drawable.cover_back3);
            viewHolder.more_btn.setVisibility(settings.isAdmin() ? View.VISIBLE : View.GONE);
        }



    }

    @Override
    public int getItemCount() {
        if (mValues != null)
            return mValues.size();
        else return 0;
    }
    @Nullable
    private Branch getItem(int position) {
        // Returns null for any position outside 0..size-1, including RecyclerView.NO_POSITION
        // (-1), which getAdapterPosition gives while the holder is not bound or an update is
        // pending.
        if (mValues != null && mValues.size() > position && position >= 0) {
            return mValues.get(position);
        } else {
            return null;
        }
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private final TextView name;
        private final View more_btn;
        private final AppCompatImageView image;
        private final AppCompatImageView progress;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            name = (TextView) view.findViewById(R.id.name);
            more_btn = view.findViewById(R.id.more_btn);
            image = (AppCompatImageView) view.findViewById(R.id.image);
            progress= (AppCompatImageView) view.findViewById(R.id.progress);
            // Listeners are set once, when the holder is created, and look up the item only at
            // click time, so they stay correct after the holder is rebound to another position.
            bindListener();
        }

        private void bindListener() {

            more_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getItem(getAdapterPosition())!=null)
                        onBranchClickListener.onMore(getItem(getAdapterPosition()),getAdapterPosition(),more_btn);
                }
            });

            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getItem(getAdapterPosition())!=null)
                        onBranchClickListener.onBranch(getItem(getAdapterPosition()),getAdapterPosition());
                }
            });
        }
    }
}
