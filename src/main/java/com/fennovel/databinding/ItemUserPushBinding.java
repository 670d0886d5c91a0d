/*
 * Binds the item_user_push layout, a CardView row with a circular customer photo, a separate
 * customer_photo_selected image, a name label, and further image and layout views. bind is the
 * single place where views are resolved. It checks five children in order and either returns a
 * fully populated holder or throws, naming the first absent id.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontTextView;
import com.fennovel.utilities.CircleImageView;

public final class ItemUserPushBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CircleImageView customerPhoto;

  @NonNull
  public final AppCompatImageView customerPhotoSelected;

  @NonNull
  public final RelativeLayout img;

  @NonNull
  public final LocalFontTextView name;

  @NonNull
  public final AppCompatImageView progress2;

  private ItemUserPushBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull CircleImageView customerPhoto,
      @NonNull AppCompatImageView customerPhotoSelected, @NonNull RelativeLayout img,
      @NonNull LocalFontTextView name, @NonNull AppCompatImageView progress2) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.customerPhoto = customerPhoto;
    this.customerPhotoSelected = customerPhotoSelected;
    this.img = img;
    this.name = name;
    this.progress2 = progress2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserPushBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached item with no parent, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the returned view is always the inflated
    // item rather than the parent. bind relies on this when it casts the root to CardView.
    View root = inflater.inflate(R.layout.item_user_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserPushBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed for cardView because it is the root. If the root is not a CardView,
      // this line throws before any child is checked.
      CardView cardView = (CardView) rootView;

      id = R.id.customer_photo;
      CircleImageView customerPhoto = (CircleImageView) rootView.findViewById(id);
      if (customerPhoto == null) {
        break missingId;
      }

      // Both photo views are required, so a layout that keeps customer_photo but drops
      // customer_photo_selected fails here even though the first lookup succeeded.
      id = R.id.customer_photo_selected;
      AppCompatImageView customerPhotoSelected = (AppCompatImageView) rootView.findViewById(id);
      if (customerPhotoSelected == null) {
        break missingId;
      }

      id = R.id.img;
      RelativeLayout img = (RelativeLayout) rootView.findViewById(id);
      if (img == null) {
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

      return new ItemUserPushBinding((CardView) rootView, cardView, customerPhoto,
          customerPhotoSelected, img, name, progress2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
