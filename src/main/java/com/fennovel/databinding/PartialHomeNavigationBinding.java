/*
 * Binds the views of the partial_home_navigation layout to typed fields, so callers reach each
 * menu row, icon and profile view without doing their own findViewById. The inflate overloads
 * inflate the layout, attach it to a parent when asked, and pass the inflated root to bind. bind
 * looks up every required view by id in a fixed order and stops at the first one that is absent,
 * throwing an exception that names that id. Only when all lookups succeed does bind call the
 * private constructor, which stores the root and every found view in final fields. getRoot then
 * hands back the same root view that bind received.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontTextView;
import com.fennovel.utilities.CircleImageView;

/**
 * Holds one final reference per required view plus the root. The constructor is private, so the
 * only way to get an instance is through bind, directly or via inflate, and every field is set
 * once and never changed.
 */
public final class PartialHomeNavigationBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts its argument to RelativeLayout before storing it
   * here, and getRoot returns this exact object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Most menu entries come as a pair: an AppCompatImageView icon and the RelativeLayout row around
   * it. The field name does not always match the XML id character for character: branchesLay is
   * looked up as branches_lay and categoriesIcon as categories_Icon. Renaming an id in the layout
   * therefore means changing the matching lookup in bind.
   */
  @NonNull
  public final AppCompatImageView AboutUsIcon;

  @NonNull
  public final RelativeLayout AboutUsLay;

  @NonNull
  public final AppCompatImageView BMIIcon;

  @NonNull
  public final RelativeLayout BMILay;

  @NonNull
  public final AppCompatImageView ContactUsIcon;

  @NonNull
  public final RelativeLayout ContactUsLay;

  @NonNull
  public final AppCompatImageView RateGymIcon;

  @NonNull
  public final RelativeLayout RateGymLay;

  @NonNull
  public final AppCompatImageView RateIcon;

  @NonNull
  public final RelativeLayout RateLay;

  @NonNull
  public final AppCompatImageView SettingIcon;

  @NonNull
  public final RelativeLayout SettingLay;

  @NonNull
  public final AppCompatImageView ShareIcon;

  @NonNull
  public final RelativeLayout ShareLay;

  @NonNull
  public final AppCompatImageView SignOutIcon;

  @NonNull
  public final RelativeLayout SignOutLay;

  @NonNull
  public final AppCompatImageView StoreIcon;

  @NonNull
  public final RelativeLayout StoreLay;

  @NonNull
  public final AppCompatImageView WorkoutGeneralIcon;

  @NonNull
  public final RelativeLayout WorkoutGeneralLay;

  @NonNull
  public final AppCompatImageView WorkoutIcon;

  @NonNull
  public final RelativeLayout WorkoutLay;

  @NonNull
  public final AppCompatImageView bodyProgressIcon;

  @NonNull
  public final RelativeLayout bodyProgressLay;

  @NonNull
  public final AppCompatImageView branchesIcon;

  @NonNull
  public final RelativeLayout branchesLay;

  @NonNull
  public final AppCompatImageView categoriesIcon;

  @NonNull
  public final RelativeLayout categoriesLay;

  @NonNull
  public final AppCompatImageView changeGymIcon;

  @NonNull
  public final RelativeLayout changeGymLay;

  /**
   * Profile picture view, looked up under customer_img. Its type is the project's own
   * CircleImageView rather than a platform image view.
   */
  @NonNull
  public final CircleImageView customerImg;

  /**
   * Plain TextView looked up under customer_member, next to the name field below in the profile
   * area.
   */
  @NonNull
  public final TextView customerMember;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final AppCompatImageView galleryIcon;

  @NonNull
  public final RelativeLayout galleryLay;

  /**
   * The only LinearLayout among the bound views; every other container field is a RelativeLayout.
   */
  @NonNull
  public final LinearLayout lay3;

  @NonNull
  public final RelativeLayout loginLay;

  @NonNull
  public final AppCompatImageView newsIcon;

  @NonNull
  public final RelativeLayout newsLay;

  @NonNull
  public final AppCompatImageView nutritionGeneralIcon;

  @NonNull
  public final RelativeLayout nutritionGeneralLay;

  @NonNull
  public final AppCompatImageView ourTeamIcon;

  @NonNull
  public final RelativeLayout ourTeamLay;

  @NonNull
  public final AppCompatImageView plansIcon;

  @NonNull
  public final RelativeLayout plansLay;

  /**
   * An AppCompatImageView with no paired layout field, looked up under the id progress.
   */
  @NonNull
  public final AppCompatImageView progress;

  @NonNull
  public final AppCompatImageView rechargeIcon;

  @NonNull
  public final RelativeLayout rechargeLay;

  @NonNull
  public final AppCompatImageView servicesHistoryIcon;

  @NonNull
  public final RelativeLayout servicesHistoryLay;

  @NonNull
  public final AppCompatImageView servicesIcon;

  @NonNull
  public final RelativeLayout servicesLay;

  /**
   * Uses the project's LocalFontTextView type and is looked up under signIn_SignUp.
   */
  @NonNull
  public final LocalFontTextView signInSignUp;

  @NonNull
  public final AppCompatImageView subscriptionsIcon;

  @NonNull
  public final RelativeLayout subscriptionsLay;

  /**
   * Despite the Lay suffix, its type is LocalFontTextView, not a layout, so only TextView-style
   * calls apply to it.
   */
  @NonNull
  public final LocalFontTextView timeSlotsLay;

  /**
   * Two separate RelativeLayouts for the user profile, looked up under user_profile_imgLay and
   * user_profile_Lay.
   */
  @NonNull
  public final RelativeLayout userProfileImgLay;

  @NonNull
  public final RelativeLayout userProfileLay;

  @NonNull
  public final AppCompatImageView usersIcon;

  @NonNull
  public final RelativeLayout usersLay;

  @NonNull
  public final AppCompatImageView videosIcon;

  @NonNull
  public final RelativeLayout videosLay;

  private PartialHomeNavigationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView AboutUsIcon, @NonNull RelativeLayout AboutUsLay,
      @NonNull AppCompatImageView BMIIcon, @NonNull RelativeLayout BMILay,
      @NonNull AppCompatImageView ContactUsIcon, @NonNull RelativeLayout ContactUsLay,
      @NonNull AppCompatImageView RateGymIcon, @NonNull RelativeLayout RateGymLay,
      @NonNull AppCompatImageView RateIcon, @NonNull RelativeLayout RateLay,
      @NonNull AppCompatImageView SettingIcon, @NonNull RelativeLayout SettingLay,
      @NonNull AppCompatImageView ShareIcon, @NonNull RelativeLayout ShareLay,
      @NonNull AppCompatImageView SignOutIcon, @NonNull RelativeLayout SignOutLay,
      @NonNull AppCompatImageView StoreIcon, @NonNull RelativeLayout StoreLay,
      @NonNull AppCompatImageView WorkoutGeneralIcon, @NonNull RelativeLayout WorkoutGeneralLay,
      @NonNull AppCompatImageView WorkoutIcon, @NonNull RelativeLayout WorkoutLay,
      @NonNull AppCompatImageView bodyProgressIcon, @NonNull RelativeLayout bodyProgressLay,
      @NonNull AppCompatImageView branchesIcon, @NonNull RelativeLayout branchesLay,
      @NonNull AppCompatImageView categoriesIcon, @NonNull RelativeLayout categoriesLay,
      @NonNull AppCompatImageView changeGymIcon, @NonNull RelativeLayout changeGymLay,
      @NonNull CircleImageView customerImg, @NonNull TextView customerMember,
      @NonNull TextView customerName, @NonNull AppCompatImageView galleryIcon,
      @NonNull RelativeLayout galleryLay, @NonNull LinearLayout lay3,
      @NonNull RelativeLayout loginLay, @NonNull AppCompatImageView newsIcon,
      @NonNull RelativeLayout newsLay, @NonNull AppCompatImageView nutritionGeneralIcon,
      @NonNull RelativeLayout nutritionGeneralLay, @NonNull AppCompatImageView ourTeamIcon,
      @NonNull RelativeLayout ourTeamLay, @NonNull AppCompatImageView plansIcon,
      @NonNull RelativeLayout plansLay, @NonNull AppCompatImageView progress,
      @NonNull AppCompatImageView rechargeIcon, @NonNull RelativeLayout rechargeLay,
      @NonNull AppCompatImageView servicesHistoryIcon,
      @NonNull RelativeLayout servicesHistoryLay, @NonNull AppCompatImageView servicesIcon,
      @NonNull RelativeLayout servicesLay, @NonNull LocalFontTextView signInSignUp,
      @NonNull AppCompatImageView subscriptionsIcon, @NonNull RelativeLayout subscriptionsLay,
      @NonNull LocalFontTextView timeSlotsLay, @NonNull RelativeLayout userProfileImgLay,
      @NonNull RelativeLayout userProfileLay, @NonNull AppCompatImageView usersIcon,
      @NonNull RelativeLayout usersLay, @NonNull AppCompatImageView videosIcon,
      @NonNull RelativeLayout videosLay) {
    // Plain reference stores. Nothing is copied or validated here, because bind has already
    // checked every view for null.
    this.rootView = rootView;
    this.AboutUsIcon = AboutUsIcon;
    this.AboutUsLay = AboutUsLay;
    this.BMIIcon = BMIIcon;
    this.BMILay = BMILay;
    this.ContactUsIcon = ContactUsIcon;
    this.ContactUsLay = ContactUsLay;
    this.RateGymIcon = RateGymIcon;
    this.RateGymLay = RateGymLay;
    this.RateIcon = RateIcon;
    this.RateLay = RateLay;
    this.SettingIcon = SettingIcon;
    this.SettingLay = SettingLay;
    this.ShareIcon = ShareIcon;
    this.ShareLay = ShareLay;
    this.SignOutIcon = SignOutIcon;
    this.SignOutLay = SignOutLay;
    this.StoreIcon = StoreIcon;
    this.StoreLay = StoreLay;
    this.WorkoutGeneralIcon = WorkoutGeneralIcon;
    this.WorkoutGeneralLay = WorkoutGeneralLay;
    this.WorkoutIcon = WorkoutIcon;
    this.WorkoutLay = WorkoutLay;
    this.bodyProgressIcon = bodyProgressIcon;
    this.bodyProgressLay = bodyProgressLay;
    this.branchesIcon = branchesIcon;
    this.branchesLay = branchesLay;
    this.categoriesIcon = categoriesIcon;
    this.categoriesLay = categoriesLay;
    this.changeGymIcon = changeGymIcon;
    this.changeGymLay = changeGymLay;
    this.customerImg = customerImg;
    this.customerMember = customerMember;
    this.customerName = customerName;
    this.galleryIcon = galleryIcon;
    this.galleryLay = galleryLay;
    this.lay3 = lay3;
    this.loginLay = loginLay;
    this.newsIcon = newsIcon;
    this.newsLay = newsLay;
    this.nutritionGeneralIcon = nutritionGeneralIcon;
    this.nutritionGeneralLay = nutritionGeneralLay;
    this.ourTeamIcon = ourTeamIcon;
    this.ourTeamLay = ourTeamLay;
    this.plansIcon = plansIcon;
    this.plansLay = plansLay;
    this.progress = progress;
    this.rechargeIcon = rechargeIcon;
    this.rechargeLay = rechargeLay;
    this.servicesHistoryIcon = servicesHistoryIcon;
    this.servicesHistoryLay = servicesHistoryLay;
    this.servicesIcon = servicesIcon;
    this.servicesLay = servicesLay;
    this.signInSignUp = signInSignUp;
    this.subscriptionsIcon = subscriptionsIcon;
    this.subscriptionsLay = subscriptionsLay;
    this.timeSlotsLay = timeSlotsLay;
    this.userProfileImgLay = userProfileImgLay;
    this.userProfileLay = userProfileLay;
    this.usersIcon = usersIcon;
    this.usersLay = usersLay;
    this.videosIcon = videosIcon;
    this.videosLay = videosLay;
  }

  /**
   * Part of the ViewBinding contract. It returns the object passed to bind, which for inflate is
   * the freshly inflated layout root, never the parent it may have been added to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With no parent, LayoutInflater cannot turn
   * layout_ attributes on the XML root into LayoutParams, so the caller sets those when it adds
   * the root somewhere.
   */
  @NonNull
  public static PartialHomeNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it is used only to build the root's LayoutParams and, if
   * attachToParent is true, as the place to add the root. attachToParent true needs a non-null
   * parent, because the addView call below runs on it.
   */
  @NonNull
  public static PartialHomeNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to LayoutInflater as false on purpose. Inflating that way returns
    // the inflated root itself rather than the parent, which is the view bind must receive.
    // Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.partial_home_navigation, parent, false);
    if (attachToParent) {
      // addView with no index appends the root after the parent's existing children.
      parent.addView(root);
    }
    // If a required view is missing, bind throws here. When attachToParent was true, the root has
    // already been added to the parent by then.
    return bind(root);
  }

  /**
   * rootView must be the layout's RelativeLayout root, otherwise the cast in the constructor call
   * throws ClassCastException after all the lookups have passed. findViewById searches rootView
   * and its descendants, and rootView itself matches if it carries the id.
   */
  @NonNull
  public static PartialHomeNavigationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the
    // lookup and its id is reported in the exception below.
    int id;
    // missingId labels a block, and each break jumps past the return to the exception code after
    // the block. A label has its own namespace in Java, so it does not clash with the String local
    // of the same name declared after the block.
    missingId: {
      // id is updated before each lookup, so when a break happens it still holds the id that
      // failed. Lookups run in field order, so if both BMIIcon and videosLay were absent, the
      // message would name BMIIcon and the later lookups would never run.
      id = R.id.AboutUsIcon;
      // findViewById infers its return type from the assignment target. If a view with this id
      // exists but has a different class, the cast fails with ClassCastException here instead of
      // reaching the null check.
      AppCompatImageView AboutUsIcon = rootView.findViewById(id);
      if (AboutUsIcon == null) {
        break missingId;
      }

      id = R.id.AboutUsLay;
      RelativeLayout AboutUsLay = rootView.findViewById(id);
      if (AboutUsLay == null) {
        break missingId;
      }

      id = R.id.BMIIcon;
      AppCompatImageView BMIIcon = rootView.findViewById(id);
      if (BMIIcon == null) {
        break missingId;
      }

      id = R.id.BMILay;
      RelativeLayout BMILay = rootView.findViewById(id);
      if (BMILay == null) {
        break missingId;
      }

      id = R.id.ContactUsIcon;
      AppCompatImageView ContactUsIcon = rootView.findViewById(id);
      if (ContactUsIcon == null) {
        break missingId;
      }

      id = R.id.ContactUsLay;
      RelativeLayout ContactUsLay = rootView.findViewById(id);
      if (ContactUsLay == null) {
        break missingId;
      }

      id = R.id.RateGymIcon;
      AppCompatImageView RateGymIcon = rootView.findViewById(id);
      if (RateGymIcon == null) {
        break missingId;
      }

      id = R.id.RateGymLay;
      RelativeLayout RateGymLay = rootView.findViewById(id);
      if (RateGymLay == null) {
        break missingId;
      }

      id = R.id.RateIcon;
      AppCompatImageView RateIcon = rootView.findViewById(id);
      if (RateIcon == null) {
        break missingId;
      }

      id = R.id.RateLay;
      RelativeLayout RateLay = rootView.findViewById(id);
      if (RateLay == null) {
        break missingId;
      }

      id = R.id.SettingIcon;
      AppCompatImageView SettingIcon = rootView.findViewById(id);
      if (SettingIcon == null) {
        break missingId;
      }

      id = R.id.SettingLay;
      RelativeLayout SettingLay = rootView.findViewById(id);
      if (SettingLay == null) {
        break missingId;
      }

      id = R.id.ShareIcon;
      AppCompatImageView ShareIcon = rootView.findViewById(id);
      if (ShareIcon == null) {
        break missingId;
      }

      id = R.id.ShareLay;
      RelativeLayout ShareLay = rootView.findViewById(id);
      if (ShareLay == null) {
        break missingId;
      }

      id = R.id.SignOutIcon;
      AppCompatImageView SignOutIcon = rootView.findViewById(id);
      if (SignOutIcon == null) {
        break missingId;
      }

      id = R.id.SignOutLay;
      RelativeLayout SignOutLay = rootView.findViewById(id);
      if (SignOutLay == null) {
        break missingId;
      }

      id = R.id.StoreIcon;
      AppCompatImageView StoreIcon = rootView.findViewById(id);
      if (StoreIcon == null) {
        break missingId;
      }

      id = R.id.StoreLay;
      RelativeLayout StoreLay = rootView.findViewById(id);
      if (StoreLay == null) {
        break missingId;
      }

      id = R.id.WorkoutGeneralIcon;
      AppCompatImageView WorkoutGeneralIcon = rootView.findViewById(id);
      if (WorkoutGeneralIcon == null) {
        break missingId;
      }

      id = R.id.WorkoutGeneralLay;
      RelativeLayout WorkoutGeneralLay = rootView.findViewById(id);
      if (WorkoutGeneralLay == null) {
        break missingId;
      }

      id = R.id.WorkoutIcon;
      AppCompatImageView WorkoutIcon = rootView.findViewById(id);
      if (WorkoutIcon == null) {
        break missingId;
      }

      id = R.id.WorkoutLay;
      RelativeLayout WorkoutLay = rootView.findViewById(id);
      if (WorkoutLay == null) {
        break missingId;
      }

      id = R.id.bodyProgressIcon;
      AppCompatImageView bodyProgressIcon = rootView.findViewById(id);
      if (bodyProgressIcon == null) {
        break missingId;
      }

      id = R.id.bodyProgressLay;
      RelativeLayout bodyProgressLay = rootView.findViewById(id);
      if (bodyProgressLay == null) {
        break missingId;
      }

      id = R.id.branchesIcon;
      AppCompatImageView branchesIcon = rootView.findViewById(id);
      if (branchesIcon == null) {
        break missingId;
      }

      // Underscore ids start here. The XML id branches_lay is bound to the field branchesLay, so
      // search the layout for the id form, not the field name.
      id = R.id.branches_lay;
      RelativeLayout branchesLay = rootView.findViewById(id);
      if (branchesLay == null) {
        break missingId;
      }

      id = R.id.categories_Icon;
      AppCompatImageView categoriesIcon = rootView.findViewById(id);
      if (categoriesIcon == null) {
        break missingId;
      }

      id = R.id.categories_Lay;
      RelativeLayout categoriesLay = rootView.findViewById(id);
      if (categoriesLay == null) {
        break missingId;
      }

      id = R.id.changeGymIcon;
      AppCompatImageView changeGymIcon = rootView.findViewById(id);
      if (changeGymIcon == null) {
        break missingId;
      }

      id = R.id.changeGymLay;
      RelativeLayout changeGymLay = rootView.findViewById(id);
      if (changeGymLay == null) {
        break missingId;
      }

      // Three profile views in a row, each with a different type: CircleImageView, then two
      // TextViews. Changing a view's tag in the layout means changing the declared type here as
      // well.
      id = R.id.customer_img;
      CircleImageView customerImg = rootView.findViewById(id);
      if (customerImg == null) {
        break missingId;
      }

      id = R.id.customer_member;
      TextView customerMember = rootView.findViewById(id);
      if (customerMember == null) {
        break missingId;
      }

      id = R.id.customer_name;
      TextView customerName = rootView.findViewById(id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.galleryIcon;
      AppCompatImageView galleryIcon = rootView.findViewById(id);
      if (galleryIcon == null) {
        break missingId;
      }

      id = R.id.galleryLay;
      RelativeLayout galleryLay = rootView.findViewById(id);
      if (galleryLay == null) {
        break missingId;
      }

      // If the LinearLayout with this id is missing, the lookup stops here and the exception
      // reports lay3.
      id = R.id.lay3;
      LinearLayout lay3 = rootView.findViewById(id);
      if (lay3 == null) {
        break missingId;
      }

      id = R.id.loginLay;
      RelativeLayout loginLay = rootView.findViewById(id);
      if (loginLay == null) {
        break missingId;
      }

      id = R.id.newsIcon;
      AppCompatImageView newsIcon = rootView.findViewById(id);
      if (newsIcon == null) {
        break missingId;
      }

      id = R.id.newsLay;
      RelativeLayout newsLay = rootView.findViewById(id);
      if (newsLay == null) {
        break missingId;
      }

      id = R.id.nutritionGeneralIcon;
      AppCompatImageView nutritionGeneralIcon = rootView.findViewById(id);
      if (nutritionGeneralIcon == null) {
        break missingId;
      }

      id = R.id.nutritionGeneralLay;
      RelativeLayout nutritionGeneralLay = rootView.findViewById(id);
      if (nutritionGeneralLay == null) {
        break missingId;
      }

      id = R.id.ourTeamIcon;
      AppCompatImageView ourTeamIcon = rootView.findViewById(id);
      if (ourTeamIcon == null) {
        break missingId;
      }

      id = R.id.ourTeamLay;
      RelativeLayout ourTeamLay = rootView.findViewById(id);
      if (ourTeamLay == null) {
        break missingId;
      }

      id = R.id.plansIcon;
      AppCompatImageView plansIcon = rootView.findViewById(id);
      if (plansIcon == null) {
        break missingId;
      }

      id = R.id.plansLay;
      RelativeLayout plansLay = rootView.findViewById(id);
      if (plansLay == null) {
        break missingId;
      }

      // Found like the menu icons, but no RelativeLayout lookup follows it. The next pair starts
      // with recharge_Icon.
      id = R.id.progress;
      AppCompatImageView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recharge_Icon;
      AppCompatImageView rechargeIcon = rootView.findViewById(id);
      if (rechargeIcon == null) {
        break missingId;
      }

      id = R.id.recharge_Lay;
      RelativeLayout rechargeLay = rootView.findViewById(id);
      if (rechargeLay == null) {
        break missingId;
      }

      id = R.id.services_history_Icon;
      AppCompatImageView servicesHistoryIcon = rootView.findViewById(id);
      if (servicesHistoryIcon == null) {
        break missingId;
      }

      id = R.id.services_history_Lay;
      RelativeLayout servicesHistoryLay = rootView.findViewById(id);
      if (servicesHistoryLay == null) {
        break missingId;
      }

      id = R.id.services_Icon;
      AppCompatImageView servicesIcon = rootView.findViewById(id);
      if (servicesIcon == null) {
        break missingId;
      }

      id = R.id.services_Lay;
      RelativeLayout servicesLay = rootView.findViewById(id);
      if (servicesLay == null) {
        break missingId;
      }

      // Two of the views are LocalFontTextView: this one and the one under timeSlotsLay further
      // down. A plain TextView with these ids would fail the cast rather than bind.
      id = R.id.signIn_SignUp;
      LocalFontTextView signInSignUp = rootView.findViewById(id);
      if (signInSignUp == null) {
        break missingId;
      }

      id = R.id.subscriptionsIcon;
      AppCompatImageView subscriptionsIcon = rootView.findViewById(id);
      if (subscriptionsIcon == null) {
        break missingId;
      }

      id = R.id.subscriptionsLay;
      RelativeLayout subscriptionsLay = rootView.findViewById(id);
      if (subscriptionsLay == null) {
        break missingId;
      }

      // The lookup type must match the field type declared for timeSlotsLay, which is
      // LocalFontTextView.
      id = R.id.timeSlotsLay;
      LocalFontTextView timeSlotsLay = rootView.findViewById(id);
      if (timeSlotsLay == null) {
        break missingId;
      }

      id = R.id.user_profile_imgLay;
      RelativeLayout userProfileImgLay = rootView.findViewById(id);
      if (userProfileImgLay == null) {
        break missingId;
      }

      id = R.id.user_profile_Lay;
      RelativeLayout userProfileLay = rootView.findViewById(id);
      if (userProfileLay == null) {
        break missingId;
      }

      id = R.id.usersIcon;
      AppCompatImageView usersIcon = rootView.findViewById(id);
      if (usersIcon == null) {
        break missingId;
      }

      // Another underscore id: users_lay is stored in the field usersLay.
      id = R.id.users_lay;
      RelativeLayout usersLay = rootView.findViewById(id);
      if (usersLay == null) {
        break missingId;
      }

      id = R.id.videosIcon;
      AppCompatImageView videosIcon = rootView.findViewById(id);
      if (videosIcon == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every id in the sequence was found.
      id = R.id.videosLay;
      RelativeLayout videosLay = rootView.findViewById(id);
      if (videosLay == null) {
        break missingId;
      }

      // The only successful exit. Every local here is definitely assigned and non-null, because
      // any null would have broken out of the block before this point.
      return new PartialHomeNavigationBinding((RelativeLayout) rootView, AboutUsIcon, AboutUsLay,
          BMIIcon, BMILay, ContactUsIcon, ContactUsLay, RateGymIcon, RateGymLay, RateIcon, RateLay,
          SettingIcon, SettingLay, ShareIcon, ShareLay, SignOutIcon, SignOutLay, StoreIcon,
          StoreLay, WorkoutGeneralIcon, WorkoutGeneralLay, WorkoutIcon, WorkoutLay, bodyProgressIcon,
          bodyProgressLay, branchesIcon, branchesLay, categoriesIcon, categoriesLay, changeGymIcon,
          changeGymLay, customerImg, customerMember, customerName, galleryIcon, galleryLay, lay3,
          loginLay, newsIcon, newsLay, nutritionGeneralIcon, nutritionGeneralLay, ourTeamIcon,
          ourTeamLay, plansIcon, plansLay, progress, rechargeIcon, rechargeLay, servicesHistoryIcon,
          servicesHistoryLay, servicesIcon, servicesLay, signInSignUp, subscriptionsIcon,
          subscriptionsLay, timeSlotsLay, userProfileImgLay, userProfileLay, usersIcon, usersLay,
          videosIcon, videosLay);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, which makes the message readable, and it throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled by throwing, never by returning null. A caller of bind or inflate
    // either gets a fully populated binding or gets this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
