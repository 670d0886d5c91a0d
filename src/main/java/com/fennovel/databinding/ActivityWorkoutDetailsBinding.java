/*
 * Binds one inflated workout-details layout to typed fields. inflate loads
 * R.layout.activity_workout_details and passes its root to bind. bind looks up each required child
 * by id and hands them all to the private constructor. bind can also be called directly on a tree
 * that was inflated elsewhere. All fields are final and set once, so an instance describes a
 * single inflated tree. The root must be a CoordinatorLayout and every listed id must be present;
 * otherwise bind throws and no binding object is created.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontTextView;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

/**
 * Keeps one reference per required child view, so callers use binding.toolbar instead of repeated
 * lookups. Instances come only from bind, since the constructor is private.
 */
public final class ActivityWorkoutDetailsBinding implements ViewBinding {
  /**
   * This is the same object as coordinatorLayout. It stays private and is exposed through getRoot,
   * which ViewBinding requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ScrollView OfferLay;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Not found by id: bind stores the root view itself here, so this is identical to getRoot().
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LocalFontTextView description;

  @NonNull
  public final LinearLayout descriptionLay;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ProgressBar imageIndicator;

  @NonNull
  public final RelativeLayout imageLay;

  @NonNull
  public final ProgressBar loginProgress;

  @NonNull
  public final LocalFontTextView name;

  @NonNull
  public final LocalFontTextView repeat;

  @NonNull
  public final LinearLayout repeatLay;

  @NonNull
  public final LocalFontTextView rest;

  @NonNull
  public final LinearLayout restLay;

  @NonNull
  public final LocalFontTextView sets;

  @NonNull
  public final LinearLayout setsLay;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final LinearLayout videoViewLay;

  @NonNull
  public final RelativeLayout youtubeLay;

  @NonNull
  public final YouTubePlayerView youtubeView;

  @NonNull
  public final RelativeLayout youtubeViewIcon;

  private ActivityWorkoutDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ScrollView OfferLay, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LocalFontTextView description,
      @NonNull LinearLayout descriptionLay, @NonNull RelativeLayout frameLayout,
      @NonNull AppCompatImageView image, @NonNull ProgressBar imageIndicator,
      @NonNull RelativeLayout imageLay, @NonNull ProgressBar loginProgress,
      @NonNull LocalFontTextView name, @NonNull LocalFontTextView repeat,
      @NonNull LinearLayout repeatLay, @NonNull LocalFontTextView rest,
      @NonNull LinearLayout restLay, @NonNull LocalFontTextView sets,
      @NonNull LinearLayout setsLay, @NonNull Toolbar toolbar, @NonNull VideoView videoView,
      @NonNull LinearLayout videoViewLay, @NonNull RelativeLayout youtubeLay,
      @NonNull YouTubePlayerView youtubeView, @NonNull RelativeLayout youtubeViewIcon) {
    this.rootView = rootView;
    this.OfferLay = OfferLay;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.description = description;
    this.descriptionLay = descriptionLay;
    this.frameLayout = frameLayout;
    this.image = image;
    this.imageIndicator = imageIndicator;
    this.imageLay = imageLay;
    this.loginProgress = loginProgress;
    this.name = name;
    this.repeat = repeat;
    this.repeatLay = repeatLay;
    this.rest = rest;
    this.restLay = restLay;
    this.sets = sets;
    this.setsLay = setsLay;
    this.toolbar = toolbar;
    this.videoView = videoView;
    this.videoViewLay = videoViewLay;
    this.youtubeLay = youtubeLay;
    this.youtubeView = youtubeView;
    this.youtubeViewIcon = youtubeViewIcon;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no parent to take layout params from, so the root's
   * layout_* attributes are not applied.
   */
  @NonNull
  public static ActivityWorkoutDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkoutDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because inflate would otherwise return
    // the parent instead of the layout's own root, and bind needs that root. A non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_workout_details, parent, false);
    // The view is attached by hand after inflation. parent must be non-null whenever
    // attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, bind throws after root has already been added to parent.
    return bind(root);
  }

  /**
   * findViewById searches the root and all its descendants. Each result is cast to the declared
   * local type, so an id that sits on a view of a different class throws ClassCastException
   * instead of taking the missing-view path.
   */
  @NonNull
  public static ActivityWorkoutDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.OfferLay;
      ScrollView OfferLay = rootView.findViewById(id);
      if (OfferLay == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a CoordinatorLayout fails here
      // with ClassCastException, before the remaining lookups run.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.description;
      LocalFontTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_lay;
      LinearLayout descriptionLay = rootView.findViewById(id);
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

      id = R.id.image_indicator;
      ProgressBar imageIndicator = rootView.findViewById(id);
      if (imageIndicator == null) {
        break missingId;
      }

      id = R.id.image_lay;
      RelativeLayout imageLay = rootView.findViewById(id);
      if (imageLay == null) {
        break missingId;
      }

      id = R.id.login_progress;
      ProgressBar loginProgress = rootView.findViewById(id);
      if (loginProgress == null) {
        break missingId;
      }

      id = R.id.name;
      LocalFontTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.repeat;
      LocalFontTextView repeat = rootView.findViewById(id);
      if (repeat == null) {
        break missingId;
      }

      id = R.id.repeat_lay;
      LinearLayout repeatLay = rootView.findViewById(id);
      if (repeatLay == null) {
        break missingId;
      }

      id = R.id.rest;
      LocalFontTextView rest = rootView.findViewById(id);
      if (rest == null) {
        break missingId;
      }

      id = R.id.rest_lay;
      LinearLayout restLay = rootView.findViewById(id);
      if (restLay == null) {
        break missingId;
      }

      id = R.id.sets;
      LocalFontTextView sets = rootView.findViewById(id);
      if (sets == null) {
        break missingId;
      }

      id = R.id.sets_lay;
      LinearLayout setsLay = rootView.findViewById(id);
      if (setsLay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.videoView;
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
      RelativeLayout youtubeLay = rootView.findViewById(id);
      if (youtubeLay == null) {
        break missingId;
      }

      id = R.id.youtube_view;
      YouTubePlayerView youtubeView = rootView.findViewById(id);
      if (youtubeView == null) {
        break missingId;
      }

      id = R.id.youtube_view_icon;
      RelativeLayout youtubeViewIcon = rootView.findViewById(id);
      if (youtubeViewIcon == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded. The same root object is passed twice, as
      // rootView and as coordinatorLayout.
      return new ActivityWorkoutDetailsBinding((CoordinatorLayout) rootView, OfferLay, appBar,
          coordinatorLayout, description, descriptionLay, frameLayout, image, imageIndicator,
          imageLay, loginProgress, name, repeat, repeatLay, rest, restLay, sets, setsLay, toolbar,
          videoView, videoViewLay, youtubeLay, youtubeView, youtubeViewIcon);
    }
    // getResourceName gives the package:type/entry form, so a missing toolbar is reported with an
    // id ending in :id/toolbar instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported. For example, with both name and sets
    // absent, the message names name, because sets is never reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
