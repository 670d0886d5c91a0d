/*
 * Holds typed references to the eight child views of the item_workout_general layout, whose root
 * is a CardView. Both inflate methods create the layout and hand its root to bind. bind looks up
 * each child by ID in a fixed order and builds the object only when all of them are found. The
 * first missing view stops the lookup, and bind then throws a NullPointerException that names that
 * view's resource.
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

public final class ItemWorkoutGeneralBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the view it receives to CardView
   * before storing it here.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LocalFontTextView dateTv;

  @NonNull
  public final LocalFontTextView desc;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RelativeLayout imageLay;

  @NonNull
  public final AppCompatImageView isPublic;

  @NonNull
  public final LinearLayout moreBtn;

  @NonNull
  public final LocalFontTextView name;

  @NonNull
  public final AppCompatImageView progress;

  private ItemWorkoutGeneralBinding(@NonNull CardView rootView, @NonNull LocalFontTextView dateTv,
      @NonNull LocalFontTextView desc, @NonNull AppCompatImageView image,
      @NonNull RelativeLayout imageLay, @NonNull AppCompatImageView isPublic,
      @NonNull LinearLayout moreBtn, @NonNull LocalFontTextView name,
      @NonNull AppCompatImageView progress) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.desc = desc;
    this.image = image;
    this.imageLay = imageLay;
    this.isPublic = isPublic;
    this.moreBtn = moreBtn;
    this.name = name;
    this.progress = progress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkoutGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout root is created without a parent, so its layout_ attributes
    // are not resolved against one and it is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkoutGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // parent, which bind needs for its CardView cast; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.item_workout_general, parent, false);
    if (attachToParent) {
      // A caller passing attachToParent true must also pass a non-null parent, since parent is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkoutGeneralBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.date_tv;
      LocalFontTextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.desc;
      LocalFontTextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_lay;
      RelativeLayout imageLay = rootView.findViewById(id);
      if (imageLay == null) {
        break missingId;
      }

      id = R.id.is_public;
      AppCompatImageView isPublic = rootView.findViewById(id);
      if (isPublic == null) {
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

      id = R.id.progress;
      AppCompatImageView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; a root that is not a CardView then fails the
      // cast with a ClassCastException.
      return new ItemWorkoutGeneralBinding((CardView) rootView, dateTv, desc, image, imageLay,
          isPublic, moreBtn, name, progress);
    }
    // The resource name, rather than the raw integer id, makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
