/*
 * Renders one conversation's messages into item_chat_bubble rows, each holding four alternative
 * layouts: a text bubble and an image bubble on the right for the current customer's messages, and
 * a text bubble and an image bubble on the left for everyone else. onBindViewHolder picks one of
 * the four by comparing the sender id with Settings.getCustomerInfo and by whether the message has
 * an image, and hides the other three. It then writes the date, text and seen icons into the views
 * of both sides. Image bubbles load through Picasso from the cache first and then from the
 * network, and tapping either bubble image opens ImageActivity with the full image URL.
 */
package com.fennovel.ui.adapters.chat;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.R;
import com.fennovel.app.Constants;
import com.fennovel.data.model.Chat;
import com.fennovel.tools.Settings;
import com.fennovel.tools.Tools;
import com.fennovel.ui.activities.info.ImageActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;

import java.util.List;

public class ChatDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference; getItemCount and getItem treat null as empty.
     */
    private List<Chat> mValues;
    private final Context mContext;

    Settings settings;

    /**
     * No click listener is taken; the only interaction is the image viewer started from the
     * holder.
     */
    public ChatDetailsAdapter(List<Chat> items, Context context) {
        mValues = items;
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_bubble, parent, false);
        Spork.bind(this);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        final ViewHolder vh = (ViewHolder) holder;
        // Settings is created on each bind to read the current customer's id for the side
        // decision.
        settings = new Settings(mContext);

        // Messages from the current customer go on the right and both left layouts are hidden; the
        // right pair is then split by whether an image is present.
        if (mValues.get(i).getSender_id() == settings.getCustomerInfo(mContext).getId()) {
            vh.layLeft.setVisibility(View.GONE);
            vh.layLeft2.setVisibility(View.GONE);

            // region hide / show right element
            if (mValues.get(i).getImage() != null && !mValues.get(i).getImage().isEmpty()) {
                // A message with an image uses layRight2 and hides layRight; one without an image
                // uses layRight. Exactly one of the four layouts ends up visible in each branch,
                // which matters because holders are recycled between sides.
                vh.layRight.setVisibility(View.GONE);
                vh.layRight2.setVisibility(View.VISIBLE);

                if (getItem(i) != null && getItem(i).getImage() != null && !getItem(i).getImage().isEmpty()) {
                    // The first attempt reads only from the cache and shows the logo as
                    // placeholder; this layout has no progress bar, so the success callbacks are
                    // left empty.
                    Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + getItem(i).getImage())
                            .networkPolicy(NetworkPolicy.OFFLINE)
                            .placeholder(R.drawable.logo)
                            .into(vh.imageRight,
                                    new Callback() {
                                        @Override
                                        public void onSuccess() {

                                        }

                                        @Override
                                        public void onError() {
                                            // On a cache miss the item is read again at index i
                                            // when the callback fires and loaded with the default
                                            // network policy; a second failure sets the logo
                                            // image.
                                            if (getItem(i) != null && getItem(i).getImage() != null && !getItem(i).getImage().isEmpty()) {
                                                Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + getItem(i).getImage())
                                                        .placeholder(R.drawable.logo)
                                                        .into(vh.imageRight,
                                                                new Callback() {
                                                                    @Override
                                                                    public void onSuccess() {

                                                                    }

                                                                    @Override
                                                                    public void onError() {
                                                                        vh.imageRight.setImageResource(R.drawable.logo);
                                                                    }
                                                                }
                                                        );
                                            }
                                        }
                                    }
                            );
                }

            } else {
                vh.layRight.setVisibility(View.VISIBLE);
                vh.layRight2.setVisibility(View.GONE);
            }
            // endregion
        } else {
            // Incoming messages mirror the right side: both right layouts are hidden, and layLeft2
            // or layLeft is chosen by whether an image is present.
            vh.layRight.setVisibility(View.GONE);
            vh.layRight2.setVisibility(View.GONE);

            // region hide / show left element
            if (mValues.get(i).getImage() != null && !mValues.get(i).getImage().isEmpty()) {
                vh.layLeft2.setVisibility(View.VISIBLE);
                vh.layLeft.setVisibility(View.GONE);

                if (getItem(i) != null && getItem(i).getImage() != null && !getItem(i).getImage().isEmpty()) {
                    // The same two-step load as the right side, targeting imageLeft.
                    Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + getItem(i).getImage())
                            .networkPolicy(NetworkPolicy.OFFLINE)
                            .placeholder(R.drawable.logo)
                            .into(vh.imageLeft,
                                    new Callback() {
                                        @Override
                                        public void onSuccess() {

                                        }

                                        @Override
                                        public void onError() {
                                            if (getItem(i) != null && getItem(i).getImage() != null && !getItem(i).getImage().isEmpty()) {
                                                Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + getItem(i).getImage())
                                                        .placeholder(R.drawable.logo)
                                                        .into(vh.imageLeft,
                                                                new Callback() {
                                                                    @Override
                                                                    public void onSuccess() {

                                                                    }

                                                                    @Override
                                                                    public void onError() {
                                                                        vh.imageLeft.setImageResource(R.drawable.logo);
                                                                    }
                                                                }
                                                        );
                                            }
                                        }
                                    }
                            );
                }

            } else {
                vh.layLeft.setVisibility(View.VISIBLE);
                vh.layLeft2.setVisibility(View.GONE);
            }
            // endregion
        }


        // All four date views get the same text, so whichever layout is visible shows the date
        // without having to pick it; a null or empty created_at leaves them unchanged.
        if (mValues.get(i).getCreated_at() != null && !mValues.get(i).getCreated_at().isEmpty()) {
            vh.dateRight.setText(Tools.timeStamp(mValues.get(i).getCreated_at()));
            vh.dateLeft.setText(Tools.timeStamp(mValues.get(i).getCreated_at()));
            vh.dateRight2.setText(Tools.timeStamp(mValues.get(i).getCreated_at()));
            vh.dateLeft2.setText(Tools.timeStamp(mValues.get(i).getCreated_at()));
        }

        // Both text views are filled, and both are hidden when there is no text, so a message
        // without text shows no empty text view on either side.
        if (mValues.get(i).getMessage() != null && !mValues.get(i).getMessage().isEmpty()) {
            vh.titleRight.setText(mValues.get(i).getMessage());
            vh.titleLeft.setText(mValues.get(i).getMessage());
            vh.titleRight.setVisibility(View.VISIBLE);
            vh.titleLeft.setVisibility(View.VISIBLE);
        } else {
            vh.titleRight.setVisibility(View.GONE);
            vh.titleLeft.setVisibility(View.GONE);
        }

        // Only the two right-side icons exist in this holder; is_seen 1 selects ic_seen_icon, and
        // any other value selects ic_seen_icon_not.
        if (mValues.get(i).getIs_seen() == 1) {
            vh.is_seen_img_right.setImageResource(R.drawable.ic_seen_icon);
            vh.is_seen_img_right2.setImageResource(R.drawable.ic_seen_icon);
        } else {
            vh.is_seen_img_right.setImageResource(R.drawable.ic_seen_icon_not);
            vh.is_seen_img_right2.setImageResource(R.drawable.ic_seen_icon_not);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        if (mValues != null)
            return mValues.size();
        else return 0;
    }

    // region VH

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View mView;
        /**
         * layRight and layLeft are the text bubbles and layRight2 and layLeft2 the image bubbles,
         * as selected in onBindViewHolder.
         */
        private final View layRight, layRight2;
        private final TextView titleRight;
        private final ImageView imageLeft, imageRight;
        private final TextView dateRight;
        private final View layLeft, layLeft2;
        private final TextView titleLeft;
        private final TextView dateLeft;
        private final TextView dateRight2, dateLeft2;
        private final ImageView is_seen_img_right, is_seen_img_right2;

        public ViewHolder(View v) {
            super(v);

            mView = v;
            layRight = v.findViewById(R.id.layRight);
            layRight2 = v.findViewById(R.id.layRight2);
            titleRight = v.findViewById(R.id.titleRight);
            imageLeft = v.findViewById(R.id.imageLeft);
            imageRight = v.findViewById(R.id.imageRight);
            dateRight = v.findViewById(R.id.dateRight);
            layLeft = v.findViewById(R.id.layLeft);
            layLeft2 = v.findViewById(R.id.layLeft2);
            titleLeft = v.findViewById(R.id.titleLeft);
            dateLeft = v.findViewById(R.id.dateLeft);
            dateRight2 = v.findViewById(R.id.dateRight2);
            dateLeft2 = v.findViewById(R.id.dateLeft2);
            is_seen_img_right = v.findViewById(R.id.is_seen_img_right);
            is_seen_img_right2 = v.findViewById(R.id.is_seen_img_right2);

            // Listeners are bound once in the constructor and read the position at click time, so
            // a rebound holder opens the right image.
            bindListener();
        }

        private void bindListener() {
            // Each image click looks up the message again by its current adapter position and
            // passes APP_BASE_IMAGE_URL plus the image path as the image extra, the same URL
            // Picasso loaded.
            imageLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getItem(getAdapterPosition()) != null) {
                        // The activity is started from mContext, so the context given to the
                        // constructor must be able to launch activities.
                        Intent i = new Intent(mContext, ImageActivity.class);
                        i.putExtra("image", Constants.APP_BASE_IMAGE_URL + getItem(getAdapterPosition()).getImage());
                        mContext.startActivity(i);
                    }
                }
            });

            imageRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getItem(getAdapterPosition()) != null) {
                        Intent i = new Intent(mContext, ImageActivity.class);
                        i.putExtra("image", Constants.APP_BASE_IMAGE_URL + getItem(getAdapterPosition()).getImage());
                        mContext.startActivity(i);
                    }
                }
            });
        }
    }

    //endregion

    //region Helper

    private Chat getItem(int pos) {
        // Returns null for pos outside 0..size-1, including NO_POSITION (-1) from a holder that is
        // being removed.
        if (mValues != null && mValues.size() > pos && pos >= 0)
            return mValues.get(pos);

        return null;
    }

    //endregion

}
