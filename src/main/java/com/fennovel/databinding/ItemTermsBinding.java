/*
 * Wraps the views of the item_terms layout so callers get its two text views as typed fields. Both
 * inflate overloads build the tree and hand it to bind, which looks up each required child and
 * throws if one is absent. The resulting object only holds references and keeps no other state.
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
import com.fennovel.ui.components.font.LocalFontTextView;

public final class ItemTermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalFontTextView subTitleTv;

  @NonNull
  public final LocalFontTextView titleTv;

  private ItemTermsBinding(@NonNull LinearLayout rootView, @NonNull LocalFontTextView subTitleTv,
      @NonNull LocalFontTextView titleTv) {
    this.rootView = rootView;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from the
    // parent without adding the view. The addView below then attaches it, and throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTermsBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup so that, after a break, it still names the first view found
    // missing. A root that is not a LinearLayout fails the final cast with ClassCastException.
    missingId: {
      id = R.id.subTitle_tv;
      LocalFontTextView subTitleTv = (LocalFontTextView) rootView.findViewById(id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      LocalFontTextView titleTv = (LocalFontTextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemTermsBinding((LinearLayout) rootView, subTitleTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
