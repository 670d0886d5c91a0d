/*
 * Inflates the toolbar_title_classes layout and finds two LocalFontTextView children by id under
 * its RelativeLayout root. bind performs both lookups and only then calls the private constructor,
 * while inflate just creates the tree and delegates to bind.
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

public final class ToolbarTitleClassesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LocalFontTextView editClass;

  @NonNull
  public final LocalFontTextView title;

  /**
   * Both text parameters share a type, so the argument order in bind must match this signature;
   * swapping them compiles but binds each field to the other view.
   */
  private ToolbarTitleClassesBinding(@NonNull RelativeLayout rootView,
      @NonNull LocalFontTextView editClass, @NonNull LocalFontTextView title) {
    this.rootView = rootView;
    this.editClass = editClass;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTitleClassesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTitleClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root the parent's layout params; addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_title_classes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTitleClassesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      // edit_class is looked up first, so if both views are missing the error names edit_class and
      // title is never searched.
      id = R.id.edit_class;
      LocalFontTextView editClass = rootView.findViewById(id);
      if (editClass == null) {
        break missingId;
      }

      id = R.id.title;
      LocalFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ToolbarTitleClassesBinding((RelativeLayout) rootView, editClass, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
