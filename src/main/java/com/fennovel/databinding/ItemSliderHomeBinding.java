/*
 * Gives typed access to the item_slider_home layout, a FrameLayout root holding an image view and
 * a progress bar. It looks up the same banner and loading_indicator ids as ItemSliderBinding, so
 * the two differ only in which layout inflate loads. Both inflate overloads end in bind, which
 * builds the binding or throws naming the first missing id.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.fennovel.R;

public final class ItemSliderHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView banner;

  @NonNull
  public final ProgressBar loadingIndicator;

  private ItemSliderHomeBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView banner,
      @NonNull ProgressBar loadingIndicator) {
    this.rootView = rootView;
    this.banner = banner;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSliderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSliderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the root view is returned; parent only supplies layout
    // params, and addView below needs it to be non-null.
    View root = inflater.inflate(R.layout.item_slider_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSliderHomeBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.banner;
      AppCompatImageView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // Reached only when both children were found; a root that is not a FrameLayout throws
      // ClassCastException at this cast.
      return new ItemSliderHomeBinding((FrameLayout) rootView, banner, loadingIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
