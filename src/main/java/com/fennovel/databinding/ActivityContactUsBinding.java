/*
 * Ties the twelve views of the activity_contact_us layout to final fields. Inflate creates the
 * view tree and hands its root to bind. Bind finds eleven views by id, stopping at the first one
 * absent, and takes the root as the twelfth. The private constructor only stores these references,
 * so every field belongs to the tree returned by getRoot.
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

public final class ActivityContactUsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Filled from the root by a cast in bind, not by a lookup, so it is the same object as rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * One of four LocalFontEditText fields (with enquiry, name and phone); because they share a
   * type, only the id chosen in bind separates them.
   */
  @NonNull
  public final LocalFontEditText email;

  @NonNull
  public final LocalFontEditText enquiry;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final ProgressBar loginProgress;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final LocalFontEditText name;

  @NonNull
  public final LocalFontEditText phone;

  /**
   * Declared as LocalFontTextView, not an edit field, so the submit view in the layout must be
   * that class or bind fails with ClassCastException.
   */
  @NonNull
  public final LocalFontTextView submit;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after checking every view for null, so the constructor itself checks
   * nothing.
   */
  private ActivityContactUsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LocalFontEditText email, @NonNull LocalFontEditText enquiry,
      @NonNull RelativeLayout frameLayout, @NonNull ScrollView loginForm,
      @NonNull ProgressBar loginProgress, @NonNull AppCompatImageView logo,
      @NonNull LocalFontEditText name, @NonNull LocalFontEditText phone,
      @NonNull LocalFontTextView submit, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.email = email;
    this.enquiry = enquiry;
    this.frameLayout = frameLayout;
    this.loginForm = loginForm;
    this.loginProgress = loginProgress;
    this.logo = logo;
    this.name = name;
    this.phone = phone;
    this.submit = submit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes are not applied until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given for layout params only; attaching is done below, so the inflater returns the
    // layout's root instead of the parent.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // Because id is reassigned before every lookup, its value at a break names the view that was
    // not found.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(R.id.app_bar);
      if (appBar == null) {
        break missingId;
      }

      // The cast is placed after the app_bar lookup, so a root of the wrong type fails here with
      // ClassCastException, not NullPointerException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.email;
      LocalFontEditText email = rootView.findViewById(R.id.email);
      if (email == null) {
        break missingId;
      }

      id = R.id.enquiry;
      LocalFontEditText enquiry = rootView.findViewById(R.id.enquiry);
      if (enquiry == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(R.id.frameLayout);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.login_form;
      // ScrollView here is the android.widget class; a view with this id of another type throws
      // ClassCastException.
      ScrollView loginForm = rootView.findViewById(R.id.login_form);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.login_progress;
      ProgressBar loginProgress = rootView.findViewById(R.id.login_progress);
      if (loginProgress == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = rootView.findViewById(R.id.logo);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      LocalFontEditText name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      LocalFontEditText phone = rootView.findViewById(R.id.phone);
      if (phone == null) {
        break missingId;
      }

      id = R.id.submit;
      LocalFontTextView submit = rootView.findViewById(R.id.submit);
      if (submit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Argument order must follow the constructor. Email, enquiry, name and phone share a type,
      // so swapping any two would compile and misbind.
      return new ActivityContactUsBinding((CoordinatorLayout) rootView, appBar, coordinatorLayout,
          email, enquiry, frameLayout, loginForm, loginProgress, logo, name, phone, submit,
          toolbar);
    }
    // getResourceName gives the id's package:id/entry name; if phone is missing, for example, the
    // message ends in id/phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
