/*
 * Shows gallery images as RecyclerView rows, each with an image, an animated loader and an options
 * button. Each image loads through Picasso from its cache first, then from the network, and falls
 * back to the logo if both fail. The options button shows only when Settings reports an admin. A
 * row tap or options tap passes the item at the holder's current position, plus that position, to
 * the OnGalleryClickListener. The options tap also passes the button view.
 */
package com.fennovel.ui.adapters.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fennovel.R;
import com.fennovel.app.Constants;
import com.fennovel.data.model.Gallery;
import com.fennovel.tools.Settings;
import com.fennovel.ui.interfaces.OnGalleryClickListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Source list for the rows. Null is allowed: getItemCount then gives 0 and getItem gives null.
     */
    private List<Gallery> mValues;
    private final Context mContext;

    OnGalleryClickListener onGalleryClickListener;

    /**
     * Recreated on each bind and read again inside the Picasso callbacks. Those callbacks
     * therefore use whichever instance the latest bind created.
     */
    Settings settings;



    public GalleryAdapter(List<Gallery> mValues, Context mContext, OnGalleryClickListener onGalleryClickListener) {
        this.mValues = mValues;
        this.mContext = mContext;
        this.onGalleryClickListener = onGalleryClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_gallery, parent, false);
        Spork.bind(this);
        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder_, final int position) {


        final ViewHolder holder = (ViewHolder) holder_;

        settings = new Settings(mContext);

        // Starts the animated loader from a raw resource in progress2 on every bind. It is hidden
        // when the image load ends.
        Glide.with(mContext).load(R.raw.loader2).into(holder.progress2);


        //gallery image: cached copy first, network on failure
        if(getItem(position)!=null && getItem(position).getImage()!=null && !getItem(position).getImage().isEmpty())
        {
            holder.progress2.setVisibility(View.VISIBLE);
            // The offline policy means cache only, and a miss goes to onError for a network retry.
            // This line reads mValues directly because getItem has just checked the position.
            Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL+mValues.get(position).getImage())
                    .networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.logo).into(holder.image, new Callback() {
                @Override
                public void onSuccess() {
                    holder.progress2.setVisibility(View.GONE);
                    // Each branch where loading ends sets the options button from the admin flag,
                    // so the button appears only after the image settles.
                    if(settings.isAdmin())
                    {
                        holder.more_btn.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        holder.more_btn.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError() {
                    // The captured position is rechecked because the list may have changed before
                    // this callback runs. The retry drops OFFLINE so Picasso may use the network.
                    if(getItem(position)!=null)
                    {
                        Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL+getItem(position).getImage())
                                .placeholder(R.drawable.logo).into(holder.image, new Callback() {
                            @Override
                            public void onSuccess() {
                                holder.progress2.setVisibility(View.GONE);
                                if(settings.isAdmin())
                                {
                                    holder.more_btn.setVisibility(View.VISIBLE);
                                }
                                else
                                {
                                    holder.more_btn.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onError() {
                                // Both attempts failed, so the logo is shown as the image.
                                holder.progress2.setVisibility(View.GONE);
                                holder.image.setImageResource(R.drawable.logo);
                                if(settings.isAdmin())
                                {
                                    holder.more_btn.setVisibility(View.VISIBLE);
                                }
                                else
                                {
                                    holder.more_btn.setVisibility(View.GONE);
                                }
                            }
                        });
                    }


                }
            });
        }
        else
        {
            // With no image path, a pending load is cancelled and the row shows the logo at once.
            // The options button still follows the admin setting.
            holder.progress2.setVisibility(View.GONE);
            Picasso.with(mContext).cancelRequest(holder.image);
            holder.image.setImageResource(R.drawable.logo);
            if(settings.isAdmin())
            {
                holder.more_btn.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.more_btn.setVisibility(View.GONE);
            }
        }




    }




    @Override
    public int getItemCount() {
        if(mValues!=null)
        {
            return mValues.size();
        }
        else return 0;


    }

    private Gallery getItem(int position){
        // Also guards a null list. Out-of-range positions, such as -1 from getAdapterPosition,
        // give null.
        if(mValues!=null && mValues.size()>position && position>=0){
            return mValues.get(position);

        }
        return null;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView image;
        private final AppCompatImageView progress2;
        private final View more_btn;

        private final View mView;

        public ViewHolder( View view) {
            super(view);
            mView = view;
            image = view.findViewById(R.id.image);
            progress2 = view.findViewById(R.id.progress2);
            more_btn = view.findViewById(R.id.more_btn);

            bindListener();

        }

        /**
         * Listeners resolve the position at click time, and taps on rows without a current
         * position are ignored. The options callback also receives more_btn itself.
         */
        private void bindListener()
        {

            more_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(getItem(getAdapterPosition())!=null){
                        onGalleryClickListener.onOption(getItem(getAdapterPosition()),getAdapterPosition(),more_btn);
                    }
                }
            });

            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(getItem(getAdapterPosition())!=null){
                        onGalleryClickListener.onClick(getItem(getAdapterPosition()),getAdapterPosition());
                    }
                }
            });
        }
    }




}
