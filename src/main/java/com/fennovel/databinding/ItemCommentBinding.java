/*
 * Binds the views of the item_comment layout, a CardView row, into one object of final fields.
 * Both inflate methods inflate the layout and hand the root to bind, which can also be called on a
 * view inflated elsewhere. bind checks six child ids in turn and either returns the finished
 * binding or throws for the first id it cannot find.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontTextView;
import com.fennovel.utilities.CircleImageView;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LocalFontTextView dateTv;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final AppCompatRatingBar rate;

  @NonNull
  public final LocalFontTextView subTitleTv;

  @NonNull
  public final LocalFontTextView titleTv;

  private ItemCommentBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull LocalFontTextView dateTv, @NonNull AppCompatImageView delete,
      @NonNull CircleImageView image, @NonNull AppCompatRatingBar rate,
      @NonNull LocalFontTextView subTitleTv, @NonNull LocalFontTextView titleTv) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dateTv = dateTv;
    this.delete = delete;
    this.image = image;
    this.rate = rate;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the inflater returns the item root
    // itself, which bind needs. Attaching happens afterwards through addView, and that path
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cardView field is the root itself, so cardView and getRoot refer to the same object.
      // The cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException before any id is checked.
      CardView cardView = (CardView) rootView;

      id = R.id.date_tv;
      LocalFontTextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.delete;
      AppCompatImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.image;
      CircleImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rate;
      AppCompatRatingBar rate = rootView.findViewById(id);
      if (rate == null) {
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

      return new ItemCommentBinding((CardView) rootView, cardView, dateTv, delete, image, rate,
          subTitleTv, titleTv);
    }
    // getResourceName turns the last id tried into a full resource name. For example, the message
    // ends in id/rate when rate is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
