/*
 * Looks up the views of the activity_product_add layout once and keeps them in public final
 * fields, so callers reach each widget without calling findViewById again. Callers either use one
 * of the inflate methods, which pass the new tree to bind, or give an existing tree to bind
 * directly. bind checks every required view in a fixed order and throws with the resource name of
 * the first one it cannot find. Only when all are present does it call the private constructor, so
 * a returned binding never holds a null field.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontEditText;
import com.fennovel.ui.components.font.LocalFontTextInputLayout;
import com.fennovel.ui.components.font.LocalFontTextView;
import com.fennovel.utilities.CircleImageView;

/**
 * Every field is final and set once in the constructor, so a binding always reflects the tree it
 * was built from.
 */
public final class ActivityProductAddBinding implements ViewBinding {
  /**
   * Same object as coordinatorLayout, because bind takes both from the root view it was given; it
   * stays private and is exposed through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LocalFontTextView add;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Not found by ID but taken as the root view itself, so it is the same CoordinatorLayout that
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CircleImageView customerPhoto;

  @NonNull
  public final RelativeLayout customerPhotoLay;

  @NonNull
  public final AppCompatImageView customerProgress;

  @NonNull
  public final LocalFontEditText details;

  @NonNull
  public final SwitchCompat discountBtn;

  @NonNull
  public final LinearLayout discountLay;

  @NonNull
  public final AppCompatImageView edit;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final LocalFontEditText name;

  @NonNull
  public final LocalFontEditText price;

  @NonNull
  public final LocalFontEditText priceAfter;

  @NonNull
  public final LocalFontTextInputLayout priceAfterLay;

  @NonNull
  public final AppCompatImageView progress;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityProductAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LocalFontTextView add, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull CircleImageView customerPhoto,
      @NonNull RelativeLayout customerPhotoLay, @NonNull AppCompatImageView customerProgress,
      @NonNull LocalFontEditText details, @NonNull SwitchCompat discountBtn,
      @NonNull LinearLayout discountLay, @NonNull AppCompatImageView edit,
      @NonNull RelativeLayout frameLayout, @NonNull ScrollView loginForm,
      @NonNull LocalFontEditText name, @NonNull LocalFontEditText price,
      @NonNull LocalFontEditText priceAfter,
      @NonNull LocalFontTextInputLayout priceAfterLay, @NonNull AppCompatImageView progress,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.add = add;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.customerPhoto = customerPhoto;
    this.customerPhotoLay = customerPhotoLay;
    this.customerProgress = customerProgress;
    this.details = details;
    this.discountBtn = discountBtn;
    this.discountLay = discountLay;
    this.edit = edit;
    this.frameLayout = frameLayout;
    this.loginForm = loginForm;
    this.name = name;
    this.price = price;
    this.priceAfter = priceAfter;
    this.priceAfterLay = priceAfterLay;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  /**
   * Returns the top view of the layout, ready for setContentView or for adding to a parent; the
   * type is narrowed to CoordinatorLayout because bind requires the root to be one.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static ActivityProductAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityProductAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's own root rather than the
    // parent, while parent still supplies the root's layout params; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_product_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be a CoordinatorLayout whose subtree holds every required ID with the
   * matching widget type; a wrong type ends in a ClassCastException from the casts, and a missing
   * ID ends in the NullPointerException below.
   */
  @NonNull
  public static ActivityProductAddBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the missing
    // view; if add and app_bar are found but customer_photo is not, id equals R.id.customer_photo
    // on exit. Lookups stop at the first miss, so only one missing view is reported.
    missingId: {
      id = R.id.add;
      LocalFontTextView add = (LocalFontTextView) rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // No lookup is needed here: the root itself is cast, and it must be a CoordinatorLayout or
      // the cast throws.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.customer_photo;
      CircleImageView customerPhoto = (CircleImageView) rootView.findViewById(id);
      if (customerPhoto == null) {
        break missingId;
      }

      id = R.id.customer_photo_lay;
      RelativeLayout customerPhotoLay = (RelativeLayout) rootView.findViewById(id);
      if (customerPhotoLay == null) {
        break missingId;
      }

      id = R.id.customer_progress;
      AppCompatImageView customerProgress = (AppCompatImageView) rootView.findViewById(id);
      if (customerProgress == null) {
        break missingId;
      }

      id = R.id.details;
      LocalFontEditText details = (LocalFontEditText) rootView.findViewById(id);
      if (details == null) {
        break missingId;
      }

      id = R.id.discount_btn;
      SwitchCompat discountBtn = (SwitchCompat) rootView.findViewById(id);
      if (discountBtn == null) {
        break missingId;
      }

      id = R.id.discount_lay;
      LinearLayout discountLay = (LinearLayout) rootView.findViewById(id);
      if (discountLay == null) {
        break missingId;
      }

      id = R.id.edit;
      AppCompatImageView edit = (AppCompatImageView) rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = (RelativeLayout) rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.login_form;
      ScrollView loginForm = (ScrollView) rootView.findViewById(id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.name;
      LocalFontEditText name = (LocalFontEditText) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      LocalFontEditText price = (LocalFontEditText) rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_after;
      LocalFontEditText priceAfter = (LocalFontEditText) rootView.findViewById(id);
      if (priceAfter == null) {
        break missingId;
      }

      id = R.id.price_after_lay;
      LocalFontTextInputLayout priceAfterLay = (LocalFontTextInputLayout) rootView.findViewById(id);
      if (priceAfterLay == null) {
        break missingId;
      }

      id = R.id.progress;
      AppCompatImageView progress = (AppCompatImageView) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so all constructor arguments are non-null.
      return new ActivityProductAddBinding((CoordinatorLayout) rootView, add, appBar,
          coordinatorLayout, customerPhoto, customerPhotoLay, customerProgress, details, discountBtn,
          discountLay, edit, frameLayout, loginForm, name, price, priceAfter, priceAfterLay,
          progress, toolbar);
    }
    // Turns the numeric ID left by the failed lookup into its full resource name so that the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
