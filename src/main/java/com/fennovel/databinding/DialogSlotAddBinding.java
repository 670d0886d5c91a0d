/*
 * Binds layout dialog_slot_add: it holds a LinearLayout root and final references to eleven child
 * views, including two LocalFontEditText fields named from and to and a SlidingSwitch. inflate
 * builds the tree and delegates to bind. bind finds each child by id in field order and calls the
 * private constructor once all eleven are present. A missing child stops the process with a
 * NullPointerException naming that id, so no partly filled binding is ever returned.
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
import com.fennovel.utilities.slidingswitch.SlidingSwitch;

/**
 * Instances come only from bind, because the constructor is private and bind is its sole caller.
 */
public final class DialogSlotAddBinding implements ViewBinding {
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
  public final LocalFontEditText from;

  @NonNull
  public final MaterialRippleLayout layNegative;

  @NonNull
  public final MaterialRippleLayout layPositive;

  @NonNull
  public final LinearLayout llButtons;

  /**
   * Typed as the project's SlidingSwitch, so only that class's own methods are reachable through
   * this field.
   */
  @NonNull
  public final SlidingSwitch slidingSwitch;

  @NonNull
  public final LocalFontEditText to;

  @NonNull
  public final Toolbar toolbar;

  private DialogSlotAddBinding(@NonNull LinearLayout rootView, @NonNull LocalFontTextView add,
      @NonNull AppBarLayout appBar, @NonNull LocalFontTextView cancel,
      @NonNull CardView cvBackgroundAlertdialog, @NonNull LocalFontEditText from,
      @NonNull MaterialRippleLayout layNegative, @NonNull MaterialRippleLayout layPositive,
      @NonNull LinearLayout llButtons, @NonNull SlidingSwitch slidingSwitch,
      @NonNull LocalFontEditText to, @NonNull Toolbar toolbar) {
    // Fields are assigned as passed, with no null checks; bind has already rejected every null.
    this.rootView = rootView;
    this.add = add;
    this.appBar = appBar;
    this.cancel = cancel;
    this.cvBackgroundAlertdialog = cvBackgroundAlertdialog;
    this.from = from;
    this.layNegative = layNegative;
    this.layPositive = layPositive;
    this.llButtons = llButtons;
    this.slidingSwitch = slidingSwitch;
    this.to = to;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSlotAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which gives a detached view without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSlotAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root rather than the parent, which bind
    // requires. The parent still shapes the layout params.
    View root = inflater.inflate(R.layout.dialog_slot_add, parent, false);
    if (attachToParent) {
      // Attachment happens only here. If the flag is true and the parent is null, this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSlotAddBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the first missing view can be named in the error.
    int id;
    // A break from this block skips the return and reaches the throw. For example, if
    // sliding_switch is absent, the first eight lookups succeed, id holds R.id.sliding_switch, and
    // to and toolbar are never looked up.
    missingId: {
      id = R.id.add;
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

      id = R.id.from;
      LocalFontEditText from = rootView.findViewById(id);
      if (from == null) {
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

      id = R.id.sliding_switch;
      SlidingSwitch slidingSwitch = rootView.findViewById(id);
      if (slidingSwitch == null) {
        break missingId;
      }

      id = R.id.to;
      LocalFontEditText to = rootView.findViewById(id);
      if (to == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException unless the bound root is a LinearLayout.
      return new DialogSlotAddBinding((LinearLayout) rootView, add, appBar, cancel,
          cvBackgroundAlertdialog, from, layNegative, layPositive, llButtons, slidingSwitch, to,
          toolbar);
    }
    // Resolves the failing id to its resource name so the message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
