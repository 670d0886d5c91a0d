/*
 * Holds direct references to the views of the user chat layout so callers reach them without
 * repeated lookups. Both inflate methods build the view tree from the layout resource and pass its
 * root to bind. bind resolves every required child by ID and hands them to the private
 * constructor, so an instance exists only when all of them were found. The root must be a
 * CoordinatorLayout, and it serves both as getRoot() and as the coordinatorLayout field.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontEditText;
import com.fennovel.ui.components.font.LocalFontTextView;

/**
 * Views for activity_user_chat.xml
 */
public final class ActivityUserChatBinding implements ViewBinding {
  /**
   * The same object as coordinatorLayout; it is kept private and reachable only through getRoot(),
   * which ViewBinding requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * This view is not found by ID: bind takes it straight from the root, so it is always the object
   * getRoot() returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LocalFontEditText enquiry;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final ProgressBar loginProgress;

  @NonNull
  public final RecyclerView recyclerviewUsers;

  @NonNull
  public final LinearLayout selectAll;

  @NonNull
  public final AppCompatImageView selectAllImg;

  @NonNull
  public final LocalFontTextView submit;

  @NonNull
  public final LocalFontEditText titleBody;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so none of the public
   * final fields ever holds null.
   */
  private ActivityUserChatBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LocalFontEditText enquiry,
      @NonNull RelativeLayout frameLayout, @NonNull ScrollView loginForm,
      @NonNull ProgressBar loginProgress, @NonNull RecyclerView recyclerviewUsers,
      @NonNull LinearLayout selectAll, @NonNull AppCompatImageView selectAllImg,
      @NonNull LocalFontTextView submit, @NonNull LocalFontEditText titleBody,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.enquiry = enquiry;
    this.frameLayout = frameLayout;
    this.loginForm = loginForm;
    this.loginProgress = loginProgress;
    this.recyclerviewUsers = recyclerviewUsers;
    this.selectAll = selectAll;
    this.selectAllImg = selectAllImg;
    this.submit = submit;
    this.titleBody = titleBody;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has nothing to resolve the root's layout_
   * attributes against; whoever later adds the root must give it layout params.
   */
  @NonNull
  public static ActivityUserChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build fitting layout params. Attachment is always deferred
    // with false, so bind works on the same unattached root either way.
    View root = inflater.inflate(R.layout.activity_user_chat, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserChatBinding bind(@NonNull View rootView) {
    // Tracks the ID being checked; after a break it still holds the one that was not found.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the constructor and reaching the
    // throw below. Lookups run in a fixed order, so only the first missing ID is reported.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // This is a cast, not a lookup: a root that is not a CoordinatorLayout throws
      // ClassCastException here, once app_bar has been found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.enquiry;
      LocalFontEditText enquiry = rootView.findViewById(id);
      if (enquiry == null) {
        break missingId;
      }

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

      id = R.id.recyclerview_users;
      RecyclerView recyclerviewUsers = rootView.findViewById(id);
      if (recyclerviewUsers == null) {
        break missingId;
      }

      id = R.id.selectAll;
      LinearLayout selectAll = rootView.findViewById(id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.selectAll_img;
      AppCompatImageView selectAllImg = rootView.findViewById(id);
      if (selectAllImg == null) {
        break missingId;
      }

      id = R.id.submit;
      LocalFontTextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title_body;
      LocalFontEditText titleBody = rootView.findViewById(id);
      if (titleBody == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityUserChatBinding((CoordinatorLayout) rootView, appBar, coordinatorLayout,
          enquiry, frameLayout, loginForm, loginProgress, recyclerviewUsers, selectAll,
          selectAllImg, submit, titleBody, toolbar);
    }
    // Example: if R.id.submit is absent, id still equals R.id.submit, and the resource name comes
    // back in the form package:id/submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
