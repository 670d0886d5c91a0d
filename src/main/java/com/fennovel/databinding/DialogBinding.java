/*
 * Gives typed, non-null handles to the views of the dialog layout. Either inflate overload builds
 * the tree from the layout resource and calls bind on its root. bind then checks eleven child ids
 * one by one and returns an instance with the root LinearLayout plus those views, or throws naming
 * the first absent id. The fields, their types and the lookup order are the same as in
 * Dialog2Binding, which inflates dialog2 instead.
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

public final class DialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalFontTextView btNegative;

  @NonNull
  public final LocalFontTextView btPositive;

  @NonNull
  public final CardView cvBackgroundAlertdialog;

  @NonNull
  public final LocalFontEditText etMessage;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final MaterialRippleLayout layNegative;

  @NonNull
  public final MaterialRippleLayout layPositive;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LocalFontTextView tvMessage;

  @NonNull
  public final LocalFontTextView tvTitle;

  @NonNull
  public final LinearLayout vSeparator;

  private DialogBinding(@NonNull LinearLayout rootView, @NonNull LocalFontTextView btNegative,
      @NonNull LocalFontTextView btPositive, @NonNull CardView cvBackgroundAlertdialog,
      @NonNull LocalFontEditText etMessage, @NonNull AppCompatImageView ivImage,
      @NonNull MaterialRippleLayout layNegative, @NonNull MaterialRippleLayout layPositive,
      @NonNull LinearLayout llButtons, @NonNull LocalFontTextView tvMessage,
      @NonNull LocalFontTextView tvTitle, @NonNull LinearLayout vSeparator) {
    this.rootView = rootView;
    this.btNegative = btNegative;
    this.btPositive = btPositive;
    this.cvBackgroundAlertdialog = cvBackgroundAlertdialog;
    this.etMessage = etMessage;
    this.ivImage = ivImage;
    this.layNegative = layNegative;
    this.layPositive = layPositive;
    this.llButtons = llButtons;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Overrides ViewBinding.getRoot with the narrower LinearLayout type, sparing callers a cast.
    return rootView;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root rather than the parent; bind
    // must receive that root for its lookups and cast.
    View root = inflater.inflate(R.layout.dialog, parent, false);
    // The add happens by hand, so attachToParent true with a null parent fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after the add, so a missing id throws with the new tree already inside the parent.
    return bind(root);
  }

  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Order matters only for reporting: with several ids missing, the exception names the earliest
    // one in this sequence. findViewById also checks the root view's own id.
    missingId: {
      id = R.id.bt_negative;
      LocalFontTextView btNegative = rootView.findViewById(id);
      if (btNegative == null) {
        break missingId;
      }

      id = R.id.bt_positive;
      LocalFontTextView btPositive = rootView.findViewById(id);
      if (btPositive == null) {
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

      id = R.id.lay_positive;
      MaterialRippleLayout layPositive = rootView.findViewById(id);
      if (layPositive == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = rootView.findViewById(id);
      if (llButtons == null) {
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

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown here after all lookups succeed.
      return new DialogBinding((LinearLayout) rootView, btNegative, btPositive,
          cvBackgroundAlertdialog, etMessage, ivImage, layNegative, layPositive, llButtons,
          tvMessage, tvTitle, vSeparator);
    }
    // Reached only through a break, with id holding the failed lookup; it becomes a
    // package:type/entry name such as one ending in id/et_message.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces a layout and binding mismatch at once instead of returning a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
