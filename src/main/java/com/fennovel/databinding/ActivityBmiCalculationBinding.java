/*
 * Ties the BMI calculation screen's layout to typed references to its views: the Calculate text,
 * the height and weight inputs, and the toolbar and containers around them. Both inflate methods
 * build R.layout.activity_bmi_calculation and pass its root to bind. bind then looks up each view
 * by id and returns a fully filled binding, or it throws as soon as one lookup comes back null.
 * Because every lookup must succeed first, a binding never holds a null view, which is what the
 * @NonNull marks on the fields promise. The root view doubles as the coordinatorLayout field and
 * must really be a CoordinatorLayout.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontEditText;
import com.fennovel.ui.components.font.LocalFontTextView;

public final class ActivityBmiCalculationBinding implements ViewBinding {
  /**
   * This is kept private and exposed only through getRoot; it is the same instance as the public
   * coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LocalFontTextView Calculate;

  /**
   * The input ids Height_et and Weight_et appear here as HeightEt and WeightEt.
   */
  @NonNull
  public final LocalFontEditText HeightEt;

  @NonNull
  public final LocalFontEditText WeightEt;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final Toolbar toolbar;

  private ActivityBmiCalculationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LocalFontTextView Calculate, @NonNull LocalFontEditText HeightEt,
      @NonNull LocalFontEditText WeightEt, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RelativeLayout frameLayout,
      @NonNull ScrollView loginForm, @NonNull AppCompatImageView logo, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.Calculate = Calculate;
    this.HeightEt = HeightEt;
    this.WeightEt = WeightEt;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.frameLayout = frameLayout;
    this.loginForm = loginForm;
    this.logo = logo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * This overload passes a null parent and false, so nothing is added to any view group.
   */
  @NonNull
  public static ActivityBmiCalculationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate is called with false so that it hands back the inflated root instead of parent;
   * passing true would make bind search and cast the parent. parent may be null only when
   * attachToParent is false, because the true branch calls addView on it.
   */
  @NonNull
  public static ActivityBmiCalculationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bmi_calculation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBmiCalculationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in this order, so if several views are absent, the error names the first one
    // missing in this order, starting with Calculate.
    missingId: {
      id = R.id.Calculate;
      LocalFontTextView Calculate = rootView.findViewById(id);
      if (Calculate == null) {
        break missingId;
      }

      id = R.id.Height_et;
      LocalFontEditText HeightEt = rootView.findViewById(id);
      if (HeightEt == null) {
        break missingId;
      }

      id = R.id.Weight_et;
      LocalFontEditText WeightEt = rootView.findViewById(id);
      if (WeightEt == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it can never trigger the missing-view error; a
      // root of the wrong type throws ClassCastException here instead.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.login_form;
      ScrollView loginForm = rootView.findViewById(id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityBmiCalculationBinding((CoordinatorLayout) rootView, Calculate, HeightEt,
          WeightEt, appBar, coordinatorLayout, frameLayout, loginForm, logo, toolbar);
    }
    // id holds the last id assigned before the break. For example, if Calculate and Height_et are
    // present but Weight_et is absent, the message carries the resource name of Weight_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
