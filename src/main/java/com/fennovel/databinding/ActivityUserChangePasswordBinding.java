/*
 * Gives typed references to the views of the change password screen: the app bar and toolbar, a
 * scroll form, a progress bar, a logo, the new and confirm password inputs, and the update view.
 * inflate builds R.layout.activity_user_change_password and hands the root to bind. bind finds
 * each child by id, stops at the first absent one with an exception, and otherwise builds the
 * instance. Beyond these final view references the class keeps no state.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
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

public final class ActivityUserChangePasswordBinding implements ViewBinding {
  /**
   * Same object as coordinatorLayout, because bind passes the cast root for both fields.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LocalFontEditText confirmPassword;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final ProgressBar loginProgress;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final LocalFontEditText newPassword;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LocalFontTextView update;

  /**
   * confirmPassword and newPassword share a type, so exchanging them here or in the call in bind
   * compiles but swaps the two inputs; the order must match.
   */
  private ActivityUserChangePasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LocalFontEditText confirmPassword,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RelativeLayout frameLayout,
      @NonNull ScrollView loginForm, @NonNull ProgressBar loginProgress,
      @NonNull AppCompatImageView logo, @NonNull LocalFontEditText newPassword,
      @NonNull Toolbar toolbar, @NonNull LocalFontTextView update) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.confirmPassword = confirmPassword;
    this.coordinatorLayout = coordinatorLayout;
    this.frameLayout = frameLayout;
    this.loginForm = loginForm;
    this.loginProgress = loginProgress;
    this.logo = logo;
    this.newPassword = newPassword;
    this.toolbar = toolbar;
    this.update = update;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root, which bind needs; any parent
    // only lends layout params.
    View root = inflater.inflate(R.layout.activity_user_change_password, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still holding that view's id, skipping the
    // return. With both logo and update absent, only logo is reported, since it is looked up
    // first.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.confirm_password;
      LocalFontEditText confirmPassword = rootView.findViewById(id);
      if (confirmPassword == null) {
        break missingId;
      }

      // The root stands in for coordinatorLayout without a lookup, so a root of another type
      // throws ClassCastException here.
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

      id = R.id.login_progress;
      ProgressBar loginProgress = rootView.findViewById(id);
      if (loginProgress == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.new_password;
      LocalFontEditText newPassword = rootView.findViewById(id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.update;
      LocalFontTextView update = rootView.findViewById(id);
      if (update == null) {
        break missingId;
      }

      return new ActivityUserChangePasswordBinding((CoordinatorLayout) rootView, appBar,
          confirmPassword, coordinatorLayout, frameLayout, loginForm, loginProgress, logo,
          newPassword, toolbar, update);
    }
    // Turns the stored id into its resource name so the exception says which view is absent. For
    // example, if new_password is missing, the message names R.id.new_password and the toolbar and
    // update lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
