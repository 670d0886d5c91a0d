/*
 * Binds the team-member add form to typed fields covering text inputs, a photo area, a password
 * field with its enclosing layout and a SlidingSwitch. Either inflate overload passes the inflated
 * root to bind. bind looks up nineteen ids in a fixed order and stops at the first absent one,
 * throwing a NullPointerException that carries its resource name. Only when all nineteen resolve
 * does the private constructor store them with the root. The root must be a CoordinatorLayout,
 * because it is cast and stored both as rootView and as the coordinatorLayout field.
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
import com.fennovel.ui.components.font.LocalFontTextInputLayout;
import com.fennovel.ui.components.font.LocalFontTextView;
import com.fennovel.utilities.CircleImageView;
import com.fennovel.utilities.slidingswitch.SlidingSwitch;

public final class ActivityTeamAddBinding implements ViewBinding {
  /**
   * Same object as the coordinatorLayout field; kept private and reached through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LocalFontTextView add;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LocalFontEditText birthDate;

  /**
   * Set from the cast root, never from findViewById, so it cannot be missing once the cast
   * succeeds.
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
  public final LocalFontEditText email;

  @NonNull
  public final LocalFontEditText firstname;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final LocalFontEditText mBio;

  /**
   * Looked up from the root by its own id; bind does not check that it lies inside passwordLay.
   */
  @NonNull
  public final LocalFontEditText mPasswordView;

  @NonNull
  public final LocalFontEditText mPosition;

  @NonNull
  public final LocalFontTextInputLayout passwordLay;

  @NonNull
  public final LocalFontEditText phone;

  @NonNull
  public final AppCompatImageView progress;

  /**
   * Must be a SlidingSwitch under sliding_switch; any other view type there makes the assignment
   * in bind throw ClassCastException.
   */
  @NonNull
  public final SlidingSwitch slidingSwitch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LocalFontEditText trainingCost;

  /**
   * Private, so bind is the only entry point, and no field can hold null because each was checked
   * before this call.
   */
  private ActivityTeamAddBinding(@NonNull CoordinatorLayout rootView, @NonNull LocalFontTextView add,
      @NonNull AppBarLayout appBar, @NonNull LocalFontEditText birthDate,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull CircleImageView customerPhoto,
      @NonNull RelativeLayout customerPhotoLay, @NonNull AppCompatImageView customerProgress,
      @NonNull LocalFontEditText email, @NonNull LocalFontEditText firstname,
      @NonNull RelativeLayout frameLayout, @NonNull ScrollView loginForm,
      @NonNull LocalFontEditText mBio, @NonNull LocalFontEditText mPasswordView,
      @NonNull LocalFontEditText mPosition, @NonNull LocalFontTextInputLayout passwordLay,
      @NonNull LocalFontEditText phone, @NonNull AppCompatImageView progress,
      @NonNull SlidingSwitch slidingSwitch, @NonNull Toolbar toolbar,
      @NonNull LocalFontEditText trainingCost) {
    this.rootView = rootView;
    this.add = add;
    this.appBar = appBar;
    this.birthDate = birthDate;
    this.coordinatorLayout = coordinatorLayout;
    this.customerPhoto = customerPhoto;
    this.customerPhotoLay = customerPhotoLay;
    this.customerProgress = customerProgress;
    this.email = email;
    this.firstname = firstname;
    this.frameLayout = frameLayout;
    this.loginForm = loginForm;
    this.mBio = mBio;
    this.mPasswordView = mPasswordView;
    this.mPosition = mPosition;
    this.passwordLay = passwordLay;
    this.phone = phone;
    this.progress = progress;
    this.slidingSwitch = slidingSwitch;
    this.toolbar = toolbar;
    this.trainingCost = trainingCost;
  }

  /**
   * Covariant return type, safe without a check because bind already cast the same view to
   * CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container layout params are applied to the root.
   */
  @NonNull
  public static ActivityTeamAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflate call. When attachToParent is true the view is
   * added afterwards, which needs a non-null parent. Either way bind receives the layout root, not
   * the parent.
   */
  @NonNull
  public static ActivityTeamAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_team_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every block sets id before searching, so breaking out leaves id on the first view not found
    // in this order.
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

      id = R.id.birth_date;
      LocalFontEditText birthDate = rootView.findViewById(id);
      if (birthDate == null) {
        break missingId;
      }

      // Casting here means a non-CoordinatorLayout root fails with ClassCastException, not with
      // the missing-view message.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.customer_photo;
      CircleImageView customerPhoto = rootView.findViewById(id);
      if (customerPhoto == null) {
        break missingId;
      }

      id = R.id.customer_photo_lay;
      RelativeLayout customerPhotoLay = rootView.findViewById(id);
      if (customerPhotoLay == null) {
        break missingId;
      }

      id = R.id.customer_progress;
      AppCompatImageView customerProgress = rootView.findViewById(id);
      if (customerProgress == null) {
        break missingId;
      }

      id = R.id.email;
      LocalFontEditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.firstname;
      LocalFontEditText firstname = rootView.findViewById(id);
      if (firstname == null) {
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

      id = R.id.mBio;
      LocalFontEditText mBio = rootView.findViewById(id);
      if (mBio == null) {
        break missingId;
      }

      // Resolved independently of passwordLay below; both must be present somewhere under the
      // root.
      id = R.id.mPasswordView;
      LocalFontEditText mPasswordView = rootView.findViewById(id);
      if (mPasswordView == null) {
        break missingId;
      }

      id = R.id.mPosition;
      LocalFontEditText mPosition = rootView.findViewById(id);
      if (mPosition == null) {
        break missingId;
      }

      id = R.id.passwordLay;
      LocalFontTextInputLayout passwordLay = rootView.findViewById(id);
      if (passwordLay == null) {
        break missingId;
      }

      id = R.id.phone;
      LocalFontEditText phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.progress;
      AppCompatImageView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.sliding_switch;
      SlidingSwitch slidingSwitch = rootView.findViewById(id);
      if (slidingSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Checked last, so its absence is reported only when all eighteen earlier ids were found.
      id = R.id.trainingCost;
      LocalFontEditText trainingCost = rootView.findViewById(id);
      if (trainingCost == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed, so every argument is non-null.
      return new ActivityTeamAddBinding((CoordinatorLayout) rootView, add, appBar, birthDate,
          coordinatorLayout, customerPhoto, customerPhotoLay, customerProgress, email, firstname,
          frameLayout, loginForm, mBio, mPasswordView, mPosition, passwordLay, phone, progress,
          slidingSwitch, toolbar, trainingCost);
    }
    // Example: if birth_date is missing, id equals R.id.birth_date here, since add and app_bar
    // passed first. The message then gives that id's name in package:id/birth_date form, and later
    // gaps such as phone go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
