/*
 * Holds typed references to the views of the item_class_user layout, whose root is a CardView.
 * Callers either inflate the layout through one of the two inflate methods, both of which end in
 * bind, or pass an already inflated view straight to bind. bind looks up eight child views by id
 * in a fixed order. It builds the binding only when all eight are found, and otherwise throws
 * naming the first missing id. The returned object keeps the root and each child in final fields,
 * so a list row can reuse them without further lookups.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontTextView;
import com.fennovel.utilities.CircleImageView;

public final class ItemClassUserBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LocalFontTextView approveBtn;

  @NonNull
  public final LocalFontTextView cancelBtn;

  @NonNull
  public final LinearLayout controlLay;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final RelativeLayout img;

  @NonNull
  public final LocalFontTextView member;

  @NonNull
  public final LocalFontTextView name;

  @NonNull
  public final ProgressBar progress;

  private ItemClassUserBinding(@NonNull CardView rootView, @NonNull LocalFontTextView approveBtn,
      @NonNull LocalFontTextView cancelBtn, @NonNull LinearLayout controlLay,
      @NonNull CircleImageView image, @NonNull RelativeLayout img,
      @NonNull LocalFontTextView member, @NonNull LocalFontTextView name,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.approveBtn = approveBtn;
    this.cancelBtn = cancelBtn;
    this.controlLay = controlLay;
    this.image = image;
    this.img = img;
    this.member = member;
    this.name = name;
    this.progress = progress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the call returns the item root rather
    // than the parent. A non-null parent then only supplies layout params, and the addView below
    // does the attaching. Passing attachToParent true with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_class_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw after it, while success
    // returns from inside, so the throw is reached only when a view is missing. If approve_btn is
    // found but cancel_btn is absent, id still holds cancel_btn at the break. Only that first
    // missing id is reported, even if later ones are also absent.
    missingId: {
      id = R.id.approve_btn;
      LocalFontTextView approveBtn = rootView.findViewById(id);
      if (approveBtn == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      LocalFontTextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.control_lay;
      LinearLayout controlLay = rootView.findViewById(id);
      if (controlLay == null) {
        break missingId;
      }

      id = R.id.image;
      CircleImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img;
      RelativeLayout img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.member;
      LocalFontTextView member = rootView.findViewById(id);
      if (member == null) {
        break missingId;
      }

      id = R.id.name;
      LocalFontTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // The root is cast to CardView only after every lookup has passed. A layout with a different
      // root type therefore throws ClassCastException here rather than the missing-view exception.
      return new ItemClassUserBinding((CardView) rootView, approveBtn, cancelBtn, controlLay, image,
          img, member, name, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
