/*
 * Gives typed access to the item_team_select layout, a CardView root with five required children.
 * Its ids image, imgLay, more_btn, name and progress2 are the same ones ItemTeamBinding looks up,
 * without job and price. Both inflate overloads end in bind, which casts the root, checks each
 * child in order and either builds the binding or throws naming the first missing id.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontTextView;
import com.fennovel.utilities.CircleImageView;

public final class ItemTeamSelectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, since bind passes the cast root for both arguments.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final RelativeLayout imgLay;

  @NonNull
  public final LinearLayout moreBtn;

  @NonNull
  public final LocalFontTextView name;

  @NonNull
  public final AppCompatImageView progress2;

  private ItemTeamSelectBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull CircleImageView image, @NonNull RelativeLayout imgLay,
      @NonNull LinearLayout moreBtn, @NonNull LocalFontTextView name,
      @NonNull AppCompatImageView progress2) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.image = image;
    this.imgLay = imgLay;
    this.moreBtn = moreBtn;
    this.name = name;
    this.progress2 = progress2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result has no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root itself is returned; attaching happens by addView, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_team_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamSelectBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    CardView cardView = (CardView) rootView;

    int id;
    // Because the root was cast first, a non-CardView root throws ClassCastException before any of
    // the five ids is checked.
    missingId: {
      id = R.id.image;
      CircleImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imgLay;
      RelativeLayout imgLay = rootView.findViewById(id);
      if (imgLay == null) {
        break missingId;
      }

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

      id = R.id.progress2;
      AppCompatImageView progress2 = rootView.findViewById(id);
      if (progress2 == null) {
        break missingId;
      }

      return new ItemTeamSelectBinding((CardView) rootView, cardView, image, imgLay, moreBtn, name,
          progress2);
    }
    // The reported name is the first failure in check order, e.g. imgLay when both imgLay and name
    // are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
