/*
 * Wraps the item_country layout in one object of final view fields: a LinearLayout root with two
 * LocalFontTextView children and one AppCompatImageView. The inflate methods and bind share one
 * path. inflate produces the root, and bind looks up the three children, then builds the binding
 * or throws for the first absent one.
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

public final class ItemCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalFontTextView countryCode;

  @NonNull
  public final AppCompatImageView countryFlag;

  @NonNull
  public final LocalFontTextView countryName;

  private ItemCountryBinding(@NonNull LinearLayout rootView,
      @NonNull LocalFontTextView countryCode, @NonNull AppCompatImageView countryFlag,
      @NonNull LocalFontTextView countryName) {
    this.rootView = rootView;
    this.countryCode = countryCode;
    this.countryFlag = countryFlag;
    this.countryName = countryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the item root. A non-null
    // parent only provides layout params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in the order country_code, country_flag, country_name. The first one that
    // returns null breaks to the throw with id still set to that view, so only one missing view is
    // ever named.
    missingId: {
      id = R.id.country_code;
      LocalFontTextView countryCode = rootView.findViewById(id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.country_flag;
      AppCompatImageView countryFlag = rootView.findViewById(id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.country_name;
      LocalFontTextView countryName = rootView.findViewById(id);
      if (countryName == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all lookups. A root of another type therefore surfaces as
      // ClassCastException only once every child has been found.
      return new ItemCountryBinding((LinearLayout) rootView, countryCode, countryFlag, countryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
