/*
 * Binds layout dialog_mobile_add: it keeps its LinearLayout root and final, typed references to
 * nine child views, among them an editable phone field and two MaterialRippleLayout containers.
 * Either inflate method builds the tree and calls bind. bind resolves every id in a fixed order
 * and builds the binding only when all nine are present; otherwise it throws NullPointerException
 * naming the first id that was absent. Because no field can be null after construction, callers
 * can use any of them without checks.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontEditText;
import com.fennovel.ui.components.font.LocalFontTextView;

/**
 * Only bind calls the private constructor, so every instance has passed all nine lookups.
 */
public final class DialogMobileAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalFontTextView add;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LocalFontTextView cancel;

  @NonNull
  public final CardView cvBackgroundAlertdialog;

  @NonNull
  public final MaterialRippleLayout layNegative;

  @NonNull
  public final MaterialRippleLayout layPositive;

  @NonNull
  public final LinearLayout llButtons;

  /**
   * Typed as LocalFontEditText, so the text the user types is read from this field.
   */
  @NonNull
  public final LocalFontEditText phone;

  @NonNull
  public final Toolbar toolbar;

  private DialogMobileAddBinding(@NonNull LinearLayout rootView, @NonNull LocalFontTextView add,
      @NonNull AppBarLayout appBar, @NonNull LocalFontTextView cancel,
      @NonNull CardView cvBackgroundAlertdialog, @NonNull MaterialRippleLayout layNegative,
      @NonNull MaterialRippleLayout layPositive, @NonNull LinearLayout llButtons,
      @NonNull LocalFontEditText phone, @NonNull Toolbar toolbar) {
    // Stores references as given. The non-null guarantee of each field depends entirely on the
    // checks in bind.
    this.rootView = rootView;
    this.add = add;
    this.appBar = appBar;
    this.cancel = cancel;
    this.cvBackgroundAlertdialog = cvBackgroundAlertdialog;
    this.layNegative = layNegative;
    this.layPositive = layPositive;
    this.llButtons = llButtons;
    this.phone = phone;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMobileAddBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form uses no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMobileAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout's own root, which bind
    // casts to LinearLayout. The parent is only used for layout params.
    View root = inflater.inflate(R.layout.dialog_mobile_add, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMobileAddBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the first missing view can be named in the error.
    int id;
    // Lookups run in the order of the fields, and the first null breaks out to the throw, so the
    // later views are never searched.
    missingId: {
      id = R.id.add;
      // findViewById searches rootView and all its descendants, so a view may sit at any depth
      // under the root.
      LocalFontTextView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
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

      id = R.id.phone;
      LocalFontEditText phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new DialogMobileAddBinding((LinearLayout) rootView, add, appBar, cancel,
          cvBackgroundAlertdialog, layNegative, layPositive, llButtons, phone, toolbar);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
