/*
 * Binds the views of the gym update layout to typed public fields, so screen code can reach each
 * widget without its own findViewById calls. Both inflate overloads inflate
 * R.layout.activity_gym_update and pass the root to bind. bind looks up every required id under
 * that root, in a fixed order, and throws if any one is absent. Only when all are found does it
 * call the private constructor, which just stores the views. The layout's root must be a
 * CoordinatorLayout, because bind and getRoot treat it as one.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.fennovel.utilities.CircleImageView;

/**
 * Instances exist only through bind, because the constructor is private, so every field of an
 * object you hold refers to a view that was actually found.
 */
public final class ActivityGymUpdateBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object as the public
   * coordinatorLayout field, since bind passes the cast root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field matches a layout id checked in bind. Names are camel-cased from the id, for
   * example R.id.app_bar becomes appBar and R.id.gym_name_en becomes gymNameEn, while
   * R.id.CountryLay keeps its capital letter as the field CountryLay.
   */
  @NonNull
  public final LinearLayout CountryLay;

  @NonNull
  public final LinearLayout addMobile;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LocalFontEditText capacity;

  /**
   * Unlike the other public fields, this one is not found by id; bind fills it with the root view
   * itself, cast to CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatImageView countryFlag;

  @NonNull
  public final LocalFontTextView countryName;

  @NonNull
  public final AppCompatImageView customerCover;

  @NonNull
  public final RelativeLayout customerCoverLay;

  @NonNull
  public final CircleImageView customerPhoto;

  @NonNull
  public final RelativeLayout customerPhotoLay;

  @NonNull
  public final RelativeLayout detectLocation;

  @NonNull
  public final LocalFontEditText email;

  @NonNull
  public final LocalFontEditText facebookSocial;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final LocalFontEditText gymAboutAr;

  @NonNull
  public final LocalFontEditText gymAboutEn;

  @NonNull
  public final LocalFontEditText gymAddressAr;

  @NonNull
  public final LocalFontEditText gymAddressEn;

  @NonNull
  public final LocalFontEditText gymNameAr;

  @NonNull
  public final LocalFontEditText gymNameEn;

  @NonNull
  public final LocalFontEditText gymStoryAr;

  @NonNull
  public final LocalFontEditText gymStoryEn;

  @NonNull
  public final LocalFontEditText instagramSocial;

  @NonNull
  public final AppCompatImageView locationIcon;

  @NonNull
  public final LocalFontTextView locationText;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final LinearLayout mobileLay;

  @NonNull
  public final RelativeLayout noImage;

  @NonNull
  public final AppCompatImageView progress;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LocalFontEditText twitterSocial;

  @NonNull
  public final LocalFontTextView update;

  @NonNull
  public final AppCompatImageView verifyLocation;

  @NonNull
  public final LocalFontEditText whatsApp;

  @NonNull
  public final LocalFontEditText youtubeSocial;

  /**
   * The parameter order must match the argument order in bind's constructor call, because many
   * parameters share a type. Swapping two LocalFontEditText arguments would still compile but
   * would bind the wrong fields.
   */
  private ActivityGymUpdateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout CountryLay, @NonNull LinearLayout addMobile,
      @NonNull AppBarLayout appBar, @NonNull LocalFontEditText capacity,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull AppCompatImageView countryFlag,
      @NonNull LocalFontTextView countryName, @NonNull AppCompatImageView customerCover,
      @NonNull RelativeLayout customerCoverLay, @NonNull CircleImageView customerPhoto,
      @NonNull RelativeLayout customerPhotoLay, @NonNull RelativeLayout detectLocation,
      @NonNull LocalFontEditText email, @NonNull LocalFontEditText facebookSocial,
      @NonNull RelativeLayout frameLayout, @NonNull LocalFontEditText gymAboutAr,
      @NonNull LocalFontEditText gymAboutEn, @NonNull LocalFontEditText gymAddressAr,
      @NonNull LocalFontEditText gymAddressEn, @NonNull LocalFontEditText gymNameAr,
      @NonNull LocalFontEditText gymNameEn, @NonNull LocalFontEditText gymStoryAr,
      @NonNull LocalFontEditText gymStoryEn, @NonNull LocalFontEditText instagramSocial,
      @NonNull AppCompatImageView locationIcon, @NonNull LocalFontTextView locationText,
      @NonNull ScrollView loginForm, @NonNull LinearLayout mobileLay,
      @NonNull RelativeLayout noImage, @NonNull AppCompatImageView progress,
      @NonNull RecyclerView recyclerview, @NonNull Toolbar toolbar,
      @NonNull LocalFontEditText twitterSocial, @NonNull LocalFontTextView update,
      @NonNull AppCompatImageView verifyLocation, @NonNull LocalFontEditText whatsApp,
      @NonNull LocalFontEditText youtubeSocial) {
    // To add a view, you need a field, a parameter here, an assignment, and a lookup plus argument
    // in bind. Leaving out the lookup means the new field can never be filled.
    this.rootView = rootView;
    this.CountryLay = CountryLay;
    this.addMobile = addMobile;
    this.appBar = appBar;
    this.capacity = capacity;
    this.coordinatorLayout = coordinatorLayout;
    this.countryFlag = countryFlag;
    this.countryName = countryName;
    this.customerCover = customerCover;
    this.customerCoverLay = customerCoverLay;
    this.customerPhoto = customerPhoto;
    this.customerPhotoLay = customerPhotoLay;
    this.detectLocation = detectLocation;
    this.email = email;
    this.facebookSocial = facebookSocial;
    this.frameLayout = frameLayout;
    this.gymAboutAr = gymAboutAr;
    this.gymAboutEn = gymAboutEn;
    this.gymAddressAr = gymAddressAr;
    this.gymAddressEn = gymAddressEn;
    this.gymNameAr = gymNameAr;
    this.gymNameEn = gymNameEn;
    this.gymStoryAr = gymStoryAr;
    this.gymStoryEn = gymStoryEn;
    this.instagramSocial = instagramSocial;
    this.locationIcon = locationIcon;
    this.locationText = locationText;
    this.loginForm = loginForm;
    this.mobileLay = mobileLay;
    this.noImage = noImage;
    this.progress = progress;
    this.recyclerview = recyclerview;
    this.toolbar = toolbar;
    this.twitterSocial = twitterSocial;
    this.update = update;
    this.verifyLocation = verifyLocation;
    this.whatsApp = whatsApp;
    this.youtubeSocial = youtubeSocial;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the inflated or bound root, typically the view a caller hands to setContentView. No
    // lookup happens here, because the view was stored once by the constructor.
    return rootView;
  }

  @NonNull
  public static ActivityGymUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root's layout parameters are then not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGymUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off, even when attachToParent is true. The parent, if given,
    // is used only to build the root's layout parameters, and attachment is done by hand below.
    View root = inflater.inflate(R.layout.activity_gym_update, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a required view is missing the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGymUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before calling findViewById, so when a lookup returns null and breaks
    // out of this labeled block, id still holds the id that failed. Lookups run in the order
    // written, so only the first missing view in this order is reported, even when several are
    // absent.
    missingId: {
      id = R.id.CountryLay;
      // findViewById searches rootView and all its descendants, so a view counts as found at any
      // depth of the layout. A view whose class does not match the declared type fails at this
      // assignment with a ClassCastException rather than being reported as missing.
      LinearLayout CountryLay = rootView.findViewById(id);
      if (CountryLay == null) {
        break missingId;
      }

      id = R.id.addMobile;
      LinearLayout addMobile = rootView.findViewById(id);
      if (addMobile == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.capacity;
      LocalFontEditText capacity = rootView.findViewById(id);
      if (capacity == null) {
        break missingId;
      }

      // The root is cast instead of looked up. The cast comes after the first four lookups, so a
      // missing CountryLay, addMobile, app_bar or capacity is reported before a wrong root type
      // would raise ClassCastException here.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.country_flag;
      AppCompatImageView countryFlag = rootView.findViewById(id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.country_name;
      LocalFontTextView countryName = rootView.findViewById(id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.customer_cover;
      AppCompatImageView customerCover = rootView.findViewById(id);
      if (customerCover == null) {
        break missingId;
      }

      id = R.id.customer_cover_lay;
      RelativeLayout customerCoverLay = rootView.findViewById(id);
      if (customerCoverLay == null) {
        break missingId;
      }

      id = R.id.customer_photo;
      // CircleImageView is a class of this app rather than a platform widget, but the rule is the
      // same: the id must resolve to a view assignable to it.
      CircleImageView customerPhoto = rootView.findViewById(id);
      if (customerPhoto == null) {
        break missingId;
      }

      id = R.id.customer_photo_lay;
      RelativeLayout customerPhotoLay = rootView.findViewById(id);
      if (customerPhotoLay == null) {
        break missingId;
      }

      id = R.id.detectLocation;
      RelativeLayout detectLocation = rootView.findViewById(id);
      if (detectLocation == null) {
        break missingId;
      }

      id = R.id.email;
      LocalFontEditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.facebookSocial;
      LocalFontEditText facebookSocial = rootView.findViewById(id);
      if (facebookSocial == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.gym_about_ar;
      LocalFontEditText gymAboutAr = rootView.findViewById(id);
      if (gymAboutAr == null) {
        break missingId;
      }

      id = R.id.gym_about_en;
      LocalFontEditText gymAboutEn = rootView.findViewById(id);
      if (gymAboutEn == null) {
        break missingId;
      }

      id = R.id.gym_address_ar;
      LocalFontEditText gymAddressAr = rootView.findViewById(id);
      if (gymAddressAr == null) {
        break missingId;
      }

      id = R.id.gym_address_en;
      LocalFontEditText gymAddressEn = rootView.findViewById(id);
      if (gymAddressEn == null) {
        break missingId;
      }

      id = R.id.gym_name_ar;
      LocalFontEditText gymNameAr = rootView.findViewById(id);
      if (gymNameAr == null) {
        break missingId;
      }

      id = R.id.gym_name_en;
      LocalFontEditText gymNameEn = rootView.findViewById(id);
      if (gymNameEn == null) {
        break missingId;
      }

      id = R.id.gym_story_ar;
      LocalFontEditText gymStoryAr = rootView.findViewById(id);
      if (gymStoryAr == null) {
        break missingId;
      }

      id = R.id.gym_story_en;
      LocalFontEditText gymStoryEn = rootView.findViewById(id);
      if (gymStoryEn == null) {
        break missingId;
      }

      id = R.id.instagramSocial;
      LocalFontEditText instagramSocial = rootView.findViewById(id);
      if (instagramSocial == null) {
        break missingId;
      }

      id = R.id.locationIcon;
      AppCompatImageView locationIcon = rootView.findViewById(id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.locationText;
      LocalFontTextView locationText = rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.login_form;
      ScrollView loginForm = rootView.findViewById(id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.mobile_lay;
      LinearLayout mobileLay = rootView.findViewById(id);
      if (mobileLay == null) {
        break missingId;
      }

      id = R.id.noImage;
      RelativeLayout noImage = rootView.findViewById(id);
      if (noImage == null) {
        break missingId;
      }

      id = R.id.progress;
      AppCompatImageView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.twitterSocial;
      LocalFontEditText twitterSocial = rootView.findViewById(id);
      if (twitterSocial == null) {
        break missingId;
      }

      id = R.id.update;
      // update is bound as a text view, not a button. Whatever the screen does with it depends on
      // listeners set outside this class.
      LocalFontTextView update = rootView.findViewById(id);
      if (update == null) {
        break missingId;
      }

      id = R.id.verifyLocation;
      AppCompatImageView verifyLocation = rootView.findViewById(id);
      if (verifyLocation == null) {
        break missingId;
      }

      id = R.id.whatsApp;
      LocalFontEditText whatsApp = rootView.findViewById(id);
      if (whatsApp == null) {
        break missingId;
      }

      id = R.id.youtubeSocial;
      // This is the last required lookup; once it passes, all views in the layout have been found
      // and the constructor call below cannot receive null.
      LocalFontEditText youtubeSocial = rootView.findViewById(id);
      if (youtubeSocial == null) {
        break missingId;
      }

      // rootView is cast to CoordinatorLayout a second time here. This cast cannot fail, because
      // the same cast already succeeded when coordinatorLayout was set above.
      return new ActivityGymUpdateBinding((CoordinatorLayout) rootView, CountryLay, addMobile,
          appBar, capacity, coordinatorLayout, countryFlag, countryName, customerCover,
          customerCoverLay, customerPhoto, customerPhotoLay, detectLocation, email, facebookSocial,
          frameLayout, gymAboutAr, gymAboutEn, gymAddressAr, gymAddressEn, gymNameAr, gymNameEn,
          gymStoryAr, gymStoryEn, instagramSocial, locationIcon, locationText, loginForm, mobileLay,
          noImage, progress, recyclerview, toolbar, twitterSocial, update, verifyLocation, whatsApp,
          youtubeSocial);
    }
    // Reached only through a break from the labeled block. getResourceName turns the numeric id
    // into its full resource name, so the message names the missing view rather than printing a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is raised here on purpose, so a layout lacking one of these ids fails
    // right when it is bound, instead of failing later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
