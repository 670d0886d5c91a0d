/*
 * Binds the item_offer card layout: it finds the date, name, image, progress image, more button
 * and image container once and keeps them in final fields. The inflate overloads create the tree
 * and hand it to bind. bind looks up each id in turn and throws on the first one that is missing,
 * so a returned binding has no null fields. Nothing else is stored.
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

public final class ItemOfferBinding implements ViewBinding {
  /**
   * bind casts the root to CardView. A layout whose top element is not a card throws
   * ClassCastException after the six lookups.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LocalFontTextView dateTv;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayout moreBtn;

  @NonNull
  public final LocalFontTextView name;

  /**
   * Looked up as a RelativeLayout. A view of another type under offer_image_lay fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final RelativeLayout offerImageLay;

  @NonNull
  public final AppCompatImageView progress;

  private ItemOfferBinding(@NonNull CardView rootView, @NonNull LocalFontTextView dateTv,
      @NonNull AppCompatImageView image, @NonNull LinearLayout moreBtn,
      @NonNull LocalFontTextView name, @NonNull RelativeLayout offerImageLay,
      @NonNull AppCompatImageView progress) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.image = image;
    this.moreBtn = moreBtn;
    this.name = name;
    this.offerImageLay = offerImageLay;
    this.progress = progress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is false. The addView below
    // attaches the root when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfferBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with the id of the missing view.
    int id;
    // The lookup order is date_tv, image, more_btn, name, offer_image_lay, progress. If more_btn
    // is missing, id is left at R.id.more_btn, and the three lookups after it are skipped.
    missingId: {
      id = R.id.date_tv;
      LocalFontTextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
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

      id = R.id.offer_image_lay;
      RelativeLayout offerImageLay = rootView.findViewById(id);
      if (offerImageLay == null) {
        break missingId;
      }

      id = R.id.progress;
      AppCompatImageView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      return new ItemOfferBinding((CardView) rootView, dateTv, image, moreBtn, name, offerImageLay,
          progress);
    }
    // The stored int id is turned into its full package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
