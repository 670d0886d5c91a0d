/*
 * Binds the users list layout: an add button, a radio group of three choices, a search field, a
 * swipe-refresh container around a list and an empty-state block. The inflate methods create the
 * tree from the layout resource and delegate to bind. bind checks each required ID in turn and,
 * only if all are present, builds the immutable binding. The root view doubles as the
 * coordinatorLayout field and must be a CoordinatorLayout. The first absent ID ends bind with a
 * NullPointerException carrying that ID's resource name.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fennovel.R;

/**
 * Views for activity_userslist.xml
 */
public final class ActivityUserslistBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is the same instance as coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton add;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout control;

  /**
   * This view is taken from the root by cast rather than by ID, so it needs no null check.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout emptyTv;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final RadioGroup radio;

  @NonNull
  public final RadioButton radioAdmin;

  @NonNull
  public final RadioButton radioReception;

  @NonNull
  public final RadioButton radioUser;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameter order matches the field order; bind must pass arguments in exactly this sequence,
   * since several share a type (three RadioButtons, two LinearLayouts) and a swap would still
   * compile.
   */
  private ActivityUserslistBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton add, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout control, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LinearLayout emptyTv, @NonNull RelativeLayout frameLayout,
      @NonNull RadioGroup radio, @NonNull RadioButton radioAdmin,
      @NonNull RadioButton radioReception, @NonNull RadioButton radioUser,
      @NonNull RecyclerView recyclerview, @NonNull SearchView searchView,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.add = add;
    this.appBar = appBar;
    this.control = control;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyTv = emptyTv;
    this.frameLayout = frameLayout;
    this.radio = radio;
    this.radioAdmin = radioAdmin;
    this.radioReception = radioReception;
    this.radioUser = radioUser;
    this.recyclerview = recyclerview;
    this.searchView = searchView;
    this.swiperefresh = swiperefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false); the root is returned detached and without
   * parent-derived layout params.
   */
  @NonNull
  public static ActivityUserslistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching, and the line below does it instead, so the
    // root given to bind is the inflated layout root even when a parent is supplied.
    View root = inflater.inflate(R.layout.activity_userslist, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserslistBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw after the block can name whichever ID failed.
    int id;
    // A break from this block is the only way to reach the throw; a full pass returns from inside
    // it.
    missingId: {
      id = R.id.add;
      // findViewById returns whatever view holds the ID, cast to the declared type. A view of
      // another class under R.id.add throws ClassCastException rather than reaching the missing-ID
      // path.
      FloatingActionButton add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.control;
      LinearLayout control = rootView.findViewById(id);
      if (control == null) {
        break missingId;
      }

      // The root is cast only after add, app_bar and control are found, so a wrong root type fails
      // after those three lookups.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.empty_tv;
      LinearLayout emptyTv = rootView.findViewById(id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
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

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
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

      // The root is cast once more for rootView, so rootView and coordinatorLayout are the same
      // object.
      return new ActivityUserslistBinding((CoordinatorLayout) rootView, add, appBar, control,
          coordinatorLayout, emptyTv, frameLayout, radio, radioAdmin, radioReception, radioUser,
          recyclerview, searchView, swiperefresh, toolbar);
    }
    // Example: if only R.id.searchView is absent, the ten lookups before it succeed, the eleventh
    // breaks with id equal to R.id.searchView, and the message ends in a name of the form
    // package:id/searchView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
