/*
 * Binds a list of Gallery news items into RecyclerView rows that show a title, a collapsible
 * description, a date and an image. Each bind fills the text views from the item at that position
 * and converts the title and description from HTML. It then loads the image from
 * Constants.APP_BASE_IMAGE_URL plus the item's image path. Picasso's offline cache is tried first,
 * then the network, and the logo drawable is the final fallback. The options button is shown only
 * when Settings reports an admin. Taps on the row or on that button go to OnGalleryClickListener
 * with the item at the holder's current adapter position.
 */
package com.fennovel.ui.adapters.gallery;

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
import com.fennovel.data.model.Gallery;
import com.fennovel.tools.Settings;
import com.fennovel.tools.TextTransformer;
import com.fennovel.tools.Tools;
import com.fennovel.ui.interfaces.OnGalleryClickListener;
import com.skyhope.showmoretextview.ShowMoreTextView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext ;
    /**
     * Recreated on every bind and read later inside the image-load callbacks.
     */
    Settings settings ;

    /**
     * Held by reference, not copied; getItemCount and getItem treat a null list as empty.
     */
    private List<Gallery> mValues;

    /**
     * Called without a null check on every tap, so it must be non-null.
     */
    OnGalleryClickListener onGalleryClickListener;

    public NewsAdapter(List<Gallery> items, Context context, OnGalleryClickListener onGalleryClickListener) {
        mValues = items;
        mContext = context;
        this.onGalleryClickListener = onGalleryClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_news, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder baseHolder, int position) {

        // The cast holds because onCreateViewHolder only ever returns this adapter's own
        // ViewHolder.
        final NewsAdapter.ViewHolder holder = (NewsAdapter.ViewHolder) baseHolder;


        // Each optional field is written when it is non-empty and cleared otherwise, so a recycled
        // holder never keeps the previous item's text for a field this item lacks.
        if (mValues.get(position).getName() != null && !mValues.get(position).getName().isEmpty())
            holder.name.setText("" + TextTransformer.fromHtml(mValues.get(position).getName()));
        else
            holder.name.setText("");

        // The show-more settings are reapplied on each bind. A long description collapses to four
        // lines, with readMore and readLess labels coloured back_color.
        if (mValues.get(position).getDesc() != null && !mValues.get(position).getDesc().isEmpty()) {
            holder.desc.setShowingLine(4);
            holder.desc.addShowMoreText(mContext.getResources().getString(R.string.readMore));
            holder.desc.addShowLessText(mContext.getResources().getString(R.string.readLess));
            holder.desc.setShowMoreColor(mContext.getResources().getColor(R.color.back_color));
            holder.desc.setShowLessTextColor(mContext.getResources().getColor(R.color.back_color));

            holder.desc.setText("" + TextTransformer.fromHtml(mValues.get(position).getDesc()));
        } else {
            holder.desc.setText("");
        }

        if (mValues.get(position).getCreated_at() != null && !mValues.get(position).getCreated_at().isEmpty())
            holder.date_tv.setText(Tools.convertDateDriver(mValues.get(position).getCreated_at()));
        else
            holder.date_tv.setText("");


        // Created before the image branch because every branch below reads settings.isAdmin(),
        // either at once or from a callback.
        settings = new Settings(mContext);
        // The progress view plays the raw loader animation through Glide while Picasso fetches the
        // image.
        Glide.with(mContext).load(R.raw.loader2).into(holder.progress);

        // getItem returns null for an out-of-range position, so a missing item takes the same path
        // as an empty image path.
        if (getItem(position) != null && getItem(position).getImage() != null && !getItem(position).getImage().isEmpty()) {
            holder.progress.setVisibility(View.VISIBLE);
            // Try the offline cache first, then fall back to the network
            Picasso.with(mContext)
                    .load(Constants.APP_BASE_IMAGE_URL+ mValues.get(position).getImage()).networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(R.drawable.logo)
                    .into(holder.image, new Callback() {
                                // First attempt, offline only, succeeded: hide the loader and set
                                // the options button's visibility.
                                @Override
                                public void onSuccess() {
                                    holder.progress.setVisibility(View.GONE);
                                    if(settings.isAdmin()) {
                                        holder.more_btn.setVisibility(View.VISIBLE);
                                    }
                                    else{
                                        holder.more_btn.setVisibility(View.GONE);
                                    }
                                }

                                // No cached copy was found, so the same URL is requested again
                                // without the offline policy, which lets Picasso use the network.
                                @Override
                                public void onError() {
                                    if (getItem(position) != null)
                                        Picasso.with(mContext)
                                                .load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getImage())
                                                .placeholder(R.drawable.logo)
                                                .into(holder.image, new Callback() {
                                                    @Override
                                                    public void onSuccess() {
                                                        holder.progress.setVisibility(View.GONE);
                                                        if(settings.isAdmin()) {
                                                            holder.more_btn.setVisibility(View.VISIBLE);
                                                        }
                                                        else{
                                                            holder.more_btn.setVisibility(View.GONE);
                                                        }
                                                    }

                                                    // Both the cache and network attempts failed, so the
                                                    // loader is hidden and the logo is shown in place of
                                                    // the image.
                                                    @Override
                                                    public void onError() {
                                                        holder.progress.setVisibility(View.GONE);
                                                        holder.image.setImageResource(R.drawable.logo);
                                                        if(settings.isAdmin()) {
                                                            holder.more_btn.setVisibility(View.VISIBLE);
                                                        }
                                                        else{
                                                            holder.more_btn.setVisibility(View.GONE);
                                                        }
                                                    }
                                                });
                                }
                            }
                    );
        } else {
            holder.progress.setVisibility(View.GONE);
            // Cancels any pending Picasso load still aimed at this recycled ImageView, so an
            // earlier item's image cannot replace the logo later.
            Picasso.with(mContext).cancelRequest(holder.image);
            holder.image.setImageResource(R.drawable.logo);
            // The options button's visibility is set on every path, here at once and in the other
            // branch only after the image load ends.
            if(settings.isAdmin()) {
                holder.more_btn.setVisibility(View.VISIBLE);
            }
            else{
                holder.more_btn.setVisibility(View.GONE);
            }
        }



    }

    @Override
    public int getItemCount() {
        if (mValues != null)
            return mValues.size();
        else
            return 0;
    }

    /**
     * Returns null for any p outside 0..size-1. For example, p = -1, which is
     * RecyclerView.NO_POSITION, returns null.
     */
    private Gallery getItem(int p) {
        if (mValues != null && mValues.size() > p && p >= 0)
            return mValues.get(p);
        else
            return null;
    }


    /**
     * Looks up the row's views once, when the holder is created, and reuses them for every later
     * bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private final TextView name,date_tv;
        private final AppCompatImageView image;
        private final AppCompatImageView progress;
        private final ShowMoreTextView desc;
        private final View more_btn;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            name = (TextView) view.findViewById(R.id.name);
            desc= (ShowMoreTextView) view.findViewById(R.id.desc);
            date_tv = (TextView) view.findViewById(R.id.date_tv);
            image = (AppCompatImageView) view.findViewById(R.id.image);
            progress = (AppCompatImageView) view.findViewById(R.id.progress);
            more_btn = view.findViewById(R.id.more_btn);

            // Listeners are attached once per holder and read the position only at tap time, so
            // they still act on the right item after the holder is recycled.
            bindListener();
        }

        private void bindListener() {


            more_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can be -1 while the row is being removed; getItem then
                    // returns null and the tap is ignored.
                    if (getItem(getAdapterPosition()) != null) {
                        // Passes the item, its position and the options button itself to the
                        // listener.
                        onGalleryClickListener.onOption(getItem(getAdapterPosition()), getAdapterPosition(), more_btn);
                    }
                }
            });

            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same position guard as the options button applies to taps on the whole
                    // row.
                    if (getItem(getAdapterPosition()) != null) {
                        onGalleryClickListener.onClick(getItem(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });
        }


    }


}
