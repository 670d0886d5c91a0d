/*
 * Rows show a play image over a YouTubePlayerView that stays uninitialized until play is tapped. A
 * bind reads no item data: it only resets play and sets more_btn from the Settings admin check.
 * Tapping play strips the item's URL down to a video id and initializes the player. That id is
 * loaded from the start once the player reports ready.
 */
package com.fennovel.ui.adapters.gallery;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.youtube.player.YouTubePlayer;
import com.fennovel.R;
import com.fennovel.data.model.Gallery;
import com.fennovel.tools.Settings;
import com.fennovel.ui.interfaces.OnGalleryClickListener;
import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

import io.github.sporklibrary.Spork;

import java.util.List;

/**
 * Binds Gallery video items; a bind sets more_btn visibility and shows play again, and the video
 * loads when play is tapped.
 */
public class VideosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The Activity is used only to construct Settings on each bind.
     */
    private final Activity mContext ;
    Settings settings ;

    /**
     * Held by reference; getItemCount treats null as empty.
     */
    private List<Gallery> mValues;

    public VideosAdapter(List<Gallery> items, Activity context, OnGalleryClickListener onGalleryClickListener) {
        mValues = items;
        mContext = context;
        this.onGalleryClickListener = onGalleryClickListener;
    }

    /**
     * Called without a null check when the options button is tapped, so it must be non-null.
     */
    OnGalleryClickListener onGalleryClickListener;


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_videos, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder baseHolder, int position) {

        final VideosAdapter.ViewHolder holder = (VideosAdapter.ViewHolder) baseHolder;
        // A recycled holder may have had play hidden by an earlier tap, so each bind shows it
        // again.
        holder.play.setVisibility(View.VISIBLE);


        settings = new Settings(mContext);
        if(settings.isAdmin()) {
            holder.more_btn.setVisibility(View.VISIBLE);
        }
        else{
            holder.more_btn.setVisibility(View.GONE);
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
     * Returns null for any p outside 0..size-1, including -1 (NO_POSITION) when a tap arrives
     * during removal.
     */
    final Gallery getItem(int p) {
        if (mValues.size() > p && p >= 0)
            return mValues.get(p);
        else
            return null;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView, more_btn;

        final AppCompatImageView play;
        YouTubePlayerView youTubePlayerView;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            more_btn = view.findViewById(R.id.more_btn);
            play = (AppCompatImageView) view.findViewById(R.id.play);
            youTubePlayerView = view.findViewById(R.id.youtube_view);
            bindListener();
        }

        private void bindListener() {


            more_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getItem(getAdapterPosition()) != null) {
                        onGalleryClickListener.onOption(getItem(getAdapterPosition()), getAdapterPosition(), more_btn);
                    }
                }
            });


            play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hidden before the URL check, so a row without a URL keeps play hidden until
                    // it is bound again.
                    play.setVisibility(View.GONE);
                    if (getItem(getAdapterPosition()) != null && getItem(getAdapterPosition()).getUrl() != null && !getItem(getAdapterPosition()).getUrl().isEmpty()) {
                        // Strip the YouTube URL prefixes to get the bare video id
                        final String videoLink=getItem(getAdapterPosition()).getUrl().replace("https://www.youtube.com/watch?v=","").replace("https://youtu.be/","");
                        // loadVideo is deferred to onReady because the player cannot accept a
                        // video until it has finished initializing.
                        youTubePlayerView.initialize(youTubePlayer -> youTubePlayer.addListener(new AbstractYouTubePlayerListener() {
                            @Override
                            public void onReady() {
                                 // The second argument, 0, starts playback at the beginning of the
                                 // video.
                                 youTubePlayer.loadVideo(videoLink, 0);
                            }
                        }), true);
                    }

                }
            });
        }

    }

    YouTubePlayer youTubePlayer;
}
