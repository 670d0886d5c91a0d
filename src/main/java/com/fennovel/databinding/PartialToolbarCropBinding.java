/*
 * Inflates the partial_toolbar_crop layout and wraps it in an immutable holder whose six public
 * LinearLayout fields are children found by id. The one-argument inflate delegates to the
 * three-argument one, which inflates the root, optionally attaches it, and hands it to bind. bind
 * does every lookup and is the only caller of the private constructor, so a returned instance has
 * all six fields non-null. A layout lacking any of the six ids makes bind throw rather than return
 * a partly filled object.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennovel.R;

public final class PartialToolbarCropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cropClose;

  @NonNull
  public final LinearLayout cropDone;

  @NonNull
  public final LinearLayout cropFlipHorizontal;

  @NonNull
  public final LinearLayout cropFlipVertical;

  @NonNull
  public final LinearLayout cropRotateLeft;

  @NonNull
  public final LinearLayout cropRotateRight;

  private PartialToolbarCropBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cropClose, @NonNull LinearLayout cropDone,
      @NonNull LinearLayout cropFlipHorizontal, @NonNull LinearLayout cropFlipVertical,
      @NonNull LinearLayout cropRotateLeft, @NonNull LinearLayout cropRotateRight) {
    this.rootView = rootView;
    this.cropClose = cropClose;
    this.cropDone = cropDone;
    this.cropFlipHorizontal = cropFlipHorizontal;
    this.cropFlipVertical = cropFlipVertical;
    this.cropRotateLeft = cropRotateLeft;
    this.cropRotateRight = cropRotateRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialToolbarCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialToolbarCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent while leaving the actual add to the branch below; parent must be non-null
    // whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.partial_toolbar_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialToolbarCropBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // The labeled block gives all failures one exit: each null check breaks past the return with
    // id still set to the failed lookup, e.g. if crop_flip_vertical is absent the first three
    // lookups pass, the fourth breaks, and the two rotate views are never searched.
    missingId: {
      id = R.id.crop_close;
      LinearLayout cropClose = rootView.findViewById(id);
      if (cropClose == null) {
        break missingId;
      }

      id = R.id.crop_done;
      LinearLayout cropDone = rootView.findViewById(id);
      if (cropDone == null) {
        break missingId;
      }

      id = R.id.crop_flip_horizontal;
      LinearLayout cropFlipHorizontal = rootView.findViewById(id);
      if (cropFlipHorizontal == null) {
        break missingId;
      }

      id = R.id.crop_flip_vertical;
      LinearLayout cropFlipVertical = rootView.findViewById(id);
      if (cropFlipVertical == null) {
        break missingId;
      }

      id = R.id.crop_rotate_left;
      LinearLayout cropRotateLeft = rootView.findViewById(id);
      if (cropRotateLeft == null) {
        break missingId;
      }

      id = R.id.crop_rotate_right;
      LinearLayout cropRotateRight = rootView.findViewById(id);
      if (cropRotateRight == null) {
        break missingId;
      }

      return new PartialToolbarCropBinding((LinearLayout) rootView, cropClose, cropDone,
          cropFlipHorizontal, cropFlipVertical, cropRotateLeft, cropRotateRight);
    }
    // Runs only after a break; getResourceName expands the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
