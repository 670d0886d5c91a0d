/*
 * Inflates the toolbar_search_transparent layout and finds a LinearLayout and an androidx
 * SearchView by id under its LinearLayout root. Callers get an instance only from bind, directly
 * or through inflate, and bind builds it only after both lookups return views.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;

import com.fennovel.R;

public final class ToolbarSearchTransparentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * search and the root share the LinearLayout type, so keep their constructor arguments in order;
   * a swap would compile but point each at the wrong view.
   */
  @NonNull
  public final LinearLayout search;

  @NonNull
  public final SearchView searchView;

  private ToolbarSearchTransparentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout search, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.search = search;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSearchTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSearchTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root the parent's layout params;
    // addView below requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_search_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSearchTransparentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.search;
      LinearLayout search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchView;
      // The result is typed as the androidx SearchView, so a platform android.widget.SearchView
      // under this id would pass the null check but fail with ClassCastException.
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      return new ToolbarSearchTransparentBinding((LinearLayout) rootView, search, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
