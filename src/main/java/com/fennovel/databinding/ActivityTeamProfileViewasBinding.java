/*
 * Holds typed references to the views of the activity_team_profile_viewas layout, so callers reach
 * each view through a field instead of looking it up by id. The two inflate overloads build the
 * view tree from that layout and pass its root to bind. bind finds every required view under that
 * root and throws a NullPointerException naming the first id it cannot find. Otherwise it hands
 * all the views to the private constructor, which stores each one in a final field. getRoot
 * returns the CoordinatorLayout at the top of the tree, the same object every time.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontTextView;
import com.fennovel.utilities.CircleImageView;

/**
 * Implements ViewBinding, whose one contract is getRoot. The constructor is private, so the static
 * bind method, reached directly or through inflate, is the only way to get an instance, and any
 * instance it returns has every field filled.
 */
public final class ActivityTeamProfileViewasBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind passes the same root object for this field and
   * for coordinatorLayout, so the two always refer to one view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton addGallery;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LocalFontTextView bio;

  @NonNull
  public final LinearLayout bioLay;

  @NonNull
  public final LocalFontTextView birthDate;

  @NonNull
  public final LinearLayout birthDateLay;

  /**
   * Not found by id: bind casts the root itself into this field. A root that is not a
   * CoordinatorLayout therefore fails with a ClassCastException, not with the missing-view
   * message.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CircleImageView customerPhoto;

  @NonNull
  public final LinearLayout customerPhotoLay;

  /**
   * Typed as AppCompatImageView, so only image-view methods are available on it. If the layout
   * declares this id with a view class that is not assignable to this type, the assignment in bind
   * throws a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView customerProgress;

  @NonNull
  public final FloatingActionButton edit;

  @NonNull
  public final LocalFontTextView email;

  @NonNull
  public final LinearLayout emailLay;

  @NonNull
  public final LocalFontTextView firstname;

  /**
   * Declared as a RelativeLayout despite its name. The field type has to stay assignable from the
   * class the layout uses for this id, or bind fails at the cast.
   */
  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final FrameLayout frameLayoutNutrition;

  @NonNull
  public final FrameLayout frameLayoutWorkout;

  @NonNull
  public final RelativeLayout galleryLay;

  @NonNull
  public final LocalFontTextView gender;

  @NonNull
  public final LinearLayout genderLay;

  @NonNull
  public final LinearLayout headerLay;

  /**
   * Also a RelativeLayout; changing its class in the layout means changing this field type and the
   * matching local in bind together.
   */
  @NonNull
  public final RelativeLayout img;

  @NonNull
  public final CardView infoCardView;

  @NonNull
  public final NestedScrollView infoLay;

  @NonNull
  public final ProgressBar loginProgress;

  @NonNull
  public final LocalFontTextView nutritionCount;

  @NonNull
  public final LinearLayout nutritionCountLay;

  @NonNull
  public final LinearLayout nutritionLay;

  @NonNull
  public final LinearLayout parentLay;

  @NonNull
  public final LocalFontTextView phone;

  @NonNull
  public final AppCompatImageView phoneIcon;

  @NonNull
  public final LinearLayout phoneLay;

  @NonNull
  public final LocalFontTextView position;

  @NonNull
  public final LinearLayout positionLay;

  @NonNull
  public final LocalFontTextView postsCount;

  @NonNull
  public final LinearLayout postsLay;

  @NonNull
  public final RecyclerView recyclerviewGallery;

  @NonNull
  public final RecyclerView recyclerviewUsers;

  @NonNull
  public final LocalFontTextView request;

  @NonNull
  public final CardView requestCard;

  @NonNull
  public final CardView subscribeCardView;

  @NonNull
  public final LocalFontTextView subscribeFees;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final LinearLayout tabInfo;

  /**
   * The four tab*View fields are typed only as View, so any view class the layout puts at those
   * ids satisfies them. Callers can use only the View methods on them without casting.
   */
  @NonNull
  public final View tabInfoView;

  @NonNull
  public final LinearLayout tabNutrition;

  @NonNull
  public final View tabNutritionView;

  @NonNull
  public final LinearLayout tabPosts;

  @NonNull
  public final View tabPostsView;

  @NonNull
  public final LinearLayout tabUsers;

  @NonNull
  public final View tabUsersView;

  @NonNull
  public final LinearLayout tabWorkouts;

  @NonNull
  public final View tabWorkoutsView;

  @NonNull
  public final LinearLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout userLay;

  @NonNull
  public final LocalFontTextView usersCount;

  @NonNull
  public final LinearLayout usersLay;

  @NonNull
  public final LinearLayout workoutLay;

  @NonNull
  public final LocalFontTextView workoutsCount;

  @NonNull
  public final LinearLayout workoutsLay;

  /**
   * Every parameter maps one-to-one onto the field of the same name. The order here must match the
   * argument list of the single call in bind, because most neighbouring parameters share a type.
   * Swapping two LinearLayouts, for example, would still compile but wire the wrong views.
   */
  private ActivityTeamProfileViewasBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton addGallery, @NonNull AppBarLayout appBar,
      @NonNull LocalFontTextView bio, @NonNull LinearLayout bioLay,
      @NonNull LocalFontTextView birthDate, @NonNull LinearLayout birthDateLay,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull CircleImageView customerPhoto,
      @NonNull LinearLayout customerPhotoLay, @NonNull AppCompatImageView customerProgress,
      @NonNull FloatingActionButton edit, @NonNull LocalFontTextView email,
      @NonNull LinearLayout emailLay, @NonNull LocalFontTextView firstname,
      @NonNull RelativeLayout frameLayout, @NonNull FrameLayout frameLayoutNutrition,
      @NonNull FrameLayout frameLayoutWorkout, @NonNull RelativeLayout galleryLay,
      @NonNull LocalFontTextView gender, @NonNull LinearLayout genderLay,
      @NonNull LinearLayout headerLay, @NonNull RelativeLayout img, @NonNull CardView infoCardView,
      @NonNull NestedScrollView infoLay, @NonNull ProgressBar loginProgress,
      @NonNull LocalFontTextView nutritionCount, @NonNull LinearLayout nutritionCountLay,
      @NonNull LinearLayout nutritionLay, @NonNull LinearLayout parentLay,
      @NonNull LocalFontTextView phone, @NonNull AppCompatImageView phoneIcon,
      @NonNull LinearLayout phoneLay, @NonNull LocalFontTextView position,
      @NonNull LinearLayout positionLay, @NonNull LocalFontTextView postsCount,
      @NonNull LinearLayout postsLay, @NonNull RecyclerView recyclerviewGallery,
      @NonNull RecyclerView recyclerviewUsers, @NonNull LocalFontTextView request,
      @NonNull CardView requestCard, @NonNull CardView subscribeCardView,
      @NonNull LocalFontTextView subscribeFees, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull LinearLayout tabInfo, @NonNull View tabInfoView, @NonNull LinearLayout tabNutrition,
      @NonNull View tabNutritionView, @NonNull LinearLayout tabPosts, @NonNull View tabPostsView,
      @NonNull LinearLayout tabUsers, @NonNull View tabUsersView, @NonNull LinearLayout tabWorkouts,
      @NonNull View tabWorkoutsView, @NonNull LinearLayout tabs, @NonNull Toolbar toolbar,
      @NonNull LinearLayout userLay, @NonNull LocalFontTextView usersCount,
      @NonNull LinearLayout usersLay, @NonNull LinearLayout workoutLay,
      @NonNull LocalFontTextView workoutsCount, @NonNull LinearLayout workoutsLay) {
    // No null checks are made here. The non-null contract rests on bind having rejected every
    // missing view before calling.
    this.rootView = rootView;
    this.addGallery = addGallery;
    this.appBar = appBar;
    this.bio = bio;
    this.bioLay = bioLay;
    this.birthDate = birthDate;
    this.birthDateLay = birthDateLay;
    this.coordinatorLayout = coordinatorLayout;
    this.customerPhoto = customerPhoto;
    this.customerPhotoLay = customerPhotoLay;
    this.customerProgress = customerProgress;
    this.edit = edit;
    this.email = email;
    this.emailLay = emailLay;
    this.firstname = firstname;
    this.frameLayout = frameLayout;
    this.frameLayoutNutrition = frameLayoutNutrition;
    this.frameLayoutWorkout = frameLayoutWorkout;
    this.galleryLay = galleryLay;
    this.gender = gender;
    this.genderLay = genderLay;
    this.headerLay = headerLay;
    this.img = img;
    this.infoCardView = infoCardView;
    this.infoLay = infoLay;
    this.loginProgress = loginProgress;
    this.nutritionCount = nutritionCount;
    this.nutritionCountLay = nutritionCountLay;
    this.nutritionLay = nutritionLay;
    this.parentLay = parentLay;
    this.phone = phone;
    this.phoneIcon = phoneIcon;
    this.phoneLay = phoneLay;
    this.position = position;
    this.positionLay = positionLay;
    this.postsCount = postsCount;
    this.postsLay = postsLay;
    this.recyclerviewGallery = recyclerviewGallery;
    this.recyclerviewUsers = recyclerviewUsers;
    this.request = request;
    this.requestCard = requestCard;
    this.subscribeCardView = subscribeCardView;
    this.subscribeFees = subscribeFees;
    this.swiperefresh = swiperefresh;
    this.tabInfo = tabInfo;
    this.tabInfoView = tabInfoView;
    this.tabNutrition = tabNutrition;
    this.tabNutritionView = tabNutritionView;
    this.tabPosts = tabPosts;
    this.tabPostsView = tabPostsView;
    this.tabUsers = tabUsers;
    this.tabUsersView = tabUsersView;
    this.tabWorkouts = tabWorkouts;
    this.tabWorkoutsView = tabWorkoutsView;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.userLay = userLay;
    this.usersCount = usersCount;
    this.usersLay = usersLay;
    this.workoutLay = workoutLay;
    this.workoutsCount = workoutsCount;
    this.workoutsLay = workoutsLay;
  }

  /**
   * Returns the stored root and creates nothing new, so repeated calls give the same instance bind
   * received.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater has no
   * container to build layout params for, so the layout_* attributes of the layout's root element
   * are not applied until the view is added somewhere.
   */
  @NonNull
  public static ActivityTeamProfileViewasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call throws a
   * NullPointerException. When it is false, parent may still be given, so that layout params are
   * built for it without adding the view.
   */
  @NonNull
  public static ActivityTeamProfileViewasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attach set to true, LayoutInflater returns
    // the parent instead of the inflated root, and bind would then search from the wrong view and
    // cast the parent to CoordinatorLayout.
    View view = inflater.inflate(R.layout.activity_team_profile_viewas, parent, false);
    // Attaching is done by hand so that the returned view stays the layout's own root either way.
    if (attachToParent) {
      parent.addView(view);
    }
    // bind runs after any attach. The view it searches is the same object in both paths, so
    // attaching does not change which views are found.
    return bind(view);
  }

  /**
   * Looks up each required view with findViewById, in the order of the field list. The search
   * covers rootView and its descendants. If an id occurs more than once in the tree, the lookup
   * keeps the first match it reaches. Nothing is cached between calls, so each call repeats every
   * lookup.
   */
  @NonNull
  public static ActivityTeamProfileViewasBinding bind(@NonNull View rootView) {
    // Every lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // Labeled block used as a single error exit. Every failed lookup breaks out to the code after
    // the block, where id still holds the failing id. The block ends in a return, so that code
    // runs only on the break path.
    missingId: {
      // id is assigned before each lookup so the error path can name the view. For example, if
      // add_gallery is absent, id keeps R.id.add_gallery, the break skips every later lookup, and
      // the exception names that id.
      id = R.id.add_gallery;
      // findViewById is generic, so the result is cast to the declared type on assignment. A view
      // found with an incompatible class throws a ClassCastException here rather than reaching the
      // null check.
      FloatingActionButton addGallery = rootView.findViewById(id);
      if (addGallery == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bio;
      LocalFontTextView bio = rootView.findViewById(id);
      if (bio == null) {
        break missingId;
      }

      id = R.id.bioLay;
      LinearLayout bioLay = rootView.findViewById(id);
      if (bioLay == null) {
        break missingId;
      }

      id = R.id.birth_date;
      LocalFontTextView birthDate = rootView.findViewById(id);
      if (birthDate == null) {
        break missingId;
      }

      id = R.id.birth_dateLay;
      LinearLayout birthDateLay = rootView.findViewById(id);
      if (birthDateLay == null) {
        break missingId;
      }

      // No id is set and no null check is made, because the root cannot be missing. Only its class
      // is checked, by the cast.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.customer_photo;
      CircleImageView customerPhoto = rootView.findViewById(id);
      if (customerPhoto == null) {
        break missingId;
      }

      id = R.id.customer_photo_lay;
      LinearLayout customerPhotoLay = rootView.findViewById(id);
      if (customerPhotoLay == null) {
        break missingId;
      }

      id = R.id.customer_progress;
      // The same null-then-break pattern holds for each lookup; only the first absent id is ever
      // reported, even when several are missing.
      AppCompatImageView customerProgress = rootView.findViewById(id);
      if (customerProgress == null) {
        break missingId;
      }

      id = R.id.edit;
      FloatingActionButton edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.email;
      LocalFontTextView email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailLay;
      LinearLayout emailLay = rootView.findViewById(id);
      if (emailLay == null) {
        break missingId;
      }

      id = R.id.firstname;
      LocalFontTextView firstname = rootView.findViewById(id);
      if (firstname == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      // frameLayout and img are read as RelativeLayout here, matching their field types. Changing
      // the view class in the layout needs a change on both sides.
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout_nutrition;
      FrameLayout frameLayoutNutrition = rootView.findViewById(id);
      if (frameLayoutNutrition == null) {
        break missingId;
      }

      id = R.id.frameLayout_workout;
      FrameLayout frameLayoutWorkout = rootView.findViewById(id);
      if (frameLayoutWorkout == null) {
        break missingId;
      }

      id = R.id.gallery_lay;
      RelativeLayout galleryLay = rootView.findViewById(id);
      if (galleryLay == null) {
        break missingId;
      }

      id = R.id.gender;
      LocalFontTextView gender = rootView.findViewById(id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.genderLay;
      LinearLayout genderLay = rootView.findViewById(id);
      if (genderLay == null) {
        break missingId;
      }

      id = R.id.header_lay;
      LinearLayout headerLay = rootView.findViewById(id);
      if (headerLay == null) {
        break missingId;
      }

      id = R.id.img;
      RelativeLayout img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.info_card_view;
      CardView infoCardView = rootView.findViewById(id);
      if (infoCardView == null) {
        break missingId;
      }

      id = R.id.info_lay;
      NestedScrollView infoLay = rootView.findViewById(id);
      if (infoLay == null) {
        break missingId;
      }

      id = R.id.login_progress;
      // Each view is looked up only inside the tree of this one layout. A view with this id
      // elsewhere, such as in another window, is never found.
      ProgressBar loginProgress = rootView.findViewById(id);
      if (loginProgress == null) {
        break missingId;
      }

      id = R.id.nutrition_count;
      LocalFontTextView nutritionCount = rootView.findViewById(id);
      if (nutritionCount == null) {
        break missingId;
      }

      id = R.id.nutrition_count_lay;
      LinearLayout nutritionCountLay = rootView.findViewById(id);
      if (nutritionCountLay == null) {
        break missingId;
      }

      id = R.id.nutrition_lay;
      LinearLayout nutritionLay = rootView.findViewById(id);
      if (nutritionLay == null) {
        break missingId;
      }

      id = R.id.parentLay;
      LinearLayout parentLay = rootView.findViewById(id);
      if (parentLay == null) {
        break missingId;
      }

      id = R.id.phone;
      LocalFontTextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneIcon;
      AppCompatImageView phoneIcon = rootView.findViewById(id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.phoneLay;
      LinearLayout phoneLay = rootView.findViewById(id);
      if (phoneLay == null) {
        break missingId;
      }

      id = R.id.position;
      LocalFontTextView position = rootView.findViewById(id);
      if (position == null) {
        break missingId;
      }

      id = R.id.position_lay;
      LinearLayout positionLay = rootView.findViewById(id);
      if (positionLay == null) {
        break missingId;
      }

      id = R.id.posts_count;
      LocalFontTextView postsCount = rootView.findViewById(id);
      if (postsCount == null) {
        break missingId;
      }

      id = R.id.posts_lay;
      LinearLayout postsLay = rootView.findViewById(id);
      if (postsLay == null) {
        break missingId;
      }

      id = R.id.recyclerview_gallery;
      RecyclerView recyclerviewGallery = rootView.findViewById(id);
      if (recyclerviewGallery == null) {
        break missingId;
      }

      id = R.id.recyclerview_users;
      RecyclerView recyclerviewUsers = rootView.findViewById(id);
      if (recyclerviewUsers == null) {
        break missingId;
      }

      id = R.id.request;
      LocalFontTextView request = rootView.findViewById(id);
      if (request == null) {
        break missingId;
      }

      id = R.id.requestCard;
      CardView requestCard = rootView.findViewById(id);
      if (requestCard == null) {
        break missingId;
      }

      id = R.id.subscribe_card_view;
      CardView subscribeCardView = rootView.findViewById(id);
      if (subscribeCardView == null) {
        break missingId;
      }

      id = R.id.subscribeFees;
      LocalFontTextView subscribeFees = rootView.findViewById(id);
      if (subscribeFees == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = rootView.findViewById(id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.tab_info;
      LinearLayout tabInfo = rootView.findViewById(id);
      if (tabInfo == null) {
        break missingId;
      }

      id = R.id.tab_info_view;
      // Read as a plain View, so this lookup checks only that something carries the id, not its
      // class.
      View tabInfoView = rootView.findViewById(id);
      if (tabInfoView == null) {
        break missingId;
      }

      id = R.id.tab_nutrition;
      LinearLayout tabNutrition = rootView.findViewById(id);
      if (tabNutrition == null) {
        break missingId;
      }

      id = R.id.tab_nutrition_view;
      View tabNutritionView = rootView.findViewById(id);
      if (tabNutritionView == null) {
        break missingId;
      }

      id = R.id.tab_posts;
      LinearLayout tabPosts = rootView.findViewById(id);
      if (tabPosts == null) {
        break missingId;
      }

      id = R.id.tab_posts_view;
      View tabPostsView = rootView.findViewById(id);
      if (tabPostsView == null) {
        break missingId;
      }

      id = R.id.tab_users;
      LinearLayout tabUsers = rootView.findViewById(id);
      if (tabUsers == null) {
        break missingId;
      }

      id = R.id.tab_users_view;
      View tabUsersView = rootView.findViewById(id);
      if (tabUsersView == null) {
        break missingId;
      }

      id = R.id.tab_workouts;
      LinearLayout tabWorkouts = rootView.findViewById(id);
      if (tabWorkouts == null) {
        break missingId;
      }

      id = R.id.tab_workouts_view;
      View tabWorkoutsView = rootView.findViewById(id);
      if (tabWorkoutsView == null) {
        break missingId;
      }

      // The container of the tab views is required as well, so a layout that drops it fails here
      // even if every individual tab is present.
      id = R.id.tabs;
      LinearLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_lay;
      LinearLayout userLay = rootView.findViewById(id);
      if (userLay == null) {
        break missingId;
      }

      id = R.id.users_count;
      LocalFontTextView usersCount = rootView.findViewById(id);
      if (usersCount == null) {
        break missingId;
      }

      id = R.id.users_lay;
      LinearLayout usersLay = rootView.findViewById(id);
      if (usersLay == null) {
        break missingId;
      }

      id = R.id.workout_lay;
      LinearLayout workoutLay = rootView.findViewById(id);
      if (workoutLay == null) {
        break missingId;
      }

      id = R.id.workouts_count;
      LocalFontTextView workoutsCount = rootView.findViewById(id);
      if (workoutsCount == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every required id was found and
      // cast without error.
      id = R.id.workouts_lay;
      LinearLayout workoutsLay = rootView.findViewById(id);
      if (workoutsLay == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, and the same object is already in
      // coordinatorLayout. The argument order must match the constructor's parameter order
      // exactly.
      return new ActivityTeamProfileViewasBinding((CoordinatorLayout) rootView, addGallery, appBar,
          bio, bioLay, birthDate, birthDateLay, coordinatorLayout, customerPhoto, customerPhotoLay,
          customerProgress, edit, email, emailLay, firstname, frameLayout, frameLayoutNutrition,
          frameLayoutWorkout, galleryLay, gender, genderLay, headerLay, img, infoCardView, infoLay,
          loginProgress, nutritionCount, nutritionCountLay, nutritionLay, parentLay, phone,
          phoneIcon, phoneLay, position, positionLay, postsCount, postsLay, recyclerviewGallery,
          recyclerviewUsers, request, requestCard, subscribeCardView, subscribeFees, swiperefresh,
          tabInfo, tabInfoView, tabNutrition, tabNutritionView, tabPosts, tabPostsView, tabUsers,
          tabUsersView, tabWorkouts, tabWorkoutsView, tabs, toolbar, userLay, usersCount, usersLay,
          workoutLay, workoutsCount, workoutsLay);
    }
    // Reached only through a break, with id holding the missing view's id. getResourceName gives
    // the full package:type/entry form, so the message names the exact resource. It throws
    // Resources.NotFoundException instead if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported by this exception and never by a partly filled binding, so
    // callers never see null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
