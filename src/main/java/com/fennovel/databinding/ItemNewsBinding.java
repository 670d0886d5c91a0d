/*
 * Binds the item_news card layout: it finds six child views once and keeps them in final fields
 * for whoever shows a news item. The inflate overloads create the view tree and pass it to bind.
 * bind checks each id in turn and throws on the first one it cannot find, so a returned binding
 * never holds a null field. The class keeps no other state.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontTextView;
import com.skyhope.showmoretextview.ShowMoreTextView;

public final class ItemNewsBinding implements ViewBinding {
  /**
   * bind casts the root to CardView, so the layout's top element has to be a card. A root of any
   * other type throws ClassCastException once all six lookups have passed.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LocalFontTextView dateTv;

  @NonNull
  public final ShowMoreTextView desc;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayout moreBtn;

  @NonNull
  public final LocalFontTextView name;

  @NonNull
  public final AppCompatImageView progress;

  private ItemNewsBinding(@NonNull CardView rootView, @NonNull LocalFontTextView dateTv,
      @NonNull ShowMoreTextView desc, @NonNull AppCompatImageView image,
      @NonNull LinearLayout moreBtn, @NonNull LocalFontTextView name,
      @NonNull AppCompatImageView progress) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.desc = desc;
    this.image = image;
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
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no container. The caller then adds getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the root pick up layout params sized for that
    // parent. Attaching happens separately through addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with the id of the missing view.
    int id;
    // The lookups run date_tv, desc, image, more_btn, name, progress. If both image and name are
    // missing, the break happens at image, so only R.id.image is reported.
    missingId: {
      id = R.id.date_tv;
      LocalFontTextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.desc;
      ShowMoreTextView desc = rootView.findViewById(id);
      if (desc == null) {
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

      id = R.id.progress;
      AppCompatImageView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      return new ItemNewsBinding((CardView) rootView, dateTv, desc, image, moreBtn, name, progress);
    }
    // The numeric id that was stored at the break becomes a readable resource name before the
    // exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
