/*
 * Binds the item_city_select layout, a LinearLayout root holding one LocalFontTextView with id
 * city_name. inflate builds the tree, optionally attaches it to the parent, and calls bind, which
 * throws a NullPointerException naming that id if the view is absent.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontTextView;

public final class ItemCitySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalFontTextView cityName;

  private ItemCitySelectBinding(@NonNull LinearLayout rootView,
      @NonNull LocalFontTextView cityName) {
    this.rootView = rootView;
    this.cityName = cityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's root; the parent only provides layout
    // params.
    View root = inflater.inflate(R.layout.item_city_select, parent, false);
    // Attaching needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCitySelectBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.city_name;
      LocalFontTextView cityName = rootView.findViewById(id);
      if (cityName == null) {
        break missingId;
      }

      // The cast runs only after city_name is found. A root that is not a LinearLayout throws a
      // ClassCastException here.
      return new ItemCitySelectBinding((LinearLayout) rootView, cityName);
    }
    // With a single lookup, the only id that can reach this point is city_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
