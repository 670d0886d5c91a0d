/*
 * Binds the item_chat layout, whose root is a LinearLayout, into final fields. Eight views are
 * found by id lookups, and parentLay is the root itself. inflate inflates the layout without
 * attaching it, optionally adds it to the parent, and then calls bind. bind walks the ids in a
 * fixed order and throws a NullPointerException naming the first one missing, so a binding only
 * exists when all eight views were found.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontTextView;
import com.fennovel.utilities.CircleImageView;

public final class ItemChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalFontTextView dateTv;

  /**
   * This is an app-defined view type. bind's lookup casts whatever view carries the image id to
   * it, so a layout declaring another class under that id fails with a ClassCastException instead
   * of the missing-view error.
   */
  @NonNull
  public final CircleImageView image;

  @NonNull
  public final RelativeLayout imgLay;

  @NonNull
  public final LocalFontTextView isNew;

  @NonNull
  public final AppCompatImageView isSeenImg;

  /**
   * This is the same view as rootView: bind assigns the root cast to LinearLayout rather than
   * searching for it.
   */
  @NonNull
  public final LinearLayout parentLay;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LocalFontTextView subTitleTv;

  @NonNull
  public final LocalFontTextView titleTv;

  private ItemChatBinding(@NonNull LinearLayout rootView, @NonNull LocalFontTextView dateTv,
      @NonNull CircleImageView image, @NonNull RelativeLayout imgLay,
      @NonNull LocalFontTextView isNew, @NonNull AppCompatImageView isSeenImg,
      @NonNull LinearLayout parentLay, @NonNull ProgressBar progress,
      @NonNull LocalFontTextView subTitleTv, @NonNull LocalFontTextView titleTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.image = image;
    this.imgLay = imgLay;
    this.isNew = isNew;
    this.isSeenImg = isSeenImg;
    this.parentLay = parentLay;
    this.progress = progress;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's root rather than the parent, which bind
    // depends on.
    View root = inflater.inflate(R.layout.item_chat, parent, false);
    // Attaching calls addView on parent, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // After a break, id still holds the id whose lookup returned null, which the message below
    // reports.
    missingId: {
      id = R.id.date_tv;
      LocalFontTextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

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

      id = R.id.is_new;
      LocalFontTextView isNew = rootView.findViewById(id);
      if (isNew == null) {
        break missingId;
      }

      id = R.id.is_seen_img;
      AppCompatImageView isSeenImg = rootView.findViewById(id);
      if (isSeenImg == null) {
        break missingId;
      }

      // No lookup happens here. A root that is not a LinearLayout throws a ClassCastException at
      // this cast, after the five lookups above have passed and before the remaining three are
      // tried.
      LinearLayout parentLay = (LinearLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.subTitle_tv;
      LocalFontTextView subTitleTv = rootView.findViewById(id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      LocalFontTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemChatBinding((LinearLayout) rootView, dateTv, image, imgLay, isNew, isSeenImg,
          parentLay, progress, subTitleTv, titleTv);
    }
    // The resource name makes the error readable; for example, a missing title_tv yields a message
    // ending in id/title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
