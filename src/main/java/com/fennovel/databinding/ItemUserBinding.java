/*
 * Binds the item_user layout, whose root is a CardView, to typed fields for its photo, text,
 * button and image views. Callers either inflate through one of the two inflate overloads or pass
 * an existing tree to bind. Both paths end in bind, which checks each required child in a fixed
 * order before constructing the holder. The root is exposed twice, through getRoot and through the
 * public cardView field, and both point to the same object.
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

public final class ItemUserBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CircleImageView customerPhoto;

  @NonNull
  public final RelativeLayout img;

  @NonNull
  public final LocalFontTextView member;

  @NonNull
  public final LinearLayout moreBtn;

  @NonNull
  public final LocalFontTextView name;

  @NonNull
  public final AppCompatImageView progress2;

  private ItemUserBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull CircleImageView customerPhoto, @NonNull RelativeLayout img,
      @NonNull LocalFontTextView member, @NonNull LinearLayout moreBtn,
      @NonNull LocalFontTextView name, @NonNull AppCompatImageView progress2) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.customerPhoto = customerPhoto;
    this.img = img;
    this.member = member;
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
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to derive layout params from, so the root's layout
    // attributes from XML are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user, parent, false);
    // When attachToParent is true and parent is null, this call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as the cardView field, and this cast throws ClassCastException before any
      // lookup if the tree's root is not a CardView.
      CardView cardView = (CardView) rootView;

      id = R.id.customer_photo;
      CircleImageView customerPhoto = (CircleImageView) rootView.findViewById(id);
      if (customerPhoto == null) {
        break missingId;
      }

      id = R.id.img;
      RelativeLayout img = (RelativeLayout) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.member;
      LocalFontTextView member = (LocalFontTextView) rootView.findViewById(id);
      if (member == null) {
        break missingId;
      }

      id = R.id.more_btn;
      LinearLayout moreBtn = (LinearLayout) rootView.findViewById(id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.name;
      LocalFontTextView name = (LocalFontTextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress2;
      AppCompatImageView progress2 = (AppCompatImageView) rootView.findViewById(id);
      if (progress2 == null) {
        break missingId;
      }

      return new ItemUserBinding((CardView) rootView, cardView, customerPhoto, img, member, moreBtn,
          name, progress2);
    }
    // This line is reached only by a break, so id holds the resource whose lookup returned null.
    // getResourceName turns it into a readable name of the form package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
