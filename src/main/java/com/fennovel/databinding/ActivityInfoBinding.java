/*
 * Holds typed references to the views of the activity_info layout, so callers read fields instead
 * of looking views up by ID. Either inflate overload builds the view tree and passes it to bind,
 * or a caller hands an existing tree straight to bind. bind casts the root to CoordinatorLayout,
 * looks up 25 child IDs in a fixed order, and calls the private constructor only once every one is
 * found. The first ID that cannot be found ends the lookup with a NullPointerException naming that
 * resource, so a layout that drops or renames a view fails at bind time.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontTextView;

public final class ActivityInfoBinding implements ViewBinding {
  /**
   * Points at the same object as coordinatorLayout; it stays private and callers reach it only
   * through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LocalFontTextView address;

  @NonNull
  public final CardView addressLay;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * This is the root view itself, not a child: bind casts rootView instead of searching for an ID,
   * so this field and getRoot return the same object.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final LocalFontTextView desc;

  @NonNull
  public final CardView descLay;

  @NonNull
  public final LocalFontTextView email;

  @NonNull
  public final CardView emailLay;

  @NonNull
  public final LinearLayout emailSend;

  @NonNull
  public final AppCompatImageView facebookBtn;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final LocalFontTextView gymName;

  @NonNull
  public final AppCompatImageView instagramBtn;

  @NonNull
  public final LinearLayout loginForm;

  @NonNull
  public final LocalFontTextView mobile;

  @NonNull
  public final CardView mobileLay;

  @NonNull
  public final AppCompatRatingBar rate;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LocalFontTextView story;

  @NonNull
  public final CardView storyLay;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FloatingActionButton updateGym;

  @NonNull
  public final AppCompatImageView whatsappBtn;

  @NonNull
  public final AppCompatImageView youtubeBtn;

  /**
   * Private, so bind is the only caller, and bind reaches this only after every lookup has
   * returned non-null; each public field is therefore set once and never null.
   */
  private ActivityInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LocalFontTextView address, @NonNull CardView addressLay,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull AppCompatImageView cover, @NonNull LocalFontTextView desc,
      @NonNull CardView descLay, @NonNull LocalFontTextView email, @NonNull CardView emailLay,
      @NonNull LinearLayout emailSend, @NonNull AppCompatImageView facebookBtn,
      @NonNull RelativeLayout frameLayout, @NonNull LocalFontTextView gymName,
      @NonNull AppCompatImageView instagramBtn, @NonNull LinearLayout loginForm,
      @NonNull LocalFontTextView mobile, @NonNull CardView mobileLay,
      @NonNull AppCompatRatingBar rate, @NonNull RecyclerView recyclerview,
      @NonNull LocalFontTextView story, @NonNull CardView storyLay,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull Toolbar toolbar,
      @NonNull FloatingActionButton updateGym, @NonNull AppCompatImageView whatsappBtn,
      @NonNull AppCompatImageView youtubeBtn) {
    this.rootView = rootView;
    this.address = address;
    this.addressLay = addressLay;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.cover = cover;
    this.desc = desc;
    this.descLay = descLay;
    this.email = email;
    this.emailLay = emailLay;
    this.emailSend = emailSend;
    this.facebookBtn = facebookBtn;
    this.frameLayout = frameLayout;
    this.gymName = gymName;
    this.instagramBtn = instagramBtn;
    this.loginForm = loginForm;
    this.mobile = mobile;
    this.mobileLay = mobileLay;
    this.rate = rate;
    this.recyclerview = recyclerview;
    this.story = story;
    this.storyLay = storyLay;
    this.swiperefresh = swiperefresh;
    this.toolbar = toolbar;
    this.updateGym = updateGym;
    this.whatsappBtn = whatsappBtn;
    this.youtubeBtn = youtubeBtn;
  }

  /**
   * All the public fields point at views inside this tree; this root is the view to attach to a
   * window or parent.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller attaches it.
   */
  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @CheckResult
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always asking the inflater not to attach lets the root take layout
    // params generated from parent. Attaching is done separately below, so inflate returns the
    // root itself rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_info, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @CheckResult
  public static ActivityInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path
    // below, with id still holding the ID that was being searched for.
    missingId: {
      id = R.id.address;
      // findViewById searches rootView and all its descendants and returns a match or null. The
      // result is cast to the declared type, so a view with this ID but of another class throws
      // ClassCastException here instead of breaking out.
      LocalFontTextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      // The order of the lookups decides which ID is reported when several are missing: the
      // earliest one in this sequence wins.
      id = R.id.address_lay;
      CardView addressLay = rootView.findViewById(id);
      if (addressLay == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast, so a root that is not a CoordinatorLayout throws
      // ClassCastException before the remaining lookups run.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.cover;
      AppCompatImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.desc;
      LocalFontTextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.desc_lay;
      CardView descLay = rootView.findViewById(id);
      if (descLay == null) {
        break missingId;
      }

      id = R.id.email;
      LocalFontTextView email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_lay;
      CardView emailLay = rootView.findViewById(id);
      if (emailLay == null) {
        break missingId;
      }

      id = R.id.emailSend;
      LinearLayout emailSend = rootView.findViewById(id);
      if (emailSend == null) {
        break missingId;
      }

      id = R.id.facebook_btn;
      AppCompatImageView facebookBtn = rootView.findViewById(id);
      if (facebookBtn == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.gym_name;
      LocalFontTextView gymName = rootView.findViewById(id);
      if (gymName == null) {
        break missingId;
      }

      id = R.id.instagram_btn;
      AppCompatImageView instagramBtn = rootView.findViewById(id);
      if (instagramBtn == null) {
        break missingId;
      }

      id = R.id.login_form;
      LinearLayout loginForm = rootView.findViewById(id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.mobile;
      LocalFontTextView mobile = rootView.findViewById(id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.mobile_lay;
      CardView mobileLay = rootView.findViewById(id);
      if (mobileLay == null) {
        break missingId;
      }

      id = R.id.rate;
      AppCompatRatingBar rate = rootView.findViewById(id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.story;
      LocalFontTextView story = rootView.findViewById(id);
      if (story == null) {
        break missingId;
      }

      id = R.id.story_lay;
      CardView storyLay = rootView.findViewById(id);
      if (storyLay == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = rootView.findViewById(id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.updateGym;
      FloatingActionButton updateGym = rootView.findViewById(id);
      if (updateGym == null) {
        break missingId;
      }

      id = R.id.whatsapp_btn;
      AppCompatImageView whatsappBtn = rootView.findViewById(id);
      if (whatsappBtn == null) {
        break missingId;
      }

      id = R.id.youtube_btn;
      AppCompatImageView youtubeBtn = rootView.findViewById(id);
      if (youtubeBtn == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded; rootView is cast again for the private root
      // field.
      return new ActivityInfoBinding((CoordinatorLayout) rootView, address, addressLay, appBar,
          coordinatorLayout, cover, desc, descLay, email, emailLay, emailSend, facebookBtn,
          frameLayout, gymName, instagramBtn, loginForm, mobile, mobileLay, rate, recyclerview,
          story, storyLay, swiperefresh, toolbar, updateGym, whatsappBtn, youtubeBtn);
    }
    // Reached only through a break. getResourceName turns the integer ID into a package:type/entry
    // name, so if the cover lookup failed, the message ends in id/cover instead of showing a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is this fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
