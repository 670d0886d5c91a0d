/*
 * Binds a list of offers into rows that show a date, a name, an image and an options button. Each
 * image is first loaded by Picasso from its cache only, with network policy OFFLINE, and a failed
 * load retries over the network, while a Glide-driven loader in the progress view stays visible
 * until a load settles. The shared settings field is set again on each named bind, and the image
 * callbacks read it later to decide whether more_btn is shown. Taps on the whole row or on
 * more_btn look up the offer at the holder's current adapter position and pass it to the
 * OnOffersClickListener.
 */
package com.fennovel.ui.adapters.offer;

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
import com.fennovel.data.model.Offers;
import com.fennovel.tools.Settings;
import com.fennovel.tools.Tools;
import com.fennovel.ui.interfaces.OnOffersClickListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;

import java.util.List;

/**
 * Shows offers in a list; rows with a null or empty name are cleared, so a recycled row does not
 * keep the previous offer's text and image.
 */
public class OffersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is held by reference and read on every bind and click, so it must match
     * what the RecyclerView was last notified of.
     */
    private List<Offers> mValues;
    OnOffersClickListener onOffersClickListener;
    /**
     * Replaced on each bind of a named offer; the image callbacks read whatever instance is here
     * when they fire, not one captured at bind time.
     */
    Settings settings;
    private final Activity mContext;

    public OffersAdapter(List<Offers> mValues, Activity mContext, OnOffersClickListener onOffersClickListener) {
        this.mValues = mValues;
        this.mContext = mContext;
        this.onOffersClickListener = onOffersClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offer, parent, false);
        Spork.bind(this);
        ViewHolder viewHolder;
        viewHolder = new ViewHolder(view);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, final int position) {
        final ViewHolder holder = ((ViewHolder) baseHolder);


        // The offer's fields are set only inside this check; a nameless offer gets a cleared row.
        if (mValues.get(position).getName() != null && !mValues.get(position).getName().isEmpty()) {

            // The date is cleared when absent, so a recycled row does not keep the earlier
            // offer's date.
            if (mValues.get(position).getCreated_at() != null && !mValues.get(position).getCreated_at().isEmpty()) {
                // The raw created_at text is passed to Tools.convertDateDriver, and its result is
                // shown as is.
                holder.date_tv.setText(Tools.convertDateDriver(mValues.get(position).getCreated_at()));
            } else {
                holder.date_tv.setText("");
            }

            holder.name.setText("" + mValues.get(position).getName());

            // The loader animation is started on every named bind, before it is known whether an
            // image path exists.
            Glide.with(mContext).load(R.raw.loader2).into(holder.progress);

            settings = new Settings(mContext);



            // getItem range-checks the position before the image path is read, and a row with no
            // path takes the else branch. The URL is the base constant with the stored path
            // appended, so a path of "a.jpg" loads APP_BASE_IMAGE_URL + "a.jpg".
            if (getItem(position) != null && getItem(position).getImage() != null && !getItem(position).getImage().isEmpty()) {
                holder.progress.setVisibility(View.VISIBLE);
                // With OFFLINE the first request is answered only from Picasso's cache, and a
                // cache miss lands in onError, which starts the network attempt.
                Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getImage())
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .placeholder(R.drawable.cover).into(holder.image, new Callback() {

                    @Override
                    public void onSuccess() {
                        holder.progress.setVisibility(View.GONE);

                        // more_btn is shown to admins only, once an image load finishes, or at
                        // once in the else branch below.
                        if (settings.isAdmin()) {
                            holder.more_btn.setVisibility(View.VISIBLE);
                        } else {
                            holder.more_btn.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onError() {

                        // The retry looks the offer up again by the position captured at bind
                        // time, so if that position is no longer in the list, no second request is
                        // made and the loader stays as it was.
                        if (getItem(position) != null) {


                            if (getItem(position).getImage() != null && !getItem(position).getImage().isEmpty()) {
                                // The second request has no network policy, so Picasso may fetch
                                // the image over the network. Its outcome also decides the
                                // visibility of more_btn.
                                Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getImage())
                                        .placeholder(R.drawable.cover).into(holder.image, new Callback() {

                                    @Override
                                    public void onSuccess() {
                                        holder.progress.setVisibility(View.GONE);

                                        if (settings.isAdmin()) {
                                            holder.more_btn.setVisibility(View.VISIBLE);
                                        } else {
                                            holder.more_btn.setVisibility(View.GONE);
                                        }


                                    }

                                    @Override
                                    public void onError() {
                                        holder.image.setImageResource(R.drawable.personalpic);
                                        // Both loads have failed here, yet the row still ends with
                                        // the loader hidden, the cover image set and the admin
                                        // check applied.
                                        holder.progress.setVisibility(View.GONE);
                                        holder.image.setImageResource(R.drawable.cover);
                                        if (settings.isAdmin()) {
                                            holder.more_btn.setVisibility(View.VISIBLE);
                                        } else {
                                            holder.more_btn.setVisibility(View.GONE);
                                        }


                                    }
                                });

                            }
                        }

                    }
                });
            } else {
                // No image path: the loader is hidden and the image view is reset to the cover.
                holder.progress.setVisibility(View.GONE);
                // Cancelling frees this recycled view from any earlier pending Picasso load, which
                // could otherwise replace the cover once it finished.
                Picasso.with(mContext).cancelRequest(holder.image);
                holder.image.setImageResource(R.drawable.cover);
                holder.more_btn.setVisibility(settings.isAdmin() ? View.VISIBLE : View.GONE);
            }

        } else {
            holder.date_tv.setText("");
            holder.name.setText("");
            holder.progress.setVisibility(View.GONE);
            // Every view the named branch sets is reset here, and more_btn is hidden whatever the
            // user's role, so recycled rows keep no earlier offer's state.
            Picasso.with(mContext).cancelRequest(holder.image);
            holder.image.setImageResource(R.drawable.cover);
            holder.more_btn.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an exception.
        if (mValues != null) {
            return mValues.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View mView;

        private final TextView date_tv, name;
        private final AppCompatImageView image, progress;

        private final View offer_image_lay, more_btn;


        public ViewHolder(View v) {
            super(v);

            mView = v;

            offer_image_lay = mView.findViewById(R.id.offer_image_lay);
            name = (TextView) mView.findViewById(R.id.name);
            date_tv = (TextView) mView.findViewById(R.id.date_tv);
            image = (AppCompatImageView) mView.findViewById(R.id.image);
            progress = (AppCompatImageView) mView.findViewById(R.id.progress);
            more_btn = mView.findViewById(R.id.more_btn);
            bindListener();
        }

        private void bindListener() {

            more_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // getAdapterPosition returns -1 while the row is being removed or rebound, and
                    // getItem maps that to null, so the tap is dropped.
                    if (getItem(getAdapterPosition()) != null) {
                        // more_btn is passed along, so the listener can anchor its options UI to
                        // the tapped button.
                        onOffersClickListener.onOption(getItem(getAdapterPosition()), getAdapterPosition(), more_btn);
                    }
                }
            });
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (getItem(getAdapterPosition()) != null) {
                        onOffersClickListener.onClick(getItem(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });

        }

    }

    /**
     * Returns null for a null list or any index outside 0 to size - 1, which makes it safe to call
     * with positions taken from views or callbacks.
     */
    private Offers getItem(int position) {
        if (mValues != null && mValues.size() > position && position >= 0) {
            return mValues.get(position);
        }
        return null;
    }


}
