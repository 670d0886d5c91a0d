/*
 * Gives typed access to the views of the fragment_forgetpassword layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind can also be called directly on a tree
 * inflated elsewhere; it finds six required children by ID and hands them, with the root, to the
 * private constructor. All fields are final and set once, so each instance describes exactly one
 * tree, and a missing child makes bind throw instead of returning a partial binding.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontEditText;
import com.fennovel.ui.components.font.LocalFontTextView;

public final class FragmentForgetpasswordBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as its concrete CoordinatorLayout type rather than as a
   * plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LocalFontEditText emailSignInButton;

  @NonNull
  public final MaterialRippleLayout layNegative;

  @NonNull
  public final ProgressBar loginProgress;

  @NonNull
  public final LocalFontTextView send;

  @NonNull
  public final Toolbar toolbar;

  private FragmentForgetpasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LocalFontEditText emailSignInButton,
      @NonNull MaterialRippleLayout layNegative, @NonNull ProgressBar loginProgress,
      @NonNull LocalFontTextView send, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.emailSignInButton = emailSignInButton;
    this.layNegative = layNegative;
    this.loginProgress = loginProgress;
    this.send = send;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for, so the root's
    // layout_ attributes from XML take effect only once a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a non-null parent still supplies the
    // root's layout params; attaching happens below only on request, so true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_forgetpassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgetpasswordBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the ID whose
    // lookup returned null.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.email_sign_in_button;
      LocalFontEditText emailSignInButton = rootView.findViewById(id);
      if (emailSignInButton == null) {
        break missingId;
      }

      id = R.id.lay_negative;
      MaterialRippleLayout layNegative = rootView.findViewById(id);
      if (layNegative == null) {
        break missingId;
      }

      id = R.id.login_progress;
      ProgressBar loginProgress = rootView.findViewById(id);
      if (loginProgress == null) {
        break missingId;
      }

      id = R.id.send;
      LocalFontTextView send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; any other root type throws
      // ClassCastException even though every lookup succeeded.
      return new FragmentForgetpasswordBinding((CoordinatorLayout) rootView, appBar,
          emailSignInButton, layNegative, loginProgress, send, toolbar);
    }
    // Only the first gap in lookup order is reported: if send and toolbar are both absent, the
    // break at send leaves id = R.id.send and toolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
