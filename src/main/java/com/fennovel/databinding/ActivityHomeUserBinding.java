/*
 * Holds typed references to the views of the activity_home_user layout, so callers avoid repeated
 * lookups. The inflate overloads inflate that layout, optionally add it to a parent, and hand the
 * root to bind. bind finds every required child by ID and passes them all to the private
 * constructor. It checks the views one at a time and stops at the first absent one, throwing a
 * NullPointerException that names the missing ID, so a returned binding has every field filled.
 * The root must be a CoordinatorLayout, since bind casts it without a type check.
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
 * Fourteen view groups follow one pattern: an AppCompatImageView, a LocalFontTextView with the
 * same name plus Count, and a LinearLayout with the same name plus Lay. The slider image, pager,
 * indicator and coordinatorLayout stand alone. Adding a view means a field, a constructor
 * parameter and assignment, a lookup in bind and an argument in the final constructor call, all in
 * matching order.
 */
public final class ActivityHomeUserBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind passes the same object here and to
   * coordinatorLayout, so both fields refer to one view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView about;

  @NonNull
  public final LocalFontTextView aboutCount;

  @NonNull
  public final LinearLayout aboutLay;

  @NonNull
  public final AppCompatImageView admin;

  @NonNull
  public final LocalFontTextView adminCount;

  @NonNull
  public final LinearLayout adminLay;

  @NonNull
  public final AppCompatImageView bmi;

  @NonNull
  public final LocalFontTextView bmiCount;

  @NonNull
  public final LinearLayout bmiLay;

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
   * Not found by ID: bind fills it by casting the root view itself, so it is the outermost view of
   * the layout, not a nested child.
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

  @NonNull
  public final ViewPager homeSliderPager;

  /**
   * Looked up separately from homeSliderPager; bind does not connect the two, so any link between
   * indicator and pager must be made by the caller.
   */
  @NonNull
  public final CirclePageIndicator indicator;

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
  public final AppCompatImageView workout;

  @NonNull
  public final LocalFontTextView workoutCount;

  @NonNull
  public final LinearLayout workoutLay;

  /**
   * Private, so instances come only through bind, which has already verified every argument is
   * non-null; its parameter order must match the argument list in bind's return statement.
   */
  private ActivityHomeUserBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView about, @NonNull LocalFontTextView aboutCount,
      @NonNull LinearLayout aboutLay, @NonNull AppCompatImageView admin,
      @NonNull LocalFontTextView adminCount, @NonNull LinearLayout adminLay,
      @NonNull AppCompatImageView bmi, @NonNull LocalFontTextView bmiCount,
      @NonNull LinearLayout bmiLay, @NonNull AppCompatImageView branches,
      @NonNull LocalFontTextView branchesCount, @NonNull LinearLayout branchesLay,
      @NonNull AppCompatImageView classes, @NonNull LocalFontTextView classesCount,
      @NonNull LinearLayout classesLay, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull AppCompatImageView gallery, @NonNull LocalFontTextView galleryCount,
      @NonNull LinearLayout galleryLay, @NonNull AppCompatImageView homeSliderImage,
      @NonNull ViewPager homeSliderPager, @NonNull CirclePageIndicator indicator,
      @NonNull AppCompatImageView membership, @NonNull LocalFontTextView membershipCount,
      @NonNull LinearLayout membershipLay, @NonNull AppCompatImageView news,
      @NonNull LocalFontTextView newsCount, @NonNull LinearLayout newsLay,
      @NonNull AppCompatImageView nutrition, @NonNull LocalFontTextView nutritionCount,
      @NonNull LinearLayout nutritionLay, @NonNull AppCompatImageView offers,
      @NonNull LocalFontTextView offersCount, @NonNull LinearLayout offersLay,
      @NonNull AppCompatImageView reception, @NonNull LocalFontTextView receptionCount,
      @NonNull LinearLayout receptionLay, @NonNull AppCompatImageView trainers,
      @NonNull LocalFontTextView trainersCount, @NonNull LinearLayout trainersLay,
      @NonNull AppCompatImageView video, @NonNull LocalFontTextView videoCount,
      @NonNull LinearLayout videoLay, @NonNull AppCompatImageView workout,
      @NonNull LocalFontTextView workoutCount, @NonNull LinearLayout workoutLay) {
    // Plain reference copies; nothing is changed on the views, so building a binding has no effect
    // on the layout.
    this.rootView = rootView;
    this.about = about;
    this.aboutCount = aboutCount;
    this.aboutLay = aboutLay;
    this.admin = admin;
    this.adminCount = adminCount;
    this.adminLay = adminLay;
    this.bmi = bmi;
    this.bmiCount = bmiCount;
    this.bmiLay = bmiLay;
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
    this.trainers = trainers;
    this.trainersCount = trainersCount;
    this.trainersLay = trainersLay;
    this.video = video;
    this.videoCount = videoCount;
    this.videoLay = videoLay;
    this.workout = workout;
    this.workoutCount = workoutCount;
    this.workoutLay = workoutLay;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with parent null and attachToParent false, so the
    // add-to-parent step never runs and the root's layout parameters are not derived from a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent, the root's layout parameters are generated for that parent's type;
   * attachToParent true requires a non-null parent, because parent.addView is called on it.
   */
  @NonNull
  public static ActivityHomeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment even when a parent is given, because LayoutInflater would
    // otherwise return the parent instead of the inflated root, and bind needs the root; the step
    // below attaches it separately.
    View root = inflater.inflate(R.layout.activity_home_user, parent, false);
    if (attachToParent) {
      // Attaches only after inflation, so the view is added as the parent's last child.
      parent.addView(root);
    }
    // Binding runs after attachment, so if an ID is missing the exception is thrown with the view
    // already added to the parent.
    return bind(root);
  }

  /**
   * Works on a view inflated elsewhere too, as long as it is a CoordinatorLayout that contains
   * each required ID in itself or its descendants; findViewById returns the first match, so a
   * duplicated ID binds whichever view is found first.
   */
  @NonNull
  public static ActivityHomeUserBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so when the block is left early it holds the ID whose view was
    // not found.
    int id;
    // Labeled block used as a jump target: any break skips the return and falls through to the
    // error path after the block. Example: if the layout lacks about_count, the first lookup
    // succeeds, the second breaks with id equal to R.id.about_count, and the exception message
    // ends with id/about_count.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first in this order
      // is reported.
      id = R.id.about;
      AppCompatImageView about = rootView.findViewById(id);
      if (about == null) {
        break missingId;
      }

      id = R.id.about_count;
      LocalFontTextView aboutCount = rootView.findViewById(id);
      if (aboutCount == null) {
        break missingId;
      }

      id = R.id.about_lay;
      LinearLayout aboutLay = rootView.findViewById(id);
      if (aboutLay == null) {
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

      id = R.id.bmi;
      AppCompatImageView bmi = rootView.findViewById(id);
      if (bmi == null) {
        break missingId;
      }

      id = R.id.bmi_count;
      LocalFontTextView bmiCount = rootView.findViewById(id);
      if (bmiCount == null) {
        break missingId;
      }

      id = R.id.bmi_lay;
      LinearLayout bmiLay = rootView.findViewById(id);
      if (bmiLay == null) {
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

      // Cast without a null check or lookup; a root of any other type throws ClassCastException
      // here instead of the NullPointerException used for missing children.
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

      id = R.id.workout_lay;
      LinearLayout workoutLay = rootView.findViewById(id);
      if (workoutLay == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView
      // parameter, giving the same object as coordinatorLayout.
      return new ActivityHomeUserBinding((CoordinatorLayout) rootView, about, aboutCount, aboutLay,
          admin, adminCount, adminLay, bmi, bmiCount, bmiLay, branches, branchesCount, branchesLay,
          classes, classesCount, classesLay, coordinatorLayout, gallery, galleryCount, galleryLay,
          homeSliderImage, homeSliderPager, indicator, membership, membershipCount, membershipLay,
          news, newsCount, newsLay, nutrition, nutritionCount, nutritionLay, offers, offersCount,
          offersLay, reception, receptionCount, receptionLay, trainers, trainersCount, trainersLay,
          video, videoCount, videoLay, workout, workoutCount, workoutLay);
    }
    // Converts the saved numeric ID to its resource name, in package:id/entry form, so the message
    // names the view; getResourceName throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding, so callers never see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
