/*
 * Gives typed handles to the views of the dialog_barcode layout, whose root is a
 * CoordinatorLayout. The inflate overloads build the tree from the layout resource and pass its
 * root to bind. bind checks fourteen ids in a fixed order and throws on the first one that is
 * absent. It takes the coordinatorLayout field straight from the root and treats one view as
 * optional, so that field alone may be null. Every reference is set once in the private
 * constructor, and no other state is kept.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontTextView;

public final class DialogBarcodeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView barcodeImage;

  @NonNull
  public final LinearLayout barcodeLay;

  @NonNull
  public final LocalFontTextView barcodeText;

  @NonNull
  public final FloatingActionButton close;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LocalFontTextView customerName;

  @NonNull
  public final AppCompatImageView customerPhoto;

  @NonNull
  public final LocalFontTextView expireAt;

  @NonNull
  public final LocalFontTextView expireAtLay;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final LocalFontTextView memberSince;

  @NonNull
  public final LocalFontTextView memberSinceLay;

  @NonNull
  public final LocalFontTextView memberType;

  @NonNull
  public final LocalFontTextView memberTypeLay;

  /**
   * The only nullable handle; callers must null-check it because bind accepts a layout that lacks
   * this id.
   */
  @Nullable
  public final View view;

  @NonNull
  public final AppCompatImageView walletPhoto;

  private DialogBarcodeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView barcodeImage, @NonNull LinearLayout barcodeLay,
      @NonNull LocalFontTextView barcodeText, @NonNull FloatingActionButton close,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LocalFontTextView customerName,
      @NonNull AppCompatImageView customerPhoto, @NonNull LocalFontTextView expireAt,
      @NonNull LocalFontTextView expireAtLay, @NonNull RelativeLayout frameLayout,
      @NonNull LocalFontTextView memberSince, @NonNull LocalFontTextView memberSinceLay,
      @NonNull LocalFontTextView memberType, @NonNull LocalFontTextView memberTypeLay,
      @Nullable View view, @NonNull AppCompatImageView walletPhoto) {
    this.rootView = rootView;
    this.barcodeImage = barcodeImage;
    this.barcodeLay = barcodeLay;
    this.barcodeText = barcodeText;
    this.close = close;
    this.coordinatorLayout = coordinatorLayout;
    this.customerName = customerName;
    this.customerPhoto = customerPhoto;
    this.expireAt = expireAt;
    this.expireAtLay = expireAtLay;
    this.frameLayout = frameLayout;
    this.memberSince = memberSince;
    this.memberSinceLay = memberSinceLay;
    this.memberType = memberType;
    this.memberTypeLay = memberTypeLay;
    this.view = view;
    this.walletPhoto = walletPhoto;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same object held in coordinatorLayout, since bind fills both from the root view.
    return rootView;
  }

  @NonNull
  public static DialogBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root for bind rather than the
    // parent. A given parent is still used to build matching layout params for that root.
    View root = inflater.inflate(R.layout.dialog_barcode, parent, false);
    // A true flag needs a non-null parent, because the add is made here by hand after inflating.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBarcodeBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Ids are checked in this order, so when several are missing only the earliest in the sequence
    // is named in the exception.
    missingId: {
      id = R.id.barcode_image;
      ImageView barcodeImage = rootView.findViewById(id);
      if (barcodeImage == null) {
        break missingId;
      }

      id = R.id.barcode_lay;
      LinearLayout barcodeLay = rootView.findViewById(id);
      if (barcodeLay == null) {
        break missingId;
      }

      id = R.id.barcode_text;
      LocalFontTextView barcodeText = rootView.findViewById(id);
      if (barcodeText == null) {
        break missingId;
      }

      id = R.id.close;
      FloatingActionButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast. Because the cast comes after four checks, a root
      // that is not a CoordinatorLayout throws ClassCastException only if barcode_image through
      // close were all found; otherwise the missing-id exception wins.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.customer_name;
      LocalFontTextView customerName = rootView.findViewById(id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.customer_photo;
      AppCompatImageView customerPhoto = rootView.findViewById(id);
      if (customerPhoto == null) {
        break missingId;
      }

      id = R.id.expireAt;
      LocalFontTextView expireAt = rootView.findViewById(id);
      if (expireAt == null) {
        break missingId;
      }

      id = R.id.expireAt_lay;
      LocalFontTextView expireAtLay = rootView.findViewById(id);
      if (expireAtLay == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.memberSince;
      LocalFontTextView memberSince = rootView.findViewById(id);
      if (memberSince == null) {
        break missingId;
      }

      id = R.id.memberSince_lay;
      LocalFontTextView memberSinceLay = rootView.findViewById(id);
      if (memberSinceLay == null) {
        break missingId;
      }

      id = R.id.memberType;
      LocalFontTextView memberType = rootView.findViewById(id);
      if (memberType == null) {
        break missingId;
      }

      id = R.id.memberType_lay;
      LocalFontTextView memberTypeLay = rootView.findViewById(id);
      if (memberTypeLay == null) {
        break missingId;
      }

      // Optional: not present in every layout variant.
      View view = rootView.findViewById(R.id.view);

      // The optional lookup above never assigned id, so a break from here on names wallet_photo
      // and never the optional view.
      id = R.id.wallet_photo;
      AppCompatImageView walletPhoto = rootView.findViewById(id);
      if (walletPhoto == null) {
        break missingId;
      }

      // rootView and coordinatorLayout refer to the same object, so the binding stores the root
      // under two names.
      return new DialogBarcodeBinding((CoordinatorLayout) rootView, barcodeImage, barcodeLay,
          barcodeText, close, coordinatorLayout, customerName, customerPhoto, expireAt, expireAtLay,
          frameLayout, memberSince, memberSinceLay, memberType, memberTypeLay, view, walletPhoto);
    }
    // getResourceName gives the package:type/entry form, so a missing memberType_lay, for example,
    // yields a message ending in id/memberType_lay.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull promise of bind and both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
