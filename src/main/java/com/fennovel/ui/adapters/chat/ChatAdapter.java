/*
 * Renders a chat list from Chat objects into item_chat rows, showing for each conversation the
 * other party's name and picture, the time and text of the message, and unread and seen markers.
 * onBindViewHolder compares the message's sender id with the id from Settings.getCustomerInfo to
 * decide whether the other party is the sender or the receiver, and the same comparison drives the
 * highlight and the seen icon. Pictures load through Picasso from the local cache first and go to
 * the network only after a cache miss, with a progress bar shown while loading. Clicks on the
 * picture area and on the whole row go to OnChatClickListener, with the item looked up at click
 * time.
 */
package com.fennovel.ui.adapters.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.R;
import com.fennovel.app.Constants;
import com.fennovel.data.model.Chat;
import com.fennovel.tools.Settings;
import com.fennovel.tools.Tools;
import com.fennovel.ui.interfaces.OnChatClickListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;

import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference; a null list reads as empty in getItemCount and getItem, but
     * onBindViewHolder indexes it directly.
     */
    private List<Chat> mValues;
    private final Context mContext;

    Settings settings;

    /**
     * Receives onPersonClick for the picture area and onItemClick for the rest of the row.
     */
    private OnChatClickListener onChatClickListener;

    public ChatAdapter(List<Chat> items, Context context, OnChatClickListener onChatClickListener) {
        mValues = items;
        mContext = context;
        this.onChatClickListener = onChatClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat, parent, false);
        Spork.bind(this);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        final ViewHolder vh = (ViewHolder) holder;
        settings = new Settings(mContext);

        // When the current customer did not send the message the row shows the sender; otherwise
        // the else branch shows the receiver, so the row names the other participant in either
        // direction.
        if (mValues.get(i).getSender_id() != settings.getCustomerInfo(mContext).getId()) {
            // Inside this branch, a missing sender name clears the title and shows the placeholder
            // image with no progress.
            if (mValues.get(i).getSender().getName() != null && !mValues.get(i).getSender().getName().isEmpty()) {
                vh.title_tv.setText(mValues.get(i).getSender().getName());

                // The image path is checked before loading because it is appended to
                // APP_BASE_IMAGE_URL; a null path would otherwise be concatenated as the text
                // null.
                if (getItem(i) != null && getItem(i).getSender() != null && getItem(i).getSender().getImage() != null && !getItem(i).getSender().getImage().isEmpty()) {
                    vh.progress.setVisibility(View.VISIBLE);
                    // The first attempt uses NetworkPolicy.OFFLINE, which reads only Picasso's
                    // caches, so a picture loaded before appears without a request; the
                    // placeholder fills the view in the meantime.
                    Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + getItem(i).getSender().getImage())
                            .networkPolicy(NetworkPolicy.OFFLINE)
                            .placeholder(R.drawable.personalpic)
                            .into(vh.image,
                                    new Callback() {
                                        @Override
                                        public void onSuccess() {
                                            vh.progress.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void onError() {
                                            // On a cache miss the item is looked up again by
                                            // position when the callback runs, and the same path
                                            // is loaded with the default policy, which may use the
                                            // network; if the list no longer has an entry at i,
                                            // the retry is skipped.
                                            if (getItem(i) != null && getItem(i).getSender() != null && getItem(i).getSender().getImage() != null && !getItem(i).getSender().getImage().isEmpty()) {
                                                Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + getItem(i).getSender().getImage())
                                                        .placeholder(R.drawable.personalpic)
                                                        .into(vh.image, new Callback() {
                                                            @Override
                                                            public void onSuccess() {
                                                                vh.progress.setVisibility(View.GONE);
                                                            }

                                                            @Override
                                                            public void onError() {
                                                                // A failed network load also hides the progress bar
                                                                // and restores the placeholder, so this path ends in
                                                                // the same state as a row with no picture.
                                                                vh.progress.setVisibility(View.GONE);
                                                                vh.image.setImageResource(R.drawable.personalpic);
                                                            }
                                                        });
                                            }
                                        }
                                    }
                            );
                } else {
                    vh.progress.setVisibility(View.GONE);
                    // Cancelling matters for recycled holders: a load started for the row's
                    // previous item could otherwise finish later and replace the placeholder with
                    // another person's picture.
                    Picasso.with(mContext).cancelRequest(vh.image);
                    vh.image.setImageResource(R.drawable.personalpic);
                }
            } else {
                vh.title_tv.setText("");
                Picasso.with(mContext).cancelRequest(vh.image);
                vh.progress.setVisibility(View.GONE);
                vh.image.setImageResource(R.drawable.personalpic);
            }
        } else {
            vh.title_tv.setText(mValues.get(i).getReceiver().getName());

            // The same cache-then-network sequence as the sender branch, applied to the receiver's
            // picture.
            if (getItem(i) != null && getItem(i).getReceiver() != null && getItem(i).getReceiver().getImage() != null && !getItem(i).getReceiver().getImage().isEmpty()) {
                vh.progress.setVisibility(View.VISIBLE);
                Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + getItem(i).getReceiver().getImage())
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .placeholder(R.drawable.personalpic)
                        .into(vh.image,
                                new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        vh.progress.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onError() {
                                        if (getItem(i) != null && getItem(i).getReceiver() != null && getItem(i).getReceiver().getImage() != null && !getItem(i).getReceiver().getImage().isEmpty()) {
                                            Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + getItem(i).getReceiver().getImage())
                                                    .placeholder(R.drawable.personalpic)
                                                    .into(vh.image, new Callback() {
                                                        @Override
                                                        public void onSuccess() {
                                                            vh.progress.setVisibility(View.GONE);
                                                        }

                                                        @Override
                                                        public void onError() {
                                                            vh.progress.setVisibility(View.GONE);
                                                            vh.image.setImageResource(R.drawable.personalpic);
                                                        }
                                                    });
                                        }
                                    }
                                }
                        );
            } else {
                vh.progress.setVisibility(View.GONE);
                Picasso.with(mContext).cancelRequest(vh.image);
                vh.image.setImageResource(R.drawable.personalpic);
            }
        }

        // The creation time is passed through Tools.timeStamp for display on every row, whichever
        // participant is shown.
        vh.date_tv.setText(Tools.timeStamp(mValues.get(i).getCreated_at()));

        // A message with no text falls back to the imageSent string resource.
        if (mValues.get(i).getMessage() != null && !mValues.get(i).getMessage().isEmpty())
            vh.subTitle_tv.setText(mValues.get(i).getMessage());
        else
            vh.subTitle_tv.setText(mContext.getResources().getString(R.string.imageSent));

        // Unseen rows split by direction. An incoming unseen message gets the new badge, a green
        // date and the notification background. An outgoing unseen message looks like a seen row,
        // except for the icon chosen below.
        if (mValues.get(i).getIs_seen() == 0) {
            if (mValues.get(i).getSender_id() != settings.getCustomerInfo(mContext).getId()) {
                vh.is_new.setVisibility(View.VISIBLE);
                vh.is_seen_img.setVisibility(View.GONE);
                vh.date_tv.setTextColor(mContext.getResources().getColor(R.color.green));
                vh.parentLay.setBackgroundColor(mContext.getResources().getColor(R.color.notification_color));
            } else {
                vh.parentLay.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                vh.is_new.setVisibility(View.GONE);
                vh.is_seen_img.setVisibility(View.VISIBLE);
                vh.date_tv.setTextColor(mContext.getResources().getColor(R.color.colorSecondaryText));
            }
        } else {
            // For a seen message the background is reset to white and the seen icon is shown.
            vh.parentLay.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            vh.is_seen_img.setVisibility(View.VISIBLE);
            vh.date_tv.setTextColor(mContext.getResources().getColor(R.color.colorSecondaryText));
            vh.is_new.setVisibility(View.GONE);
        }

        // The icon image is chosen separately from its visibility: only an outgoing message with
        // is_seen 1 gets ic_seen_icon. For example, an outgoing message with is_seen 0 shows
        // ic_seen_icon_not, while an incoming unseen message hides the icon entirely.
        if (mValues.get(i).getSender_id() == settings.getCustomerInfo(mContext).getId() && mValues.get(i).getIs_seen() == 1) {
            vh.is_seen_img.setImageResource(R.drawable.ic_seen_icon);
        } else {
            vh.is_seen_img.setImageResource(R.drawable.ic_seen_icon_not);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so RecyclerView binds no rows.
        if (mValues != null)
            return mValues.size();
        else return 0;
    }


    // region VH

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View mView;

        private final View parentLay;
        /**
         * imgLay is the clickable picture area; it has its own listener, separate from the row's,
         * so onPersonClick and onItemClick can be told apart.
         */
        private final View imgLay;
        private final TextView title_tv, subTitle_tv, date_tv;
        private final ProgressBar progress;
        private final ImageView image, is_seen_img;
        private final TextView is_new;

        public ViewHolder(View v) {
            super(v);

            mView = v;
            parentLay = v.findViewById(R.id.parentLay);
            imgLay = v.findViewById(R.id.imgLay);
            title_tv = v.findViewById(R.id.title_tv);
            subTitle_tv = v.findViewById(R.id.subTitle_tv);
            date_tv = v.findViewById(R.id.date_tv);
            progress = v.findViewById(R.id.progress);
            image = v.findViewById(R.id.image);
            is_new = v.findViewById(R.id.is_new);
            is_seen_img = v.findViewById(R.id.is_seen_img);

            // Listeners are attached once per holder and look up the item by its current adapter
            // position, so they stay correct after the holder is rebound to another row.
            bindListener();
        }

        private void bindListener() {
            imgLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getItem turns NO_POSITION (-1) from getAdapterPosition into null, so a tap
                    // during removal or before layout is dropped.
                    if (getItem(getAdapterPosition()) != null) {
                        onChatClickListener.onPersonClick(getItem(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });

            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getItem(getAdapterPosition()) != null) {
                        onChatClickListener.onItemClick(getItem(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });
        }
    }

    //endregion

    //region Helper

    private Chat getItem(int pos) {
        // Bounds-checked lookup used by the image checks in the binder, the Picasso callbacks and
        // the click listeners; for example, with 5 chats, pos 5 returns null.
        if (mValues != null && mValues.size() > pos && pos >= 0)
            return mValues.get(pos);

        return null;
    }

    //endregion

}
