/*
 * Binds the activity_news_details layout to typed fields: a toolbar and app bar, three text views
 * and a card, an image with its container and a progress image, a scroll container, a
 * swipe-refresh container, and two video views, a platform VideoView and a YouTubePlayerView from
 * an imported player library, each with its own LinearLayout. inflate builds the tree and passes
 * it to bind. bind casts the root to CoordinatorLayout and looks up sixteen child IDs in a fixed
 * order. The binding is built only when all are present; otherwise the first missing ID is
 * reported in a NullPointerException.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.VideoView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontTextView;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

public final class ActivityNewsDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LocalFontTextView dateTv;

  @NonNull
  public final LocalFontTextView description;

  @NonNull
  public final CardView descriptionLay;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RelativeLayout imageLay;

  @NonNull
  public final LocalFontTextView name;

  @NonNull
  public final ScrollView parentLay;

  @NonNull
  public final AppCompatImageView progress;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final LinearLayout videoViewLay;

  @NonNull
  public final LinearLayout youtubeLay;

  @NonNull
  public final YouTubePlayerView youtubeView;

  /**
   * Private; bind calls it only after every lookup succeeded, so none of these fields is ever
   * null.
   */
  private ActivityNewsDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LocalFontTextView dateTv, @NonNull LocalFontTextView description,
      @NonNull CardView descriptionLay, @NonNull RelativeLayout frameLayout,
      @NonNull AppCompatImageView image, @NonNull RelativeLayout imageLay,
      @NonNull LocalFontTextView name, @NonNull ScrollView parentLay,
      @NonNull AppCompatImageView progress, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull Toolbar toolbar, @NonNull VideoView videoView, @NonNull LinearLayout videoViewLay,
      @NonNull LinearLayout youtubeLay, @NonNull YouTubePlayerView youtubeView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.dateTv = dateTv;
    this.description = description;
    this.descriptionLay = descriptionLay;
    this.frameLayout = frameLayout;
    this.image = image;
    this.imageLay = imageLay;
    this.name = name;
    this.parentLay = parentLay;
    this.progress = progress;
    this.swiperefresh = swiperefresh;
    this.toolbar = toolbar;
    this.videoView = videoView;
    this.videoViewLay = videoViewLay;
    this.youtubeLay = youtubeLay;
    this.youtubeView = youtubeView;
  }

  /**
   * Returns the tree root; coordinatorLayout holds the same object.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller gets a detached root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  @CheckResult
  public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but never attaching here lets the root pick up layout params from parent while
    // inflate still returns the root itself, which bind requires.
    View root = inflater.inflate(R.layout.activity_news_details, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @CheckResult
  public static ActivityNewsDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this block to the error path, leaving id set to the ID that
    // was not found.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // The root is cast rather than found by ID; a root of another type throws ClassCastException
      // before date_tv and the later IDs are searched.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.date_tv;
      // findViewById searches rootView and its descendants; a view found under this ID but of a
      // different class throws ClassCastException on assignment instead of being reported as
      // missing.
      LocalFontTextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.description;
      LocalFontTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_lay;
      CardView descriptionLay = rootView.findViewById(id);
      if (descriptionLay == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_lay;
      RelativeLayout imageLay = rootView.findViewById(id);
      if (imageLay == null) {
        break missingId;
      }

      id = R.id.name;
      LocalFontTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.parentLay;
      ScrollView parentLay = rootView.findViewById(id);
      if (parentLay == null) {
        break missingId;
      }

      id = R.id.progress;
      AppCompatImageView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = rootView.findViewById(id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.videoView;
      // Both video views are required: a layout without this VideoView stops here, and one without
      // the YouTubePlayerView stops at youtube_view below.
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.videoView_lay;
      LinearLayout videoViewLay = rootView.findViewById(id);
      if (videoViewLay == null) {
        break missingId;
      }

      id = R.id.youtube_lay;
      LinearLayout youtubeLay = rootView.findViewById(id);
      if (youtubeLay == null) {
        break missingId;
      }

      id = R.id.youtube_view;
      // The last lookup, so its ID is the one reported only when every earlier lookup succeeded
      // and this view alone is absent or null.
      YouTubePlayerView youtubeView = rootView.findViewById(id);
      if (youtubeView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; rootView is cast again for the
      // private root field.
      return new ActivityNewsDetailsBinding((CoordinatorLayout) rootView, appBar, coordinatorLayout,
          dateTv, description, descriptionLay, frameLayout, image, imageLay, name, parentLay,
          progress, swiperefresh, toolbar, videoView, videoViewLay, youtubeLay, youtubeView);
    }
    // The integer ID becomes its package:type/entry resource name, so if the image lookup failed,
    // the message ends in id/image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
