/*
 * Binds the item_plans_days_select card: it finds the day text view and keeps both it and the root
 * card in final fields. The inflate overloads create the tree and pass it to bind. bind searches
 * for the day view and throws if it is missing. An instance holds nothing else.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontTextView;

public final class ItemPlansDaysSelectBinding implements ViewBinding {
  /**
   * The same card object is also stored in parentLay, so both fields reach one view.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LocalFontTextView day;

  @NonNull
  public final CardView parentLay;

  private ItemPlansDaysSelectBinding(@NonNull CardView rootView, @NonNull LocalFontTextView day,
      @NonNull CardView parentLay) {
    this.rootView = rootView;
    this.day = day;
    this.parentLay = parentLay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlansDaysSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlansDaysSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params. Attaching is done by addView only when asked,
    // and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_plans_days_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlansDaysSelectBinding bind(@NonNull View rootView) {
    // Only one id is searched, so when the lookup fails, id is R.id.day and the message names that
    // view.
    int id;
    missingId: {
      id = R.id.day;
      LocalFontTextView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      // The root card itself is exposed as parentLay.
      CardView parentLay = (CardView) rootView;

      // The cast is repeated here. A root that is not a CardView throws ClassCastException before
      // anything is built.
      return new ItemPlansDaysSelectBinding((CardView) rootView, day, parentLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
