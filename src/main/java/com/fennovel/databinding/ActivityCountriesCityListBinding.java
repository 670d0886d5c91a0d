/*
 * Ties the views of the activity_countries_city_list layout to eight final fields. Inflate builds
 * the tree and passes its root to bind. Bind finds seven views by id and takes the root itself as
 * coordinatorLayout, failing at the first missing id. The private constructor only stores the
 * references, which all belong to the tree that getRoot returns.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.fennovel.R;

public final class ActivityCountriesCityListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Set by casting the root in bind, so it and rootView are the same object.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout frameLayout;

  /**
   * Shares its type with recyclerviewCountry, so the two are told apart only by the ids bind uses.
   */
  @NonNull
  public final RecyclerView recyclerviewCity;

  @NonNull
  public final RecyclerView recyclerviewCountry;

  /**
   * This is the androidx.appcompat SearchView, so a layout using android.widget.SearchView under
   * this id fails in bind with ClassCastException.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores references without checks; bind, its only caller, has already rejected any null view.
   */
  private ActivityCountriesCityListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RelativeLayout frameLayout, @NonNull RecyclerView recyclerviewCity,
      @NonNull RecyclerView recyclerviewCountry, @NonNull SearchView searchView,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.frameLayout = frameLayout;
    this.recyclerviewCity = recyclerviewCity;
    this.recyclerviewCountry = recyclerviewCountry;
    this.searchView = searchView;
    this.swiperefresh = swiperefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountriesCityListBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the root without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountriesCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's root, which bind needs,
    // even when a parent is supplied.
    View root = inflater.inflate(R.layout.activity_countries_city_list, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountriesCityListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each failed lookup leaves its id in id before breaking, so the throw below reports that
    // view.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(R.id.app_bar);
      if (appBar == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here, after app_bar has
      // already been found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(R.id.frameLayout);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview_city;
      RecyclerView recyclerviewCity = rootView.findViewById(R.id.recyclerview_city);
      if (recyclerviewCity == null) {
        break missingId;
      }

      id = R.id.recyclerview_country;
      RecyclerView recyclerviewCountry = rootView.findViewById(R.id.recyclerview_country);
      if (recyclerviewCountry == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = rootView.findViewById(R.id.searchView);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = rootView.findViewById(R.id.swiperefresh);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Argument order must follow the constructor; the two RecyclerView arguments would compile
      // if swapped but would bind the wrong lists.
      return new ActivityCountriesCityListBinding((CoordinatorLayout) rootView, appBar,
          coordinatorLayout, frameLayout, recyclerviewCity, recyclerviewCountry, searchView,
          swiperefresh, toolbar);
    }
    // Reached only by a break; if recyclerview_city is missing, for example, the name ends in
    // id/recyclerview_city.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
