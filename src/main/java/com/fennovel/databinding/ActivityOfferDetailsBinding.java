/*
 * Builds one object that holds the views of the activity_offer_details layout, one public final
 * field per view with a required id. Both inflate methods inflate that layout and end in bind, and
 * a tree that is already inflated can go straight to bind. bind looks up eighteen ids in a fixed
 * order and takes the root itself as coordinatorLayout. It returns a binding only when every
 * lookup succeeds, so a caller never sees a partly filled instance.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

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

public final class ActivityOfferDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout OfferLay;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LocalFontTextView dateTv;

  @NonNull
  public final CardView descLay;

  @NonNull
  public final LocalFontTextView description;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView imageIndicator;

  @NonNull
  public final RelativeLayout imageLay;

  @NonNull
  public final LocalFontTextView name;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LocalFontTextView valid;

  @NonNull
  public final RelativeLayout validLay;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final LinearLayout videoViewLay;

  @NonNull
  public final LinearLayout youtubeLay;

  @NonNull
  public final YouTubePlayerView youtubeView;

  /**
   * Private, so instances come only from bind, which passes only views it has found and checked
   * for null.
   */
  private ActivityOfferDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout OfferLay, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LocalFontTextView dateTv,
      @NonNull CardView descLay, @NonNull LocalFontTextView description,
      @NonNull RelativeLayout frameLayout, @NonNull AppCompatImageView image,
      @NonNull AppCompatImageView imageIndicator, @NonNull RelativeLayout imageLay,
      @NonNull LocalFontTextView name, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull Toolbar toolbar, @NonNull LocalFontTextView valid,
      @NonNull RelativeLayout validLay, @NonNull VideoView videoView,
      @NonNull LinearLayout videoViewLay, @NonNull LinearLayout youtubeLay,
      @NonNull YouTubePlayerView youtubeView) {
    this.rootView = rootView;
    this.OfferLay = OfferLay;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.dateTv = dateTv;
    this.descLay = descLay;
    this.description = description;
    this.frameLayout = frameLayout;
    this.image = image;
    this.imageIndicator = imageIndicator;
    this.imageLay = imageLay;
    this.name = name;
    this.swiperefresh = swiperefresh;
    this.toolbar = toolbar;
    this.valid = valid;
    this.validLay = validLay;
    this.videoView = videoView;
    this.videoViewLay = videoViewLay;
    this.youtubeLay = youtubeLay;
    this.youtubeView = youtubeView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent; the caller places getRoot() into the screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params, with attach set to false, so inflate
    // returns the layout's own root rather than the parent, and bind gets that root either way.
    View root = inflater.inflate(R.layout.activity_offer_details, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfferDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The block can only end by returning or by a break, so reaching the code after it means id
    // still holds the id of the first view that was not found.
    missingId: {
      id = R.id.OfferLay;
      LinearLayout OfferLay = rootView.findViewById(id);
      if (OfferLay == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // The cast comes after the OfferLay and app_bar checks, so when either of those is missing
      // the error is the NullPointerException below, even if the root has the wrong type.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.date_tv;
      LocalFontTextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.desc_lay;
      CardView descLay = rootView.findViewById(id);
      if (descLay == null) {
        break missingId;
      }

      id = R.id.description;
      LocalFontTextView description = rootView.findViewById(id);
      if (description == null) {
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
      AppCompatImageView imageIndicator = rootView.findViewById(id);
      if (imageIndicator == null) {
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

      id = R.id.valid;
      LocalFontTextView valid = rootView.findViewById(id);
      if (valid == null) {
        break missingId;
      }

      id = R.id.valid_lay;
      RelativeLayout validLay = rootView.findViewById(id);
      if (validLay == null) {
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
      LinearLayout youtubeLay = rootView.findViewById(id);
      if (youtubeLay == null) {
        break missingId;
      }

      id = R.id.youtube_view;
      YouTubePlayerView youtubeView = rootView.findViewById(id);
      if (youtubeView == null) {
        break missingId;
      }

      // The root goes in twice, once as rootView and once as coordinatorLayout.
      return new ActivityOfferDetailsBinding((CoordinatorLayout) rootView, OfferLay, appBar,
          coordinatorLayout, dateTv, descLay, description, frameLayout, image, imageIndicator,
          imageLay, name, swiperefresh, toolbar, valid, validLay, videoView, videoViewLay,
          youtubeLay, youtubeView);
    }
    // Example: if date_tv is absent, OfferLay and app_bar are found, id is left at R.id.date_tv,
    // and getResourceName gives its full name in the package:id/date_tv form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by this exception rather than by a null field, so every public
    // field is non-null once bind returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
