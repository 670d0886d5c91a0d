/*
 * Binds the splash layout, a RelativeLayout root holding an internet_lay container and a progress
 * image. The inflate methods build the layout and pass it to bind. bind looks up both views in
 * order and returns the holder only when both exist; otherwise it throws naming the missing id.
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
import androidx.viewbinding.ViewBinding;

import com.fennovel.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout internetLay;

  @NonNull
  public final AppCompatImageView progress;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout internetLay, @NonNull AppCompatImageView progress) {
    this.rootView = rootView;
    this.internetLay = internetLay;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root and any attaching is done by
    // hand next.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // Runs only on request, so parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so if both views are missing, only internet_lay is named in the exception.
      id = R.id.internet_lay;
      LinearLayout internetLay = rootView.findViewById(id);
      if (internetLay == null) {
        break missingId;
      }

      id = R.id.progress;
      AppCompatImageView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass, so a non-RelativeLayout root throws
      // ClassCastException here.
      return new ActivitySplashBinding((RelativeLayout) rootView, internetLay, progress);
    }
    // id holds the failed lookup, and getResourceName turns it into its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
