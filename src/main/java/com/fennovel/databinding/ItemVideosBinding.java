/*
 * Binds the item_videos layout, a CardView containing a YouTubePlayerView from the youtubeplayer
 * library, a play image, a surrounding RelativeLayout and a more control. Inflation and binding
 * follow the same path as the other bindings here. inflate builds the tree and optionally attaches
 * it, then bind resolves the four children in order and throws on the first one that is absent.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fennovel.R;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

public final class ItemVideosBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout moreBtn;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final RelativeLayout videoViewLay;

  @NonNull
  public final YouTubePlayerView youtubeView;

  private ItemVideosBinding(@NonNull CardView rootView, @NonNull LinearLayout moreBtn,
      @NonNull AppCompatImageView play, @NonNull RelativeLayout videoViewLay,
      @NonNull YouTubePlayerView youtubeView) {
    this.rootView = rootView;
    this.moreBtn = moreBtn;
    this.play = play;
    this.videoViewLay = videoViewLay;
    this.youtubeView = youtubeView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, addView happens before bind. A missing child therefore still
    // leaves the inflated view attached to parent when the exception is thrown.
    View root = inflater.inflate(R.layout.item_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.more_btn;
      LinearLayout moreBtn = (LinearLayout) rootView.findViewById(id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatImageView play = (AppCompatImageView) rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      // The lookup uses the mixed-case id videoView_lay while the field is videoViewLay, so
      // renaming the id in the layout requires changing this reference as well.
      id = R.id.videoView_lay;
      RelativeLayout videoViewLay = (RelativeLayout) rootView.findViewById(id);
      if (videoViewLay == null) {
        break missingId;
      }

      id = R.id.youtube_view;
      YouTubePlayerView youtubeView = (YouTubePlayerView) rootView.findViewById(id);
      if (youtubeView == null) {
        break missingId;
      }

      // The root is cast without its own null check. The four children were verified non-null
      // above, which is what the @NonNull fields promise.
      return new ItemVideosBinding((CardView) rootView, moreBtn, play, videoViewLay, youtubeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
