/*
 * Ties the views of the activity_classes_details layout to typed, final fields so callers can
 * reach them without doing their own lookups. An instance comes only from inflate or bind. Inflate
 * builds the view tree from the layout and hands its root to bind. Bind looks up each required
 * view by id, stops at the first one that is absent, and otherwise passes every reference to the
 * private constructor. The result is that every public field points into the same tree that
 * getRoot returns, and a binding stays tied to that one tree for its whole life.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontTextView;
import com.fennovel.utilities.CircleImageView;

/**
 * Holds 29 public view references plus the private root; 28 of them come from id lookups in bind,
 * and one is the root itself.
 */
public final class ActivityClassesDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot, which narrows the
   * ViewBinding return type to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LocalFontTextView book;

  @NonNull
  public final LocalFontTextView capacity;

  @NonNull
  public final LinearLayout capacityLay;

  /**
   * Bind fills this by casting the root rather than by an id lookup, so it is always the same
   * object as rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LocalFontTextView date;

  @NonNull
  public final LinearLayout dateLay;

  @NonNull
  public final LocalFontTextView desc;

  @NonNull
  public final LinearLayout descLay;

  @NonNull
  public final LocalFontTextView duration;

  @NonNull
  public final LinearLayout durationLay;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView imageIndicator;

  /**
   * MaterialRippleLayout comes from the com.balysv.materialripple library, so the lookup for this
   * id only succeeds if the layout declares that class.
   */
  @NonNull
  public final MaterialRippleLayout layPositive;

  @NonNull
  public final ProgressBar loginProgress;

  @NonNull
  public final LocalFontTextView name;

  @NonNull
  public final RelativeLayout offerImageLay;

  @NonNull
  public final NestedScrollView parentLay;

  @NonNull
  public final LocalFontTextView price;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView recyclerviewUsers;

  @NonNull
  public final LinearLayout sessionsLay;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final LinearLayout teamLay;

  @NonNull
  public final LocalFontTextView teamName;

  /**
   * CircleImageView is the app's own class in the utilities package; bind requires the team_photo
   * view to be that class or a subclass.
   */
  @NonNull
  public final CircleImageView teamPhoto;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout usersLay;

  private ActivityClassesDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LocalFontTextView book,
      @NonNull LocalFontTextView capacity, @NonNull LinearLayout capacityLay,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LocalFontTextView date,
      @NonNull LinearLayout dateLay, @NonNull LocalFontTextView desc, @NonNull LinearLayout descLay,
      @NonNull LocalFontTextView duration, @NonNull LinearLayout durationLay,
      @NonNull RelativeLayout frameLayout, @NonNull AppCompatImageView image,
      @NonNull AppCompatImageView imageIndicator, @NonNull MaterialRippleLayout layPositive,
      @NonNull ProgressBar loginProgress, @NonNull LocalFontTextView name,
      @NonNull RelativeLayout offerImageLay, @NonNull NestedScrollView parentLay,
      @NonNull LocalFontTextView price, @NonNull RecyclerView recyclerview,
      @NonNull RecyclerView recyclerviewUsers, @NonNull LinearLayout sessionsLay,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull LinearLayout teamLay,
      @NonNull LocalFontTextView teamName, @NonNull CircleImageView teamPhoto,
      @NonNull Toolbar toolbar, @NonNull LinearLayout usersLay) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.book = book;
    this.capacity = capacity;
    this.capacityLay = capacityLay;
    this.coordinatorLayout = coordinatorLayout;
    this.date = date;
    this.dateLay = dateLay;
    this.desc = desc;
    this.descLay = descLay;
    this.duration = duration;
    this.durationLay = durationLay;
    this.frameLayout = frameLayout;
    this.image = image;
    this.imageIndicator = imageIndicator;
    this.layPositive = layPositive;
    this.loginProgress = loginProgress;
    this.name = name;
    this.offerImageLay = offerImageLay;
    this.parentLay = parentLay;
    this.price = price;
    this.recyclerview = recyclerview;
    this.recyclerviewUsers = recyclerviewUsers;
    this.sessionsLay = sessionsLay;
    this.swiperefresh = swiperefresh;
    this.teamLay = teamLay;
    this.teamName = teamName;
    this.teamPhoto = teamPhoto;
    this.toolbar = toolbar;
    this.usersLay = usersLay;
  }

  /**
   * Returns the same object that was passed to bind, not a copy or a new lookup.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree. With no parent, the inflater has no container to take layout params
   * from, so the root's own layout_* attributes are ignored until a caller adds it to a parent.
   */
  @NonNull
  public static ActivityClassesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is asked for. The parent then only
    // supplies layout params, and the inflater returns the layout's own root rather than the
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_classes_details, parent, false);
    // Parent is dereferenced here, so callers passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as its root is a CoordinatorLayout and its
   * subtree holds every required id. It throws NullPointerException naming the first id that is
   * missing.
   */
  @NonNull
  public static ActivityClassesDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // Id is set before each lookup so that, after a break, it holds the id that came back null.
    // Example: if app_bar and book are found but capacity is not, the break leaves id equal to
    // R.id.capacity and the later lookups never run.
    missingId: {
      id = R.id.app_bar;
      // findViewById checks the root and then its descendants; if two views share an id, the field
      // gets whichever the search meets first. A view of an unexpected class fails here with
      // ClassCastException rather than a null.
      AppBarLayout appBar = rootView.findViewById(R.id.app_bar);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.book;
      LocalFontTextView book = rootView.findViewById(R.id.book);
      if (book == null) {
        break missingId;
      }

      id = R.id.capacity;
      LocalFontTextView capacity = rootView.findViewById(R.id.capacity);
      if (capacity == null) {
        break missingId;
      }

      id = R.id.capacity_lay;
      LinearLayout capacityLay = rootView.findViewById(R.id.capacity_lay);
      if (capacityLay == null) {
        break missingId;
      }

      // Cast rather than looked up, so a root of another type fails with ClassCastException, and
      // only after the four earlier lookups have already run.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.date;
      LocalFontTextView date = rootView.findViewById(R.id.date);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_lay;
      LinearLayout dateLay = rootView.findViewById(R.id.date_lay);
      if (dateLay == null) {
        break missingId;
      }

      id = R.id.desc;
      LocalFontTextView desc = rootView.findViewById(R.id.desc);
      if (desc == null) {
        break missingId;
      }

      id = R.id.desc_lay;
      LinearLayout descLay = rootView.findViewById(R.id.desc_lay);
      if (descLay == null) {
        break missingId;
      }

      id = R.id.duration;
      LocalFontTextView duration = rootView.findViewById(R.id.duration);
      if (duration == null) {
        break missingId;
      }

      id = R.id.duration_lay;
      LinearLayout durationLay = rootView.findViewById(R.id.duration_lay);
      if (durationLay == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(R.id.frameLayout);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_indicator;
      AppCompatImageView imageIndicator = rootView.findViewById(R.id.image_indicator);
      if (imageIndicator == null) {
        break missingId;
      }

      id = R.id.lay_positive;
      MaterialRippleLayout layPositive = rootView.findViewById(R.id.lay_positive);
      if (layPositive == null) {
        break missingId;
      }

      id = R.id.login_progress;
      ProgressBar loginProgress = rootView.findViewById(R.id.login_progress);
      if (loginProgress == null) {
        break missingId;
      }

      id = R.id.name;
      LocalFontTextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.offer_image_lay;
      RelativeLayout offerImageLay = rootView.findViewById(R.id.offer_image_lay);
      if (offerImageLay == null) {
        break missingId;
      }

      id = R.id.parent_lay;
      NestedScrollView parentLay = rootView.findViewById(R.id.parent_lay);
      if (parentLay == null) {
        break missingId;
      }

      id = R.id.price;
      LocalFontTextView price = rootView.findViewById(R.id.price);
      if (price == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerview_users;
      RecyclerView recyclerviewUsers = rootView.findViewById(R.id.recyclerview_users);
      if (recyclerviewUsers == null) {
        break missingId;
      }

      id = R.id.sessions_lay;
      LinearLayout sessionsLay = rootView.findViewById(R.id.sessions_lay);
      if (sessionsLay == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = rootView.findViewById(R.id.swiperefresh);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.team_lay;
      LinearLayout teamLay = rootView.findViewById(R.id.team_lay);
      if (teamLay == null) {
        break missingId;
      }

      id = R.id.team_name;
      LocalFontTextView teamName = rootView.findViewById(R.id.team_name);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.team_photo;
      CircleImageView teamPhoto = rootView.findViewById(R.id.team_photo);
      if (teamPhoto == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.users_lay;
      LinearLayout usersLay = rootView.findViewById(R.id.users_lay);
      if (usersLay == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. Many parameters share
      // a type (eleven LocalFontTextView or LinearLayout slots, two RecyclerViews), so a swapped
      // pair would still compile and silently bind the wrong views.
      return new ActivityClassesDetailsBinding((CoordinatorLayout) rootView, appBar, book,
          capacity, capacityLay, coordinatorLayout, date, dateLay, desc, descLay, duration,
          durationLay, frameLayout, image, imageIndicator, layPositive, loginProgress, name,
          offerImageLay, parentLay, price, recyclerview, recyclerviewUsers, sessionsLay,
          swiperefresh, teamLay, teamName, teamPhoto, toolbar, usersLay);
    }
    // Reached only through a break. getResourceName turns the numeric id into package:type/entry
    // form, so a missing capacity view reports a name ending in id/capacity.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's @NonNull return promise, so a layout that lacks a view fails when
    // it is bound rather than at the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
