/*
 * Gives typed access to the views of the item_service layout, whose root is a CardView. Both
 * inflate overloads end in bind, which looks up each required child by id in a fixed order and
 * builds the binding only when all three are present; otherwise it throws with the first missing
 * id. Instances hold nothing but final view references.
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

public final class ItemServiceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout moreBtn;

  @NonNull
  public final LocalFontTextView name;

  @NonNull
  public final LocalFontTextView points;

  private ItemServiceBinding(@NonNull CardView rootView, @NonNull CardView cardView,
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
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root view, not the parent, comes back, while parent still supplies
    // layout params; the view is then added by hand, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    CardView cardView = (CardView) rootView;

    int id;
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

      return new ItemServiceBinding((CardView) rootView, cardView, moreBtn, name, points);
    }
    // Check order decides what is reported: if more_btn and name are both absent, more_btn is
    // named because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
