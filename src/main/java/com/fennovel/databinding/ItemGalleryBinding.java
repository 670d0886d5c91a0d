/*
 * Exposes the views of the item_gallery layout, whose root is a CardView, as final fields. inflate
 * builds the view tree and forwards its root to bind, and bind may also be called directly on a
 * view from elsewhere. bind finds four children by id in a set order, then returns the binding or
 * throws for the first one not found.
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
import com.fennovel.utilities.SquareImageView;

public final class ItemGalleryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final SquareImageView image;

  @NonNull
  public final RelativeLayout imgLay;

  @NonNull
  public final LinearLayout moreBtn;

  @NonNull
  public final AppCompatImageView progress2;

  private ItemGalleryBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull SquareImageView image, @NonNull RelativeLayout imgLay,
      @NonNull LinearLayout moreBtn, @NonNull AppCompatImageView progress2) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.image = image;
    this.imgLay = imgLay;
    this.moreBtn = moreBtn;
    this.progress2 = progress2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the parent shape the root's layout
    // params without adding it. Adding is left to the check below, so bind receives the item root
    // and not the parent.
    View root = inflater.inflate(R.layout.item_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cardView field is the root view cast, not a looked-up child, so it equals getRoot. A
      // root that is not a CardView throws ClassCastException here, before any lookup.
      CardView cardView = (CardView) rootView;

      id = R.id.image;
      SquareImageView image = rootView.findViewById(id);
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

      id = R.id.progress2;
      AppCompatImageView progress2 = rootView.findViewById(id);
      if (progress2 == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, which the NonNull fields rely on.
      return new ItemGalleryBinding((CardView) rootView, cardView, image, imgLay, moreBtn,
          progress2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
