/*
 * Gives typed access to the views of the activity_home layout. inflate builds the view tree from
 * R.layout.activity_home and hands its root to bind, which looks up each required child by id and
 * passes them all to the private constructor. The resulting object holds final references that
 * stay fixed for its lifetime, so callers read fields such as adminCount or homeSliderPager
 * instead of repeating findViewById. The layout's root must be a CoordinatorLayout, because bind
 * casts it and getRoot returns it with that type. If a required id is absent from the tree, bind
 * throws a NullPointerException naming the first missing id instead of returning a partly filled
 * binding.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontTextView;
import com.viewpagerindicator.CirclePageIndicator;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot. bind passes this same object for both this
   * field and coordinatorLayout, so the two fields refer to one view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView about;

  @NonNull
  public final LinearLayout aboutLay;

  /**
   * No image or count field in this class shares this container's prefix. membersActive and
   * membersActiveCount, declared further down, have no container field of their own.
   */
  @NonNull
  public final LinearLayout activeUsersLay;

  @NonNull
  public final AppCompatImageView admin;

  @NonNull
  public final LocalFontTextView adminCount;

  @NonNull
  public final LinearLayout adminLay;

  @NonNull
  public final AppCompatImageView branches;

  @NonNull
  public final LocalFontTextView branchesCount;

  @NonNull
  public final LinearLayout branchesLay;

  @NonNull
  public final AppCompatImageView classes;

  @NonNull
  public final LocalFontTextView classesCount;

  @NonNull
  public final LinearLayout classesLay;

  /**
   * This field is not looked up by id. bind fills it by casting the root itself, so it is the same
   * object as rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatImageView expiredUsers;

  @NonNull
  public final LocalFontTextView expiredUsersCount;

  @NonNull
  public final LinearLayout expiredUsersLay;

  @NonNull
  public final AppCompatImageView gallery;

  @NonNull
  public final LocalFontTextView galleryCount;

  @NonNull
  public final LinearLayout galleryLay;

  /**
   * The slider group is an image, a ViewPager and a CirclePageIndicator from the
   * viewpagerindicator library. This class sets up neither an adapter nor any link between the
   * pager and the indicator; that is left to the code using the binding.
   */
  @NonNull
  public final AppCompatImageView homeSliderImage;

  @NonNull
  public final ViewPager homeSliderPager;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final AppCompatImageView membersActive;

  @NonNull
  public final LocalFontTextView membersActiveCount;

  @NonNull
  public final AppCompatImageView membership;

  @NonNull
  public final LocalFontTextView membershipCount;

  @NonNull
  public final LinearLayout membershipLay;

  @NonNull
  public final AppCompatImageView news;

  @NonNull
  public final LocalFontTextView newsCount;

  @NonNull
  public final LinearLayout newsLay;

  @NonNull
  public final AppCompatImageView nutrition;

  @NonNull
  public final LocalFontTextView nutritionCount;

  @NonNull
  public final LinearLayout nutritionLay;

  @NonNull
  public final AppCompatImageView offers;

  @NonNull
  public final LocalFontTextView offersCount;

  @NonNull
  public final LinearLayout offersLay;

  @NonNull
  public final AppCompatImageView reception;

  @NonNull
  public final LocalFontTextView receptionCount;

  @NonNull
  public final LinearLayout receptionLay;

  @NonNull
  public final AppCompatImageView services;

  @NonNull
  public final LocalFontTextView servicesCount;

  @NonNull
  public final LinearLayout servicesLay;

  @NonNull
  public final AppCompatImageView teamRequest;

  @NonNull
  public final LocalFontTextView teamRequestCount;

  @NonNull
  public final LinearLayout teamRequestLay;

  @NonNull
  public final AppCompatImageView totalUsers;

  @NonNull
  public final LocalFontTextView totalUsersCount;

  @NonNull
  public final LinearLayout totalUsersLay;

  @NonNull
  public final AppCompatImageView trainers;

  @NonNull
  public final LocalFontTextView trainersCount;

  @NonNull
  public final LinearLayout trainersLay;

  @NonNull
  public final AppCompatImageView video;

  @NonNull
  public final LocalFontTextView videoCount;

  @NonNull
  public final LinearLayout videoLay;

  @NonNull
  public final AppCompatImageView wallet;

  @NonNull
  public final LocalFontTextView walletCount;

  @NonNull
  public final LinearLayout walletLay;

  @NonNull
  public final AppCompatImageView workout;

  @NonNull
  public final LocalFontTextView workoutCount;

  @NonNull
  public final LinearLayout workoutLay;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * every argument for null. It stores each reference as given, with no checks. Its parameter
   * order must match the argument order in bind's return statement: many adjacent parameters share
   * a type, such as aboutLay and activeUsersLay, so a swap would compile but wire the wrong view
   * to a field.
   */
  private ActivityHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppCompatImageView about,
      @NonNull LinearLayout aboutLay, @NonNull LinearLayout activeUsersLay,
      @NonNull AppCompatImageView admin, @NonNull LocalFontTextView adminCount,
      @NonNull LinearLayout adminLay, @NonNull AppCompatImageView branches,
      @NonNull LocalFontTextView branchesCount, @NonNull LinearLayout branchesLay,
      @NonNull AppCompatImageView classes, @NonNull LocalFontTextView classesCount,
      @NonNull LinearLayout classesLay, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull AppCompatImageView expiredUsers, @NonNull LocalFontTextView expiredUsersCount,
      @NonNull LinearLayout expiredUsersLay, @NonNull AppCompatImageView gallery,
      @NonNull LocalFontTextView galleryCount, @NonNull LinearLayout galleryLay,
      @NonNull AppCompatImageView homeSliderImage, @NonNull ViewPager homeSliderPager,
      @NonNull CirclePageIndicator indicator, @NonNull AppCompatImageView membersActive,
      @NonNull LocalFontTextView membersActiveCount, @NonNull AppCompatImageView membership,
      @NonNull LocalFontTextView membershipCount, @NonNull LinearLayout membershipLay,
      @NonNull AppCompatImageView news, @NonNull LocalFontTextView newsCount,
      @NonNull LinearLayout newsLay, @NonNull AppCompatImageView nutrition,
      @NonNull LocalFontTextView nutritionCount, @NonNull LinearLayout nutritionLay,
      @NonNull AppCompatImageView offers, @NonNull LocalFontTextView offersCount,
      @NonNull LinearLayout offersLay, @NonNull AppCompatImageView reception,
      @NonNull LocalFontTextView receptionCount, @NonNull LinearLayout receptionLay,
      @NonNull AppCompatImageView services, @NonNull LocalFontTextView servicesCount,
      @NonNull LinearLayout servicesLay, @NonNull AppCompatImageView teamRequest,
      @NonNull LocalFontTextView teamRequestCount, @NonNull LinearLayout teamRequestLay,
      @NonNull AppCompatImageView totalUsers, @NonNull LocalFontTextView totalUsersCount,
      @NonNull LinearLayout totalUsersLay, @NonNull AppCompatImageView trainers,
      @NonNull LocalFontTextView trainersCount, @NonNull LinearLayout trainersLay,
      @NonNull AppCompatImageView video, @NonNull LocalFontTextView videoCount,
      @NonNull LinearLayout videoLay, @NonNull AppCompatImageView wallet,
      @NonNull LocalFontTextView walletCount, @NonNull LinearLayout walletLay,
      @NonNull AppCompatImageView workout, @NonNull LocalFontTextView workoutCount,
      @NonNull LinearLayout workoutLay) {
    // These are plain assignments in declaration order. No view is read or changed here, so
    // building a binding has no effect on the views themselves.
    this.rootView = rootView;
    this.about = about;
    this.aboutLay = aboutLay;
    this.activeUsersLay = activeUsersLay;
    this.admin = admin;
    this.adminCount = adminCount;
    this.adminLay = adminLay;
    this.branches = branches;
    this.branchesCount = branchesCount;
    this.branchesLay = branchesLay;
    this.classes = classes;
    this.classesCount = classesCount;
    this.classesLay = classesLay;
    this.coordinatorLayout = coordinatorLayout;
    this.expiredUsers = expiredUsers;
    this.expiredUsersCount = expiredUsersCount;
    this.expiredUsersLay = expiredUsersLay;
    this.gallery = gallery;
    this.galleryCount = galleryCount;
    this.galleryLay = galleryLay;
    this.homeSliderImage = homeSliderImage;
    this.homeSliderPager = homeSliderPager;
    this.indicator = indicator;
    this.membersActive = membersActive;
    this.membersActiveCount = membersActiveCount;
    this.membership = membership;
    this.membershipCount = membershipCount;
    this.membershipLay = membershipLay;
    this.news = news;
    this.newsCount = newsCount;
    this.newsLay = newsLay;
    this.nutrition = nutrition;
    this.nutritionCount = nutritionCount;
    this.nutritionLay = nutritionLay;
    this.offers = offers;
    this.offersCount = offersCount;
    this.offersLay = offersLay;
    this.reception = reception;
    this.receptionCount = receptionCount;
    this.receptionLay = receptionLay;
    this.services = services;
    this.servicesCount = servicesCount;
    this.servicesLay = servicesLay;
    this.teamRequest = teamRequest;
    this.teamRequestCount = teamRequestCount;
    this.teamRequestLay = teamRequestLay;
    this.totalUsers = totalUsers;
    this.totalUsersCount = totalUsersCount;
    this.totalUsersLay = totalUsersLay;
    this.trainers = trainers;
    this.trainersCount = trainersCount;
    this.trainersLay = trainersLay;
    this.video = video;
    this.videoCount = videoCount;
    this.videoLay = videoLay;
    this.wallet = wallet;
    this.walletCount = walletCount;
    this.walletLay = walletLay;
    this.workout = workout;
    this.workoutCount = workoutCount;
    this.workoutLay = workoutLay;
  }

  /**
   * Returns the same CoordinatorLayout that was stored as rootView. The narrowed return type lets
   * callers use CoordinatorLayout members without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * This form is for a caller with no parent. It delegates with a null parent and attachToParent
   * false, so the tree comes back unattached and the root's layout parameters are not resolved
   * against any parent.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs with attachToRoot false, even when the caller asks to attach. Passing
    // parent still lets LayoutInflater build layout parameters for the root. Keeping the flag
    // false makes inflate return the inflated root rather than parent, and that root is what bind
    // needs. The attach step is then done by hand below.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // Precondition: attachToParent true requires a non-null parent, or this addView call throws
    // NullPointerException; with false, parent may be null. The view is added before bind runs, so
    // if bind then fails on a missing id, the view is already attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may throw NullPointerException or ClassCastException. inflate adds no handling, so
    // either exception reaches the caller.
    return bind(root);
  }

  /**
   * Accepts any view, not only one produced by inflate, such as a tree inflated elsewhere from the
   * same layout. rootView must itself be a CoordinatorLayout and must contain every required id
   * among itself and its descendants, since findViewById searches both.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // The labeled block holds all lookups and ends in a return, so control reaches the code after
    // it only through a break, and id then still holds the id whose lookup failed. Example: if
    // admin_count is absent, the about, about_lay, active_users_lay and admin lookups succeed. id
    // is then set to R.id.admin_count, the lookup returns null, and the break jumps to the error
    // path. That path reports admin_count even if later ids are also missing.
    missingId: {
      id = R.id.about;
      // findViewById infers its return type from the variable it is assigned to. A view found
      // under this id but of another class therefore causes ClassCastException here rather than
      // taking the null branch; only an absent id leads to the error message at the end.
      AppCompatImageView about = rootView.findViewById(id);
      if (about == null) {
        break missingId;
      }

      id = R.id.about_lay;
      LinearLayout aboutLay = rootView.findViewById(id);
      if (aboutLay == null) {
        break missingId;
      }

      id = R.id.active_users_lay;
      LinearLayout activeUsersLay = rootView.findViewById(id);
      if (activeUsersLay == null) {
        break missingId;
      }

      id = R.id.admin;
      AppCompatImageView admin = rootView.findViewById(id);
      if (admin == null) {
        break missingId;
      }

      id = R.id.admin_count;
      LocalFontTextView adminCount = rootView.findViewById(id);
      if (adminCount == null) {
        break missingId;
      }

      id = R.id.admin_lay;
      LinearLayout adminLay = rootView.findViewById(id);
      if (adminLay == null) {
        break missingId;
      }

      id = R.id.branches;
      AppCompatImageView branches = rootView.findViewById(id);
      if (branches == null) {
        break missingId;
      }

      id = R.id.branches_count;
      LocalFontTextView branchesCount = rootView.findViewById(id);
      if (branchesCount == null) {
        break missingId;
      }

      id = R.id.branches_lay;
      LinearLayout branchesLay = rootView.findViewById(id);
      if (branchesLay == null) {
        break missingId;
      }

      id = R.id.classes;
      AppCompatImageView classes = rootView.findViewById(id);
      if (classes == null) {
        break missingId;
      }

      id = R.id.classes_count;
      LocalFontTextView classesCount = rootView.findViewById(id);
      if (classesCount == null) {
        break missingId;
      }

      id = R.id.classes_lay;
      LinearLayout classesLay = rootView.findViewById(id);
      if (classesLay == null) {
        break missingId;
      }

      // There is no lookup or null check here; the root is cast directly. A root of any other
      // class throws ClassCastException at this point, after the first twelve lookups have already
      // passed.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.expired_users;
      AppCompatImageView expiredUsers = rootView.findViewById(id);
      if (expiredUsers == null) {
        break missingId;
      }

      id = R.id.expired_users_count;
      LocalFontTextView expiredUsersCount = rootView.findViewById(id);
      if (expiredUsersCount == null) {
        break missingId;
      }

      id = R.id.expired_users_lay;
      LinearLayout expiredUsersLay = rootView.findViewById(id);
      if (expiredUsersLay == null) {
        break missingId;
      }

      id = R.id.gallery;
      AppCompatImageView gallery = rootView.findViewById(id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.gallery_count;
      LocalFontTextView galleryCount = rootView.findViewById(id);
      if (galleryCount == null) {
        break missingId;
      }

      id = R.id.gallery_lay;
      LinearLayout galleryLay = rootView.findViewById(id);
      if (galleryLay == null) {
        break missingId;
      }

      // The three slider views are looked up like the rest, but this group has no container
      // lookup. A failure here reports home_slider_image, home_slider_pager or indicator by name.
      id = R.id.home_slider_image;
      AppCompatImageView homeSliderImage = rootView.findViewById(id);
      if (homeSliderImage == null) {
        break missingId;
      }

      id = R.id.home_slider_pager;
      ViewPager homeSliderPager = rootView.findViewById(id);
      if (homeSliderPager == null) {
        break missingId;
      }

      id = R.id.indicator;
      CirclePageIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      // The members-active pair is checked without a container id that shares its prefix. The only
      // container with a similar name, active_users_lay, was checked near the start of the block.
      id = R.id.members_active;
      AppCompatImageView membersActive = rootView.findViewById(id);
      if (membersActive == null) {
        break missingId;
      }

      id = R.id.members_active_count;
      LocalFontTextView membersActiveCount = rootView.findViewById(id);
      if (membersActiveCount == null) {
        break missingId;
      }

      id = R.id.membership;
      AppCompatImageView membership = rootView.findViewById(id);
      if (membership == null) {
        break missingId;
      }

      id = R.id.membership_count;
      LocalFontTextView membershipCount = rootView.findViewById(id);
      if (membershipCount == null) {
        break missingId;
      }

      id = R.id.membership_lay;
      LinearLayout membershipLay = rootView.findViewById(id);
      if (membershipLay == null) {
        break missingId;
      }

      id = R.id.news;
      AppCompatImageView news = rootView.findViewById(id);
      if (news == null) {
        break missingId;
      }

      id = R.id.news_count;
      LocalFontTextView newsCount = rootView.findViewById(id);
      if (newsCount == null) {
        break missingId;
      }

      id = R.id.news_lay;
      LinearLayout newsLay = rootView.findViewById(id);
      if (newsLay == null) {
        break missingId;
      }

      id = R.id.nutrition;
      AppCompatImageView nutrition = rootView.findViewById(id);
      if (nutrition == null) {
        break missingId;
      }

      id = R.id.nutrition_count;
      LocalFontTextView nutritionCount = rootView.findViewById(id);
      if (nutritionCount == null) {
        break missingId;
      }

      id = R.id.nutrition_lay;
      LinearLayout nutritionLay = rootView.findViewById(id);
      if (nutritionLay == null) {
        break missingId;
      }

      id = R.id.offers;
      AppCompatImageView offers = rootView.findViewById(id);
      if (offers == null) {
        break missingId;
      }

      id = R.id.offers_count;
      LocalFontTextView offersCount = rootView.findViewById(id);
      if (offersCount == null) {
        break missingId;
      }

      id = R.id.offers_lay;
      LinearLayout offersLay = rootView.findViewById(id);
      if (offersLay == null) {
        break missingId;
      }

      id = R.id.reception;
      AppCompatImageView reception = rootView.findViewById(id);
      if (reception == null) {
        break missingId;
      }

      id = R.id.reception_count;
      LocalFontTextView receptionCount = rootView.findViewById(id);
      if (receptionCount == null) {
        break missingId;
      }

      id = R.id.reception_lay;
      LinearLayout receptionLay = rootView.findViewById(id);
      if (receptionLay == null) {
        break missingId;
      }

      id = R.id.services;
      AppCompatImageView services = rootView.findViewById(id);
      if (services == null) {
        break missingId;
      }

      id = R.id.services_count;
      LocalFontTextView servicesCount = rootView.findViewById(id);
      if (servicesCount == null) {
        break missingId;
      }

      id = R.id.services_lay;
      LinearLayout servicesLay = rootView.findViewById(id);
      if (servicesLay == null) {
        break missingId;
      }

      id = R.id.team_request;
      AppCompatImageView teamRequest = rootView.findViewById(id);
      if (teamRequest == null) {
        break missingId;
      }

      id = R.id.team_request_count;
      LocalFontTextView teamRequestCount = rootView.findViewById(id);
      if (teamRequestCount == null) {
        break missingId;
      }

      id = R.id.team_request_lay;
      LinearLayout teamRequestLay = rootView.findViewById(id);
      if (teamRequestLay == null) {
        break missingId;
      }

      id = R.id.total_users;
      AppCompatImageView totalUsers = rootView.findViewById(id);
      if (totalUsers == null) {
        break missingId;
      }

      id = R.id.total_users_count;
      LocalFontTextView totalUsersCount = rootView.findViewById(id);
      if (totalUsersCount == null) {
        break missingId;
      }

      id = R.id.total_users_lay;
      LinearLayout totalUsersLay = rootView.findViewById(id);
      if (totalUsersLay == null) {
        break missingId;
      }

      id = R.id.trainers;
      AppCompatImageView trainers = rootView.findViewById(id);
      if (trainers == null) {
        break missingId;
      }

      id = R.id.trainers_count;
      LocalFontTextView trainersCount = rootView.findViewById(id);
      if (trainersCount == null) {
        break missingId;
      }

      id = R.id.trainers_lay;
      LinearLayout trainersLay = rootView.findViewById(id);
      if (trainersLay == null) {
        break missingId;
      }

      id = R.id.video;
      AppCompatImageView video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      id = R.id.video_count;
      LocalFontTextView videoCount = rootView.findViewById(id);
      if (videoCount == null) {
        break missingId;
      }

      id = R.id.video_lay;
      LinearLayout videoLay = rootView.findViewById(id);
      if (videoLay == null) {
        break missingId;
      }

      id = R.id.wallet;
      AppCompatImageView wallet = rootView.findViewById(id);
      if (wallet == null) {
        break missingId;
      }

      id = R.id.wallet_count;
      LocalFontTextView walletCount = rootView.findViewById(id);
      if (walletCount == null) {
        break missingId;
      }

      id = R.id.wallet_lay;
      LinearLayout walletLay = rootView.findViewById(id);
      if (walletLay == null) {
        break missingId;
      }

      id = R.id.workout;
      AppCompatImageView workout = rootView.findViewById(id);
      if (workout == null) {
        break missingId;
      }

      id = R.id.workout_count;
      LocalFontTextView workoutCount = rootView.findViewById(id);
      if (workoutCount == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every required id resolved to a
      // view of the expected class.
      id = R.id.workout_lay;
      LinearLayout workoutLay = rootView.findViewById(id);
      if (workoutLay == null) {
        break missingId;
      }

      // rootView is cast a second time for the first argument. It is the same object as
      // coordinatorLayout, so getRoot and the coordinatorLayout field return one view. The
      // arguments follow the constructor's parameter order exactly.
      return new ActivityHomeBinding((CoordinatorLayout) rootView, about, aboutLay, activeUsersLay,
          admin, adminCount, adminLay, branches, branchesCount, branchesLay, classes, classesCount,
          classesLay, coordinatorLayout, expiredUsers, expiredUsersCount, expiredUsersLay, gallery,
          galleryCount, galleryLay, homeSliderImage, homeSliderPager, indicator, membersActive,
          membersActiveCount, membership, membershipCount, membershipLay, news, newsCount, newsLay,
          nutrition, nutritionCount, nutritionLay, offers, offersCount, offersLay, reception,
          receptionCount, receptionLay, services, servicesCount, servicesLay, teamRequest,
          teamRequestCount, teamRequestLay, totalUsers, totalUsersCount, totalUsersLay, trainers,
          trainersCount, trainersLay, video, videoCount, videoLay, wallet, walletCount, walletLay,
          workout, workoutCount, workoutLay);
    }
    // Turns the numeric id left by the failed lookup into its resource name, in the form
    // package:id/entry, using the root's Resources. The message then names the view instead of
    // printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither inflate nor bind declares a throws clause.
    // Example: if workout_lay alone is missing, every earlier lookup succeeds and the message ends
    // with id/workout_lay.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
