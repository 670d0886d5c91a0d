/*
 * Shows Product cards in a RecyclerView with one of three layouts fixed by the constructor's type,
 * filling name, price, creation date and an image loaded with Picasso. Image loading first tries
 * Picasso's cache only (NetworkPolicy.OFFLINE), on failure retries with network allowed, and on a
 * second failure shows R.drawable.logo. Every path hides the Glide-driven progress view when it
 * ends and then shows more_btn only if Settings.isAdmin is true. Taps on the whole row and on
 * more_btn go to the OnStoreClickListener with the item at the holder's current adapter position.
 */
package com.fennovel.ui.adapters.product;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fennovel.R;
import com.fennovel.app.Constants;
import com.fennovel.data.model.Product;
import com.fennovel.tools.Settings;
import com.fennovel.tools.Tools;
import com.fennovel.ui.interfaces.OnStoreClickListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;

import java.util.List;

public class ProductsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Product> mValues;
    private final Context mContext;
    /**
     * Chooses the layout for every row; onCreateViewHolder ignores its viewType argument, so all
     * rows of one adapter share it.
     */
    private int type;
    OnStoreClickListener onStoreClickListener;

    Settings settings;

    public ProductsAdapter(List<Product> items, Context mContext,int type, OnStoreClickListener onStoreClickListener) {
        mValues = items;
        this.mContext = mContext;
        this.onStoreClickListener = onStoreClickListener;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = null;
        // Type 1 gives the grid card, 2 the vertical card, and any other value, such as 0 or 3,
        // the list row.
        if (type == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_grid, parent, false);
        } else if (type == 2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_vertical, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_list, parent, false);
        }

        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder2, final int position) {

        final ViewHolder holder = (ViewHolder) holder2;


        if (mValues.get(position).getName() != null && !mValues.get(position).getName().isEmpty()) {
            holder.name.setText("" + mValues.get(position).getName());
        }

        // Starts the loader animation on each bind; it stays visible until one of the image paths
        // below hides it.
        Glide.with(mContext).load(R.raw.loader2).into(holder.progress2);


        // A discount of 1 shows both prices: price "100" and price_after "80" display "100 EGP"
        // struck through and "80 EGP". Any other discount value puts the plain price into
        // price_after and hides price.
        if (mValues.get(position).getDiscount() == 1) {
            if (mValues.get(position).getPrice() != null && !mValues.get(position).getPrice().isEmpty()) {
                holder.price.setText(mValues.get(position).getPrice() + " EGP");
                holder.price_after.setText(mValues.get(position).getPrice_after() + " EGP");
                holder.price.setPaintFlags(holder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.price.setVisibility(View.VISIBLE);
            }
        } else {
            if (mValues.get(position).getPrice() != null && !mValues.get(position).getPrice().isEmpty()) {
                holder.price_after.setText(mValues.get(position).getPrice() + " EGP");
                holder.price.setVisibility(View.GONE);
            }
        }

        if (mValues.get(position).getCreated_at() != null && !mValues.get(position).getCreated_at().isEmpty()) {
            holder.date.setText(Tools.convertDateDriver(mValues.get(position).getCreated_at()));
        }

        // The image callbacks below read this field when they fire rather than a local copy, and
        // each bind replaces it.
        settings = new Settings(mContext);


        // The first attempt uses NetworkPolicy.OFFLINE, so Picasso serves the image from its cache
        // only and fails at once when it is not cached.
        if (getItem(position) != null && getItem(position).getImage() != null && !getItem(position).getImage().isEmpty()) {
            holder.progress2.setVisibility(View.VISIBLE);
            Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getImage()).networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.logo).into(holder.image, new Callback() {
                @Override
                public void onSuccess() {
                    holder.progress2.setVisibility(View.GONE);
                    // more_btn is shown to admins only, once image loading ends, or at once in
                    // the no-image branch.
                    if (settings.isAdmin()) holder.more_btn.setVisibility(View.VISIBLE);
                    else holder.more_btn.setVisibility(View.GONE);
                }

                @Override
                public void onError() {
                    // Re-reads the item at the bound position before retrying, so the retry is
                    // skipped if the list no longer holds an image there.
                    if (getItem(position) != null && getItem(position).getImage() != null && !getItem(position).getImage().isEmpty()) {
                        // The retry has no network policy, so Picasso may fetch the image over the
                        // network.
                        Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getImage()).placeholder(R.drawable.logo).into(holder.image, new Callback() {
                            @Override
                            public void onSuccess() {
                                holder.progress2.setVisibility(View.GONE);
                                if (settings.isAdmin()) holder.more_btn.setVisibility(View.VISIBLE);
                                else holder.more_btn.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError() {
                                // Both attempts failed: the logo replaces the image, but the admin
                                // button is still revealed so the row stays usable.
                                holder.progress2.setVisibility(View.GONE);
                                holder.image.setImageResource(R.drawable.logo);
                                if (settings.isAdmin()) holder.more_btn.setVisibility(View.VISIBLE);
                                else holder.more_btn.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            });
        } else {
            // Cancelling any pending Picasso request on this reused ImageView keeps a late result
            // from a previously bound row from overwriting the logo.
            holder.progress2.setVisibility(View.GONE);
            Picasso.with(mContext).cancelRequest(holder.image);
            holder.image.setImageResource(R.drawable.logo);
            if (settings.isAdmin()) holder.more_btn.setVisibility(View.VISIBLE);
            else holder.more_btn.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        if (mValues != null) {
            return mValues.size();
        } else {
            return 0;
        }
    }

    /**
     * Bounds-checks the position, including -1 from getAdapterPosition, and tolerates a null list,
     * returning null in those cases.
     */
    private Product getItem(int position) {
        if (mValues != null && mValues.size() > position && position >= 0) {
            return mValues.get(position);
        } else {
            return null;
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View mView;

        private final TextView name;
        private final TextView price;
        private final TextView price_after;
        private final TextView date;
        private final AppCompatImageView image;
        private final AppCompatImageView progress2;
        private final View more_btn;


        public ViewHolder(View view) {
            super(view);
            mView = view;

            name = (TextView) view.findViewById(R.id.name);
            price = (TextView) view.findViewById(R.id.price);
            price_after = (TextView) view.findViewById(R.id.price_after);
            date = (TextView) view.findViewById(R.id.date);
            image = (AppCompatImageView) view.findViewById(R.id.image);
            progress2 = (AppCompatImageView) view.findViewById(R.id.progress2);
            more_btn = view.findViewById(R.id.more_btn);

            bindListener();
        }

        private void bindListener() {

            // The button view itself is passed to onOption along with the item and its position.
            more_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (getItem(getAdapterPosition()) != null) {
                        onStoreClickListener.onOption(getItem(getAdapterPosition()), getAdapterPosition(), ViewHolder.this.more_btn);
                    }
                }
            });

            // mView is the inflated root, so a tap anywhere on the row outside more_btn reports a
            // plain click.
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (getItem(getAdapterPosition()) != null) {
                        onStoreClickListener.onClick(getItem(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });
        }
    }
}
