/*
 * Holds typed references to the views of the activity_image layout: two RelativeLayouts, a
 * PhotoView, a ProgressBar and a YouTubePlayerView. inflate creates the layout unattached,
 * optionally adds it to a parent, and hands its root to bind. bind casts the root to
 * CoordinatorLayout, looks up the five child views by ID in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.fennovel.R;
import com.fennovel.utilities.photoview.PhotoView;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

public final class ActivityImageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, because bind fills both from the cast root; the field shares its
   * type's name.
   */
  @NonNull
  public final CoordinatorLayout CoordinatorLayout;

  @NonNull
  public final RelativeLayout imageLay;

  @NonNull
  public final PhotoView productImage;

  @NonNull
  public final ProgressBar productProgress;

  @NonNull
  public final RelativeLayout videoLay;

  @NonNull
  public final YouTubePlayerView youtubeView;

  private ActivityImageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout CoordinatorLayout, @NonNull RelativeLayout imageLay,
      @NonNull PhotoView productImage, @NonNull ProgressBar productProgress,
      @NonNull RelativeLayout videoLay, @NonNull YouTubePlayerView youtubeView) {
    this.rootView = rootView;
    this.CoordinatorLayout = CoordinatorLayout;
    this.imageLay = imageLay;
    this.productImage = productImage;
    this.productProgress = productProgress;
    this.videoLay = videoLay;
    this.youtubeView = youtubeView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root rather than the parent;
    // attachToParent true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself rather than a child lookup; a root of another type fails this cast with
      // ClassCastException before any ID is checked.
      CoordinatorLayout CoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.image_lay;
      RelativeLayout imageLay = rootView.findViewById(id);
      if (imageLay == null) {
        break missingId;
      }

      id = R.id.product_image;
      PhotoView productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_progress;
      ProgressBar productProgress = rootView.findViewById(id);
      if (productProgress == null) {
        break missingId;
      }

      id = R.id.video_lay;
      RelativeLayout videoLay = rootView.findViewById(id);
      if (videoLay == null) {
        break missingId;
      }

      id = R.id.youtube_view;
      YouTubePlayerView youtubeView = rootView.findViewById(id);
      if (youtubeView == null) {
        break missingId;
      }

      return new ActivityImageBinding((CoordinatorLayout) rootView, CoordinatorLayout, imageLay,
          productImage, productProgress, videoLay, youtubeView);
    }
    // id still holds the last ID tried, which is the one whose view was missing, for example
    // R.id.product_progress when image_lay and product_image were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
