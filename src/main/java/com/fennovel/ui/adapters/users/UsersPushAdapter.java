/*
 * Shows a list of customers as selectable rows, each with a name, a photo and a marker that
 * appears while the customer is selected. A tap flips the selected flag on that Customer object,
 * rebinds the row so the marker follows, then passes the customer and its position to
 * OnUsersClickListener. The list is stored by reference, so selection lives on the Customer
 * objects the caller handed in, and the caller sees each toggle. Photos are read from Picasso's
 * cache first, then from the network, and fall back to the personalpic drawable.
 */
package com.fennovel.ui.adapters.users;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fennovel.R;
import com.fennovel.app.Constants;
import com.fennovel.data.model.Customer;
import com.fennovel.ui.interfaces.OnUsersClickListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;

import java.util.List;

public class UsersPushAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null, in which case getItemCount reports 0 and no row is ever bound.
     */
    private List<Customer> mValues;
    private final Context mContext;

    /**
     * Expected to be non-null, because the row click calls it without a check.
     */
    OnUsersClickListener onUsersClickListener;

    public UsersPushAdapter(
            List<Customer> myDataset, Context mContext, OnUsersClickListener onUsersClickListener) {
        mValues = myDataset;
        this.mContext = mContext;
        this.onUsersClickListener = onUsersClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_user_push, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;

        // Runs on every bind. progress2 stays visible only while a photo request is pending.
        Glide.with(mContext)
                .load(R.raw.loader2)
                .into(holder.progress2);

        // A null or empty name clears the old text, so a recycled row never shows the name of the
        // customer it held before.
        if (mValues.get(position).getName() != null && !mValues.get(position).getName().isEmpty()) {
            holder.name.setText(mValues.get(position).getName());
        } else {
            holder.name.setText("");
        }


        // The photo path is appended to Constants.APP_BASE_IMAGE_URL. NetworkPolicy.OFFLINE limits
        // this first request to Picasso's cache, so a cached photo appears without a network trip.
        if (getItem(position) != null && getItem(position).getImage() != null && !getItem(position).getImage().isEmpty()) {
            holder.progress2.setVisibility(View.VISIBLE);
            Picasso.with(mContext)
                    .load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getImage())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(R.drawable.personalpic)
                    .into(holder.image, new Callback() {
                        @Override
                        public void onSuccess() {
                            holder.progress2.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError() {
                            // On a cache miss, the same URL is requested again with no network
                            // policy so Picasso can fetch it. The item is checked again because
                            // this callback runs after the bind has returned.
                            if (getItem(position) != null && getItem(position).getImage() != null && !getItem(position).getImage().isEmpty()) {
                                Picasso.with(mContext)
                                        .load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getImage())
                                        .placeholder(R.drawable.personalpic)
                                        .into(holder.image, new Callback() {
                                            @Override
                                            public void onSuccess() {
                                                holder.progress2.setVisibility(View.GONE);
                                            }

                                            @Override
                                            public void onError() {

                                                // Both requests failed, so the default picture is
                                                // kept and the spinner is hidden.
                                                holder.image.setImageResource(R.drawable.personalpic);
                                                holder.progress2.setVisibility(View.GONE);

                                            }
                                        });
                            }
                        }
                    });

        } else {
            // Cancelling first stops a request still pending from this holder's previous customer
            // from later replacing the default picture.
            Picasso.with(mContext).cancelRequest(holder.image);
            holder.progress2.setVisibility(View.GONE);
            holder.image.setImageResource(R.drawable.personalpic);
        }

        // Follows Customer.isSelected, which the click handler flips before notifyItemChanged
        // brings the row back through this bind.
        if (mValues.get(position).isSelected()) {
            holder.customer_photo_selected.setVisibility(View.VISIBLE);
        } else {
            holder.customer_photo_selected.setVisibility(View.GONE);
        }

    }


    @Override
    public int getItemCount() {
        if (mValues != null)
            return mValues.size();
        else return 0;
    }


    /**
     * Bounds-checked lookup. A null list, a negative position such as RecyclerView.NO_POSITION
     * (-1), or a position at or past the size returns null.
     */
    private Customer getItem(int position) {
        if (mValues != null && mValues.size() > position && position >= 0)
            return mValues.get(position);
        else
            return null;
    }


    /**
     * Looks up the row's views by id once per inflated row and attaches the click listener when
     * the holder is built.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View mView, customer_photo_selected;
        private final TextView name;
        private final AppCompatImageView image;
        private final AppCompatImageView progress2;

        public ViewHolder(@NonNull View view) {
            super(view);
            mView = view;

            name = view.findViewById(R.id.name);
            customer_photo_selected = view.findViewById(R.id.customer_photo_selected);
            image = view.findViewById(R.id.customer_photo);
            progress2 = view.findViewById(R.id.progress2);

            bindListener();
        }

        /**
         * The position is read with getAdapterPosition at tap time, so the handler follows the row
         * after inserts or moves. A row that is being removed reports -1, getItem returns null,
         * and the tap is ignored.
         */
        private void bindListener() {
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getItem(getAdapterPosition()) != null) {
                        if (getItem(getAdapterPosition()).isSelected()) {
                            getItem(getAdapterPosition()).setSelected(false);
                            mValues.get(getAdapterPosition()).setSelected(false);
                            // Example: an unselected customer at position 4 is tapped. The flag
                            // becomes true, row 4 rebinds and shows the marker, and then the
                            // listener receives that customer and 4.
                            notifyItemChanged(getAdapterPosition());
                        } else {
                            getItem(getAdapterPosition()).setSelected(true);
                            mValues.get(getAdapterPosition()).setSelected(true);
                            notifyItemChanged(getAdapterPosition());
                        }
                        // Called after the flag has changed, so the listener sees the new
                        // selection state.
                        onUsersClickListener.onUser(getItem(getAdapterPosition()), getAdapterPosition());

                    }
                }
            });
        }


    }

}
