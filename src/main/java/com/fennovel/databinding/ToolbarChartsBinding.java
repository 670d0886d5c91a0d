/*
 * Inflates the toolbar_charts layout with a RelativeLayout root and finds a LocalFontTextView
 * title and a LinearLayout by id beneath it. The three-argument inflate hands the inflated root to
 * bind, which verifies both lookups before invoking the private constructor, so neither field is
 * null in a returned instance.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontTextView;

public final class ToolbarChartsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LocalFontTextView title;

  @NonNull
  public final LinearLayout toolbarProgress;

  private ToolbarChartsBinding(@NonNull RelativeLayout rootView, @NonNull LocalFontTextView title,
      @NonNull LinearLayout toolbarProgress) {
    this.rootView = rootView;
    this.title = title;
    this.toolbarProgress = toolbarProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarChartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its layout params during inflation, but the root is attached only by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_charts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarChartsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // If both views are absent the message names title, since its check breaks first and
    // toolbarProgress is never searched.
    missingId: {
      id = R.id.title;
      LocalFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbarProgress;
      LinearLayout toolbarProgress = rootView.findViewById(id);
      if (toolbarProgress == null) {
        break missingId;
      }

      return new ToolbarChartsBinding((RelativeLayout) rootView, title, toolbarProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
