/*
 * Binds the three views of the partial_crop_image_view layout: the crop overlay, a progress bar
 * and the image view. inflate adds the layout's views straight into a caller's parent and then
 * binds that parent, so getRoot returns the parent container. bind accepts any View, keeps it
 * uncast as the root, and throws a NullPointerException naming the first child ID it cannot find.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.fennovel.R;
import com.fennovel.utilities.cropping.CropOverlayView;

public final class PartialCropImageViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CropOverlayView CropOverlayView;

  @NonNull
  public final ProgressBar CropProgressBar;

  @NonNull
  public final AppCompatImageView ImageViewImage;

  private PartialCropImageViewBinding(@NonNull View rootView,
      @NonNull CropOverlayView CropOverlayView, @NonNull ProgressBar CropProgressBar,
      @NonNull AppCompatImageView ImageViewImage) {
    this.rootView = rootView;
    this.CropOverlayView = CropOverlayView;
    this.CropProgressBar = CropProgressBar;
    this.ImageViewImage = ImageViewImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialCropImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this check turns a null parent into
    // an immediate, named NullPointerException before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent. bind then searches all of
    // parent's subtree, not only the views just added.
    inflater.inflate(R.layout.partial_crop_image_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PartialCropImageViewBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.CropOverlayView;
      CropOverlayView CropOverlayView = rootView.findViewById(id);
      if (CropOverlayView == null) {
        break missingId;
      }

      id = R.id.CropProgressBar;
      ProgressBar CropProgressBar = rootView.findViewById(id);
      if (CropProgressBar == null) {
        break missingId;
      }

      id = R.id.ImageView_image;
      AppCompatImageView ImageViewImage = rootView.findViewById(id);
      if (ImageViewImage == null) {
        break missingId;
      }

      return new PartialCropImageViewBinding(rootView, CropOverlayView, CropProgressBar,
          ImageViewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
