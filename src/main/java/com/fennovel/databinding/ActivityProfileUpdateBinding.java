/*
 * Binds the views of the activity_profile_update layout to typed, final fields: mostly
 * LocalFontEditText inputs, alongside a Toolbar, a SlidingSwitch and a ScrollView. inflate builds
 * the tree and passes its root to bind, which finds each id under the root, casts it, and hands
 * all of them to the private constructor. bind also accepts a tree that was inflated elsewhere. No
 * state is kept beyond the view references, and a missing id ends binding with an exception that
 * names it.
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
import com.fennovel.utilities.CircleImageView;
import com.fennovel.utilities.slidingswitch.SlidingSwitch;

public final class ActivityProfileUpdateBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LocalFontEditText birthDate;

  /**
   * Same object as rootView. bind takes it from a cast of the root, so it has no id and cannot be
   * reported as missing.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CircleImageView customerPhoto;

  @NonNull
  public final RelativeLayout customerPhotoLay;

  @NonNull
  public final AppCompatImageView customerProgress;

  /**
   * Typed as AppCompatImageView here, while the profile binding casts its own edit id to
   * FloatingActionButton. Each layout must keep the view type that its own binding casts to.
   */
  @NonNull
  public final AppCompatImageView edit;

  @NonNull
  public final LocalFontEditText email;

  @NonNull
  public final LocalFontEditText firstname;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final LocalFontEditText phone;

  @NonNull
  public final AppCompatImageView progress;

  @NonNull
  public final SlidingSwitch slidingSwitch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LocalFontTextView updateButton;

  /**
   * Called only from bind once all views are found, so every argument is non-null and is stored
   * without further checks.
   */
  private ActivityProfileUpdateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LocalFontEditText birthDate,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull CircleImageView customerPhoto,
      @NonNull RelativeLayout customerPhotoLay, @NonNull AppCompatImageView customerProgress,
      @NonNull AppCompatImageView edit, @NonNull LocalFontEditText email,
      @NonNull LocalFontEditText firstname, @NonNull RelativeLayout frameLayout,
      @NonNull ScrollView loginForm, @NonNull LocalFontEditText phone,
      @NonNull AppCompatImageView progress, @NonNull SlidingSwitch slidingSwitch,
      @NonNull Toolbar toolbar, @NonNull LocalFontTextView updateButton) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.birthDate = birthDate;
    this.coordinatorLayout = coordinatorLayout;
    this.customerPhoto = customerPhoto;
    this.customerPhotoLay = customerPhotoLay;
    this.customerProgress = customerProgress;
    this.edit = edit;
    this.email = email;
    this.firstname = firstname;
    this.frameLayout = frameLayout;
    this.loginForm = loginForm;
    this.phone = phone;
    this.progress = progress;
    this.slidingSwitch = slidingSwitch;
    this.toolbar = toolbar;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root comes back, with parent only
    // lending its layout params. The attach step below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_profile_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the view that was not
    // found. For example, with app_bar present and birth_date absent, id ends as R.id.birth_date,
    // and no further ids are searched.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.birth_date;
      LocalFontEditText birthDate = (LocalFontEditText) rootView.findViewById(id);
      if (birthDate == null) {
        break missingId;
      }

      // This cast sits after the app_bar and birth_date lookups. A missing one of those is
      // reported before a root of the wrong type causes a ClassCastException.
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

      id = R.id.edit;
      AppCompatImageView edit = (AppCompatImageView) rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.email;
      LocalFontEditText email = (LocalFontEditText) rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.firstname;
      LocalFontEditText firstname = (LocalFontEditText) rootView.findViewById(id);
      if (firstname == null) {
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

      id = R.id.phone;
      LocalFontEditText phone = (LocalFontEditText) rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.progress;
      AppCompatImageView progress = (AppCompatImageView) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // Cast to SlidingSwitch, so the layout element with this id must be that class or a
      // subclass, or binding throws a ClassCastException.
      id = R.id.sliding_switch;
      SlidingSwitch slidingSwitch = (SlidingSwitch) rootView.findViewById(id);
      if (slidingSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.update_button;
      LocalFontTextView updateButton = (LocalFontTextView) rootView.findViewById(id);
      if (updateButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the root field, so
      // getRoot and coordinatorLayout give the same view.
      return new ActivityProfileUpdateBinding((CoordinatorLayout) rootView, appBar, birthDate,
          coordinatorLayout, customerPhoto, customerPhotoLay, customerProgress, edit, email,
          firstname, frameLayout, loginForm, phone, progress, slidingSwitch, toolbar, updateButton);
    }
    // Reached only through a break. The saved id is turned into its resource name for the message,
    // and the failure surfaces as a NullPointerException instead of a partly bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
