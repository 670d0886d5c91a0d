/*
 * Binds the notification details layout to one object of final view fields. inflate builds the
 * view tree and then defers to bind. bind finds every required child by id, in a fixed order, and
 * only then calls the private constructor. Callers either get a binding whose thirteen view fields
 * are all set, or a NullPointerException that names the first missing id. The root doubles as the
 * coordinatorLayout field, so both that field and getRoot refer to the same CoordinatorLayout.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontTextView;

public final class ActivityNotificationsDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object stored in the public
   * coordinatorLayout field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ScrollView OfferLay;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LocalFontTextView body;

  @NonNull
  public final LinearLayout clickLay;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LocalFontTextView dateTv;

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
  public final LocalFontTextView text;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNotificationsDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ScrollView OfferLay, @NonNull AppBarLayout appBar, @NonNull LocalFontTextView body,
      @NonNull LinearLayout clickLay, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LocalFontTextView dateTv, @NonNull RelativeLayout frameLayout,
      @NonNull AppCompatImageView image, @NonNull ProgressBar imageIndicator,
      @NonNull RelativeLayout imageLay, @NonNull ProgressBar loginProgress,
      @NonNull LocalFontTextView text, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.OfferLay = OfferLay;
    this.appBar = appBar;
    this.body = body;
    this.clickLay = clickLay;
    this.coordinatorLayout = coordinatorLayout;
    this.dateTv = dateTv;
    this.frameLayout = frameLayout;
    this.image = image;
    this.imageIndicator = imageIndicator;
    this.imageLay = imageLay;
    this.loginProgress = loginProgress;
    this.text = text;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attaching, so the root
    // has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is fixed at false, so the inflater never attaches; a given parent only
    // shapes the root's layout params. Attaching is done by hand below, which means attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_notifications_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each step assigns id before the lookup, so when a find returns null and breaks out, id names
    // exactly that view. Views checked earlier in the order are simply dropped.
    missingId: {
      // findViewById can match the root or any descendant. If two views share an id, only the
      // first one found is bound.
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

      id = R.id.body;
      LocalFontTextView body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.clickLay;
      LinearLayout clickLay = rootView.findViewById(id);
      if (clickLay == null) {
        break missingId;
      }

      // No lookup here, so id keeps R.id.clickLay from the step before. This does not matter,
      // because the cast itself throws a ClassCastException if the root is some other type.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.date_tv;
      LocalFontTextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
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

      id = R.id.text;
      LocalFontTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityNotificationsDetailsBinding((CoordinatorLayout) rootView, OfferLay, appBar,
          body, clickLay, coordinatorLayout, dateTv, frameLayout, image, imageIndicator, imageLay,
          loginProgress, text, toolbar);
    }
    // Example: with image_lay absent, the lookups through imageIndicator succeed, the break leaves
    // id at R.id.image_lay, and the message ends in a resource name of the form
    // package:id/image_lay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
