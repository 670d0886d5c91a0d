/*
 * Gives typed access to the views of the change-password layout, so callers never look them up by
 * ID themselves. Each inflate method builds the view tree from the layout resource and passes its
 * root to bind. bind finds every required view, fails on the first one that is absent, and builds
 * an instance whose fields never change afterwards. getRoot returns the top-level view for use as
 * the screen's content, and the other fields reach into that same tree.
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

/**
 * Every instance comes from bind, so each field points at a view that was present in the tree when
 * binding happened.
 */
public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; bind casts it directly instead of looking it up
   * by ID.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LocalFontEditText confirmPassword;

  /**
   * Not found by ID: bind fills it with the root view itself, so it is always the same object that
   * getRoot returns.
   */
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
  public final LocalFontEditText oldPassword;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LocalFontTextView update;

  /**
   * Private so that only bind, which has already checked every argument against null, can create
   * instances.
   */
  private ActivityChangePasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LocalFontEditText confirmPassword,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RelativeLayout frameLayout,
      @NonNull ScrollView loginForm, @NonNull ProgressBar loginProgress,
      @NonNull AppCompatImageView logo, @NonNull LocalFontEditText newPassword,
      @NonNull LocalFontEditText oldPassword, @NonNull Toolbar toolbar,
      @NonNull LocalFontTextView update) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.confirmPassword = confirmPassword;
    this.coordinatorLayout = coordinatorLayout;
    this.frameLayout = frameLayout;
    this.loginForm = loginForm;
    this.loginProgress = loginProgress;
    this.logo = logo;
    this.newPassword = newPassword;
    this.oldPassword = oldPassword;
    this.toolbar = toolbar;
    this.update = update;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so inflate returns the layout's own top view rather
    // than the parent; a non-null parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing view, or ClassCastException if a view or
   * the root has a different class from the one expected.
   */
  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so breaking out of this labeled block
    // leaves id holding the first view not found; the views after it are never checked.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.confirm_password;
      LocalFontEditText confirmPassword = (LocalFontEditText) rootView.findViewById(id);
      if (confirmPassword == null) {
        break missingId;
      }

      // If the root is not a CoordinatorLayout, this cast throws ClassCastException. That happens
      // only once app_bar and confirm_password have been found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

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

      id = R.id.login_progress;
      ProgressBar loginProgress = (ProgressBar) rootView.findViewById(id);
      if (loginProgress == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = (AppCompatImageView) rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.new_password;
      LocalFontEditText newPassword = (LocalFontEditText) rootView.findViewById(id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.old_password;
      LocalFontEditText oldPassword = (LocalFontEditText) rootView.findViewById(id);
      if (oldPassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.update;
      LocalFontTextView update = (LocalFontTextView) rootView.findViewById(id);
      if (update == null) {
        break missingId;
      }

      // The root is cast again for the private field, so rootView and coordinatorLayout end up as
      // the same object.
      return new ActivityChangePasswordBinding((CoordinatorLayout) rootView, appBar,
          confirmPassword, coordinatorLayout, frameLayout, loginForm, loginProgress, logo,
          newPassword, oldPassword, toolbar, update);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
