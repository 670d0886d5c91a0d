/*
 * Holds typed references to the views of the registration and login layout: two editable fields,
 * three text views, a progress image and a container. Both inflate methods end in bind, and
 * callers may also bind an existing root directly. bind first casts the root to CoordinatorLayout,
 * then looks up each child by id in order. It returns a holder only when all seven lookups
 * succeed, and otherwise throws with the name of the first missing id.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontEditText;
import com.fennovel.ui.components.font.LocalFontTextView;

public final class ActivityRegitrationLoginBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LocalFontTextView emailSignInButton;

  @NonNull
  public final LocalFontTextView forgetpasswordButton;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final LocalFontEditText password;

  @NonNull
  public final AppCompatImageView progress;

  @NonNull
  public final LocalFontTextView skip;

  @NonNull
  public final LocalFontEditText username;

  /**
   * Private, so construction goes only through bind after every view has been found.
   */
  private ActivityRegitrationLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LocalFontTextView emailSignInButton,
      @NonNull LocalFontTextView forgetpasswordButton, @NonNull RelativeLayout frameLayout,
      @NonNull LocalFontEditText password, @NonNull AppCompatImageView progress,
      @NonNull LocalFontTextView skip, @NonNull LocalFontEditText username) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.emailSignInButton = emailSignInButton;
    this.forgetpasswordButton = forgetpasswordButton;
    this.frameLayout = frameLayout;
    this.password = password;
    this.progress = progress;
    this.skip = skip;
    this.username = username;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegitrationLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is left detached and has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegitrationLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is always the layout root, even when
    // it is attached afterwards by hand.
    View root = inflater.inflate(R.layout.activity_regitration_login, parent, false);
    if (attachToParent) {
      // Runs only when the caller asks to attach, so parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegitrationLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException before any id is checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // Each failed lookup leaves its id in place and breaks out. For example, if password is
      // absent, the search stops there and progress, skip and username are never looked up.
      id = R.id.email_sign_in_button;
      LocalFontTextView emailSignInButton = rootView.findViewById(id);
      if (emailSignInButton == null) {
        break missingId;
      }

      id = R.id.forgetpassword_button;
      LocalFontTextView forgetpasswordButton = rootView.findViewById(id);
      if (forgetpasswordButton == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.password;
      LocalFontEditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.progress;
      AppCompatImageView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.skip;
      LocalFontTextView skip = rootView.findViewById(id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.username;
      LocalFontEditText username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // The root fills both rootView and coordinatorLayout, so the two fields hold the same
      // object.
      return new ActivityRegitrationLoginBinding((CoordinatorLayout) rootView, coordinatorLayout,
          emailSignInButton, forgetpasswordButton, frameLayout, password, progress, skip, username);
    }
    // Only a break reaches this point, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
