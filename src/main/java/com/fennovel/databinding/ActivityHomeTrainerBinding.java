/*
 * Gives the activity_home_trainer layout a typed holder, so callers reach its views through fields
 * rather than repeated findViewById calls. The inflate overloads inflate the layout and pass the
 * root to bind, which finds each required child by id, uses the root itself as the
 * CoordinatorLayout and hands every view to the private constructor. A binding is returned only
 * when all 39 id lookups succeed; otherwise bind throws NullPointerException naming the first id,
 * in lookup order, that was not found. All fields are final and set once, so each binding
 * describes exactly one view tree.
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

/**
 * Holds one reference per required view plus the root; getRoot satisfies ViewBinding so generic
 * code can reach the top of the tree.
 */
public final class ActivityHomeTrainerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind passes the same object here and to
   * coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout activeUsersLay;

  /**
   * From here on each feature comes as an image view and a LocalFontTextView count, and most also
   * have a LinearLayout; membersActive has no matching Lay field, and activeUsersLay stands on its
   * own.
   */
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
   * Not found by id: bind casts the root view itself, so this field and getRoot() return the same
   * object.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatImageView gallery;

  @NonNull
  public final LocalFontTextView galleryCount;

  @NonNull
  public final LinearLayout galleryLay;

  @NonNull
  public final AppCompatImageView homeSliderImage;

  /**
   * The pager and indicator are only stored here; no adapter, listener or link between them is set
   * anywhere in this class.
   */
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
  public final AppCompatImageView services;

  @NonNull
  public final LocalFontTextView servicesCount;

  @NonNull
  public final LinearLayout servicesLay;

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
   * Only bind calls this, and the argument order must match the parameter order exactly, since
   * many neighbours share a type and a swap would still compile; adding a view means a new field,
   * parameter, assignment and lookup in bind.
   */
  private ActivityHomeTrainerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout activeUsersLay, @NonNull AppCompatImageView branches,
      @NonNull LocalFontTextView branchesCount, @NonNull LinearLayout branchesLay,
      @NonNull AppCompatImageView classes, @NonNull LocalFontTextView classesCount,
      @NonNull LinearLayout classesLay, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull AppCompatImageView gallery, @NonNull LocalFontTextView galleryCount,
      @NonNull LinearLayout galleryLay, @NonNull AppCompatImageView homeSliderImage,
      @NonNull ViewPager homeSliderPager, @NonNull CirclePageIndicator indicator,
      @NonNull AppCompatImageView membersActive, @NonNull LocalFontTextView membersActiveCount,
      @NonNull AppCompatImageView membership, @NonNull LocalFontTextView membershipCount,
      @NonNull LinearLayout membershipLay, @NonNull AppCompatImageView news,
      @NonNull LocalFontTextView newsCount, @NonNull LinearLayout newsLay,
      @NonNull AppCompatImageView nutrition, @NonNull LocalFontTextView nutritionCount,
      @NonNull LinearLayout nutritionLay, @NonNull AppCompatImageView offers,
      @NonNull LocalFontTextView offersCount, @NonNull LinearLayout offersLay,
      @NonNull AppCompatImageView services, @NonNull LocalFontTextView servicesCount,
      @NonNull LinearLayout servicesLay, @NonNull AppCompatImageView video,
      @NonNull LocalFontTextView videoCount, @NonNull LinearLayout videoLay,
      @NonNull AppCompatImageView wallet, @NonNull LocalFontTextView walletCount,
      @NonNull LinearLayout walletLay, @NonNull AppCompatImageView workout,
      @NonNull LocalFontTextView workoutCount, @NonNull LinearLayout workoutLay) {
    // Plain assignments with no checks; non-null values come from bind having tested each lookup
    // first.
    this.rootView = rootView;
    this.activeUsersLay = activeUsersLay;
    this.branches = branches;
    this.branchesCount = branchesCount;
    this.branchesLay = branchesLay;
    this.classes = classes;
    this.classesCount = classesCount;
    this.classesLay = classesLay;
    this.coordinatorLayout = coordinatorLayout;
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
    this.services = services;
    this.servicesCount = servicesCount;
    this.servicesLay = servicesLay;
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

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the view given to bind, or the one inflate created; it is not added to any parent
    // here unless attachToParent asked for it.
    return rootView;
  }

  @NonNull
  public static ActivityHomeTrainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes cannot be resolved against a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeTrainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach; passing parent
    // still lets LayoutInflater build layout params of the parent's type for the root.
    View root = inflater.inflate(R.layout.activity_home_trainer, parent, false);
    // Attaching needs a non-null parent; if parent is null and this flag is true, the addView call
    // throws NullPointerException.
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws for a missing view the root is
      // already in the parent.
      parent.addView(root);
    }
    // Binding happens on the fresh root, so the inflated XML must contain every id bind requires.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate; the root must be a CoordinatorLayout, or
   * the cast after classes_lay throws ClassCastException, for example when the root is a
   * FrameLayout holding every required child.
   */
  @NonNull
  public static ActivityHomeTrainerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Labeled block: a successful run returns from inside it, so the code after the block runs
    // only when some break left it early.
    missingId: {
      id = R.id.active_users_lay;
      // findViewById searches the root and its descendants; if an id occurs more than once,
      // whichever match the search reaches first is bound.
      LinearLayout activeUsersLay = rootView.findViewById(id);
      if (activeUsersLay == null) {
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

      // The root needs no lookup or null check, and id is not changed here, so it still holds
      // classes_lay while the cast runs.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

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

      id = R.id.home_slider_image;
      AppCompatImageView homeSliderImage = rootView.findViewById(id);
      if (homeSliderImage == null) {
        break missingId;
      }

      // The variable's type fixes the cast: if the view with this id is not a ViewPager, a
      // ClassCastException is thrown here instead of the missing-view exception.
      id = R.id.home_slider_pager;
      ViewPager homeSliderPager = rootView.findViewById(id);
      if (homeSliderPager == null) {
        break missingId;
      }

      id = R.id.indicator;
      // Like the others, a null result here leaves id at R.id.indicator, which the exception
      // message then reports.
      CirclePageIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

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

      // Reaching this last lookup means the 38 before it all succeeded, so a null here reports
      // workout_lay.
      id = R.id.workout_lay;
      LinearLayout workoutLay = rootView.findViewById(id);
      if (workoutLay == null) {
        break missingId;
      }

      // The root is cast again for the private field; together with coordinatorLayout this gives
      // one object under two names, and all 40 public fields are non-null.
      return new ActivityHomeTrainerBinding((CoordinatorLayout) rootView, activeUsersLay, branches,
          branchesCount, branchesLay, classes, classesCount, classesLay, coordinatorLayout, gallery,
          galleryCount, galleryLay, homeSliderImage, homeSliderPager, indicator, membersActive,
          membersActiveCount, membership, membershipCount, membershipLay, news, newsCount, newsLay,
          nutrition, nutritionCount, nutritionLay, offers, offersCount, offersLay, services,
          servicesCount, servicesLay, video, videoCount, videoLay, wallet, walletCount, walletLay,
          workout, workoutCount, workoutLay);
    }
    // The id still holds the last lookup that failed, because every lookup sets it before
    // searching; the exception names that resource, for example "com.fennovel:id/branches" when
    // the branches view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never holds a binding with an absent view;
    // getResourceName turns the numeric id into its package:type/name form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
