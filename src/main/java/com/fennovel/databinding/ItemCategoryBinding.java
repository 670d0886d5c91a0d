/*
 * Binds the item_category layout, a CardView root holding one LinearLayout and two
 * LocalFontTextViews, into final public fields. inflate builds the tree without attaching it,
 * optionally adds it to the parent, and then calls bind. bind checks each required id in turn and
 * throws a NullPointerException with the resource name of the first one that is absent.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontTextView;

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * bind sets this to the root itself, so it and getRoot return the same CardView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout moreBtn;

  @NonNull
  public final LocalFontTextView name;

  @NonNull
  public final LocalFontTextView points;

  private ItemCategoryBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull LinearLayout moreBtn, @NonNull LocalFontTextView name,
      @NonNull LocalFontTextView points) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.moreBtn = moreBtn;
    this.name = name;
    this.points = points;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Passing false keeps inflate returning the layout's
    // own root, which bind then casts.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    // addView on a null parent throws, so attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    CardView cardView = (CardView) rootView;

    int id;
    // Lookups run in the order more_btn, name, points. If two are missing, only the first is
    // reported.
    missingId: {
      id = R.id.more_btn;
      LinearLayout moreBtn = rootView.findViewById(id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.name;
      LocalFontTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.points;
      LocalFontTextView points = rootView.findViewById(id);
      if (points == null) {
        break missingId;
      }

      // The root was already cast to CardView before the lookups, so a root of another type fails
      // with a ClassCastException before any id is checked.
      return new ItemCategoryBinding((CardView) rootView, cardView, moreBtn, name, points);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
