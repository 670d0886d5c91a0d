/*
 * Inflates the toolbar_title_meal layout and finds two LocalFontTextView children by id under its
 * RelativeLayout root. inflate delegates to bind, which returns an instance only when both lookups
 * succeed and otherwise throws naming the first missing id.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontTextView;

public final class ToolbarTitleMealBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LocalFontTextView addItem;

  @NonNull
  public final LocalFontTextView title;

  /**
   * Both text parameters share a type, so the argument order in bind must match this signature;
   * swapping addItem and title compiles but binds each field to the other view.
   */
  private ToolbarTitleMealBinding(@NonNull RelativeLayout rootView,
      @NonNull LocalFontTextView addItem, @NonNull LocalFontTextView title) {
    this.rootView = rootView;
    this.addItem = addItem;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTitleMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTitleMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent during inflation but is attached only by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_title_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTitleMealBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.addItem;
      LocalFontTextView addItem = rootView.findViewById(id);
      if (addItem == null) {
        break missingId;
      }

      id = R.id.title;
      LocalFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ToolbarTitleMealBinding((RelativeLayout) rootView, addItem, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
