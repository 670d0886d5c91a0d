/*
 * Inflates the toolbar_title_setting layout and finds an AppCompatImageView and a
 * LocalFontTextView by id under its LinearLayout root. Each instance comes from bind, reached
 * directly or through inflate, and bind builds one only after both views are found.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontTextView;

public final class ToolbarTitleSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView settings;

  @NonNull
  public final LocalFontTextView title;

  private ToolbarTitleSettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView settings, @NonNull LocalFontTextView title) {
    this.rootView = rootView;
    this.settings = settings;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTitleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTitleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root the parent's layout params;
    // addView below throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.toolbar_title_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTitleSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // settings is checked first, so with both views missing the error names settings; a view of
    // the wrong class under either id fails at its assignment with ClassCastException instead.
    missingId: {
      id = R.id.settings;
      AppCompatImageView settings = rootView.findViewById(id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.title;
      LocalFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ToolbarTitleSettingBinding((LinearLayout) rootView, settings, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
