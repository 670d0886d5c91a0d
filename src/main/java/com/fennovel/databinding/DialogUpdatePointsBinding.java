/*
 * Binds layout dialog_update_points: it holds its LinearLayout root and final references to eleven
 * child views, among them an editable etMessage field, an image view and a LinearLayout named
 * vSeparator. The inflate methods build the tree and pass its root to bind. bind looks up each id
 * in a fixed order and builds the binding only if all of them resolve; otherwise it throws with
 * the resource name of the first absent id. Some ids are camel case, such as addCoins and
 * removeWallet, and others snake case, such as et_message, while the fields are all camel case.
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

import com.balysv.materialripple.MaterialRippleLayout;
import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontEditText;
import com.fennovel.ui.components.font.LocalFontTextView;

/**
 * The private constructor is reached only from bind, so every instance has all eleven views.
 */
public final class DialogUpdatePointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalFontTextView addCoins;

  @NonNull
  public final LocalFontTextView cancel;

  @NonNull
  public final CardView cvBackgroundAlertdialog;

  @NonNull
  public final LocalFontEditText etMessage;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final MaterialRippleLayout layNegative;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LocalFontTextView removeWallet;

  @NonNull
  public final LocalFontTextView tvMessage;

  @NonNull
  public final LocalFontTextView tvTitle;

  /**
   * Typed as LinearLayout, so code that treats it as another kind of view will not compile without
   * a cast.
   */
  @NonNull
  public final LinearLayout vSeparator;

  private DialogUpdatePointsBinding(@NonNull LinearLayout rootView,
      @NonNull LocalFontTextView addCoins, @NonNull LocalFontTextView cancel,
      @NonNull CardView cvBackgroundAlertdialog, @NonNull LocalFontEditText etMessage,
      @NonNull AppCompatImageView ivImage, @NonNull MaterialRippleLayout layNegative,
      @NonNull LinearLayout llButtons, @NonNull LocalFontTextView removeWallet,
      @NonNull LocalFontTextView tvMessage, @NonNull LocalFontTextView tvTitle,
      @NonNull LinearLayout vSeparator) {
    // Stores each reference once, with no checks; bind alone guarantees none of them is null.
    this.rootView = rootView;
    this.addCoins = addCoins;
    this.cancel = cancel;
    this.cvBackgroundAlertdialog = cvBackgroundAlertdialog;
    this.etMessage = etMessage;
    this.ivImage = ivImage;
    this.layNegative = layNegative;
    this.llButtons = llButtons;
    this.removeWallet = removeWallet;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdatePointsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdatePointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the result is the layout's LinearLayout root, which
    // bind casts, and not the parent.
    View root = inflater.inflate(R.layout.dialog_update_points, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdatePointsBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the first missing view can be named in the error.
    int id;
    // Lookups follow field order. The first one that returns null breaks to the throw below, so
    // the later ids are never searched.
    missingId: {
      id = R.id.addCoins;
      LocalFontTextView addCoins = rootView.findViewById(id);
      if (addCoins == null) {
        break missingId;
      }

      id = R.id.cancel;
      LocalFontTextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cv_background_alertdialog;
      CardView cvBackgroundAlertdialog = rootView.findViewById(id);
      if (cvBackgroundAlertdialog == null) {
        break missingId;
      }

      id = R.id.et_message;
      LocalFontEditText etMessage = rootView.findViewById(id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.lay_negative;
      MaterialRippleLayout layNegative = rootView.findViewById(id);
      if (layNegative == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = rootView.findViewById(id);
      if (llButtons == null) {
        break missingId;
      }

      // This id is camel case in the resources, so a layout that renames it to snake case would
      // fail at this check.
      id = R.id.removeWallet;
      LocalFontTextView removeWallet = rootView.findViewById(id);
      if (removeWallet == null) {
        break missingId;
      }

      id = R.id.tv_message;
      LocalFontTextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      LocalFontTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_separator;
      LinearLayout vSeparator = rootView.findViewById(id);
      if (vSeparator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root that is not a LinearLayout.
      return new DialogUpdatePointsBinding((LinearLayout) rootView, addCoins, cancel,
          cvBackgroundAlertdialog, etMessage, ivImage, layNegative, llButtons, removeWallet,
          tvMessage, tvTitle, vSeparator);
    }
    // Resolves the failing numeric id into its resource name so the exception message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
