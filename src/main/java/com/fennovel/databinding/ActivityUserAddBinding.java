/*
 * Holds typed references to the views of the user add form. These are the text inputs with their
 * input layouts, a photo area, two progress images, a radio group and three radio buttons, a
 * sliding switch, the toolbar and the add view. inflate builds R.layout.activity_user_add and
 * passes the root to bind. bind looks up 23 children by id and stops at the first absent one. It
 * then hands them, with the root, to the private constructor. The instance only wraps existing
 * views, so form values are read and set directly through the public fields.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public final class ActivityUserAddBinding implements ViewBinding {
  /**
   * Same object as coordinatorLayout, because bind passes the cast root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LocalFontTextView add;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LocalFontEditText birthDate;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CircleImageView customerPhoto;

  @NonNull
  public final RelativeLayout customerPhotoLay;

  /**
   * customerProgress and progress are separate views with separate ids; each is looked up and
   * checked on its own.
   */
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

  /**
   * Found by its own id anywhere under the root; bind does not check that it sits inside
   * passwordLay. The same holds for memberId and memberIdLay.
   */
  @NonNull
  public final LocalFontEditText mPasswordView;

  @NonNull
  public final LocalFontEditText mUserName;

  @NonNull
  public final LocalFontEditText memberId;

  @NonNull
  public final LocalFontTextInputLayout memberIdLay;

  @NonNull
  public final LocalFontTextInputLayout passwordLay;

  @NonNull
  public final LocalFontEditText phone;

  @NonNull
  public final AppCompatImageView progress;

  @NonNull
  public final RadioGroup radio;

  /**
   * radioAdmin, radioReception and radioUser are each found by id across the whole tree, not
   * through radio, so bind does not check that they belong to that group.
   */
  @NonNull
  public final RadioButton radioAdmin;

  @NonNull
  public final RadioButton radioReception;

  @NonNull
  public final RadioButton radioUser;

  @NonNull
  public final SlidingSwitch slidingSwitch;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Seven parameters share the LocalFontEditText type and two share LocalFontTextInputLayout.
   * Swapping two of them here or in the call in bind still compiles but binds the wrong view to a
   * field, so the order must match exactly.
   */
  private ActivityUserAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LocalFontTextView add, @NonNull AppBarLayout appBar,
      @NonNull LocalFontEditText birthDate, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull CircleImageView customerPhoto, @NonNull RelativeLayout customerPhotoLay,
      @NonNull AppCompatImageView customerProgress, @NonNull LocalFontEditText email,
      @NonNull LocalFontEditText firstname, @NonNull RelativeLayout frameLayout,
      @NonNull ScrollView loginForm, @NonNull LocalFontEditText mPasswordView,
      @NonNull LocalFontEditText mUserName, @NonNull LocalFontEditText memberId,
      @NonNull LocalFontTextInputLayout memberIdLay,
      @NonNull LocalFontTextInputLayout passwordLay, @NonNull LocalFontEditText phone,
      @NonNull AppCompatImageView progress, @NonNull RadioGroup radio,
      @NonNull RadioButton radioAdmin, @NonNull RadioButton radioReception,
      @NonNull RadioButton radioUser, @NonNull SlidingSwitch slidingSwitch,
      @NonNull Toolbar toolbar) {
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
    this.mPasswordView = mPasswordView;
    this.mUserName = mUserName;
    this.memberId = memberId;
    this.memberIdLay = memberIdLay;
    this.passwordLay = passwordLay;
    this.phone = phone;
    this.progress = progress;
    this.radio = radio;
    this.radioAdmin = radioAdmin;
    this.radioReception = radioReception;
    this.radioUser = radioUser;
    this.slidingSwitch = slidingSwitch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the form's own root, not the parent;
    // the parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_user_add, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAddBinding bind(@NonNull View rootView) {
    // Holds the id under lookup; after a break it still names the view that was not found.
    int id;
    // The first null result breaks out of this block and skips the constructor call. Lookups run
    // in the order written, so with both email and toolbar absent only email is reported.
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

      // Uses the root directly. If the root is not a CoordinatorLayout, ClassCastException is
      // thrown here instead of the missing-view exception.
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

      id = R.id.mPasswordView;
      LocalFontEditText mPasswordView = rootView.findViewById(id);
      if (mPasswordView == null) {
        break missingId;
      }

      id = R.id.mUserName;
      LocalFontEditText mUserName = rootView.findViewById(id);
      if (mUserName == null) {
        break missingId;
      }

      id = R.id.member_id;
      LocalFontEditText memberId = rootView.findViewById(id);
      if (memberId == null) {
        break missingId;
      }

      id = R.id.member_id_lay;
      LocalFontTextInputLayout memberIdLay = rootView.findViewById(id);
      if (memberIdLay == null) {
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

      id = R.id.radio;
      RadioGroup radio = rootView.findViewById(id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.radio_admin;
      RadioButton radioAdmin = rootView.findViewById(id);
      if (radioAdmin == null) {
        break missingId;
      }

      id = R.id.radio_reception;
      RadioButton radioReception = rootView.findViewById(id);
      if (radioReception == null) {
        break missingId;
      }

      id = R.id.radio_user;
      RadioButton radioUser = rootView.findViewById(id);
      if (radioUser == null) {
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

      // The root is cast again for the rootView argument, so rootView and coordinatorLayout end up
      // as the same object.
      return new ActivityUserAddBinding((CoordinatorLayout) rootView, add, appBar, birthDate,
          coordinatorLayout, customerPhoto, customerPhotoLay, customerProgress, email, firstname,
          frameLayout, loginForm, mPasswordView, mUserName, memberId, memberIdLay, passwordLay,
          phone, progress, radio, radioAdmin, radioReception, radioUser, slidingSwitch, toolbar);
    }
    // Converts the stored id into its package:type/entry resource name for the message. For
    // example, if only radio_user is absent, every lookup before it succeeds and the message names
    // R.id.radio_user.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
