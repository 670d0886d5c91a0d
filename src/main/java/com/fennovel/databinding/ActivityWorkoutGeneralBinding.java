/*
 * Binds the workout list screen's layout to typed fields. inflate loads
 * R.layout.activity_workout_general and passes the root to bind. bind resolves the add button,
 * search, filter, list, refresh and empty-state views by id, then builds the binding through the
 * private constructor. Lookups stop at the first missing view, and the resulting exception names
 * that view's id. The root view must be a CoordinatorLayout; it doubles as the coordinatorLayout
 * field.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontTextView;

/**
 * Immutable holder of references into one inflated tree. It is created only through bind, because
 * the constructor is private.
 */
public final class ActivityWorkoutGeneralBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton add;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Not found by id: bind assigns the root view here, so it equals getRoot().
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout emptyTv;

  @NonNull
  public final AppCompatImageView filter;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LocalFontTextView reset;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final LocalFontTextView selectTeam;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only assigns fields. bind has already checked every argument for null.
   */
  private ActivityWorkoutGeneralBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton add, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout emptyTv,
      @NonNull AppCompatImageView filter, @NonNull RelativeLayout frameLayout,
      @NonNull RecyclerView recyclerview, @NonNull LocalFontTextView reset,
      @NonNull SearchView searchView, @NonNull LocalFontTextView selectTeam,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.add = add;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyTv = emptyTv;
    this.filter = filter;
    this.frameLayout = frameLayout;
    this.recyclerview = recyclerview;
    this.reset = reset;
    this.searchView = searchView;
    this.selectTeam = selectTeam;
    this.swiperefresh = swiperefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkoutGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkoutGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root, not the parent.
    // Attaching is done afterwards with addView.
    View root = inflater.inflate(R.layout.activity_workout_general, parent, false);
    // parent must be non-null when attachToParent is true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // A failed bind here throws after root may already be attached to parent.
    return bind(root);
  }

  /**
   * Lookups search the whole tree under rootView. A view found under an expected id but of another
   * class causes a ClassCastException on assignment.
   */
  @NonNull
  public static ActivityWorkoutGeneralBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.add;
      FloatingActionButton add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // The root is cast directly, with no lookup. A root of any other class throws
      // ClassCastException here.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.empty_tv;
      LinearLayout emptyTv = rootView.findViewById(id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.filter;
      AppCompatImageView filter = rootView.findViewById(id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.reset;
      LocalFontTextView reset = rootView.findViewById(id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.selectTeam;
      LocalFontTextView selectTeam = rootView.findViewById(id);
      if (selectTeam == null) {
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

      // Only reached when every lookup returned a view. The root appears twice in the arguments.
      return new ActivityWorkoutGeneralBinding((CoordinatorLayout) rootView, add, appBar,
          coordinatorLayout, emptyTv, filter, frameLayout, recyclerview, reset, searchView,
          selectTeam, swiperefresh, toolbar);
    }
    // Converts the failing id to its package:type/entry name, for example one ending in
    // :id/recyclerview, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The first missing view in lookup order is the one reported. For example, if both filter and
    // toolbar are absent, the message names filter.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
