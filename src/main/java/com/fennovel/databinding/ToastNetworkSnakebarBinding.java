/*
 * Inflates the toast_network_snakebar layout, whose root must be a RelativeLayout, and finds one
 * LocalFontTextView beneath it by id. inflate hands the root to bind, and bind is the only path to
 * the private constructor, so the text field is set only when the lookup succeeds.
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

public final class ToastNetworkSnakebarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LocalFontTextView text;

  private ToastNetworkSnakebarBinding(@NonNull RelativeLayout rootView,
      @NonNull LocalFontTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastNetworkSnakebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastNetworkSnakebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_network_snakebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastNetworkSnakebarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // With a single lookup, any break means text is absent and id still holds R.id.text for the
    // message below.
    missingId: {
      id = R.id.text;
      LocalFontTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a layout whose root is not a RelativeLayout fails here
      // with ClassCastException rather than with the missing-view error.
      return new ToastNetworkSnakebarBinding((RelativeLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
