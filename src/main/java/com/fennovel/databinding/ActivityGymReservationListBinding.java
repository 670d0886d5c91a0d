/*
 * Maps the gym reservation list layout to typed fields: a toolbar under an app bar, a floating
 * action button, three LocalFontTextViews, two LinearLayouts, a RelativeLayout and a refreshable
 * RecyclerView. The inflate overloads build the layout and always finish in bind, which also
 * accepts a root inflated elsewhere. bind finds eleven children by ID in field order, casting the
 * root to CoordinatorLayout for coordinatorLayout, and throws naming the first missing ID; success
 * yields an immutable holder.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontTextView;

public final class ActivityGymReservationListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton add;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout emptyTv;

  @NonNull
  public final LocalFontTextView evening;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final LinearLayout headerContainer2;

  @NonNull
  public final LocalFontTextView morning;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final LocalFontTextView text;

  @NonNull
  public final Toolbar toolbar;

  /**
   * evening, morning and text share LocalFontTextView, and emptyTv and headerContainer2 share
   * LinearLayout, so the argument order in bind must match these positions exactly or fields are
   * silently crossed.
   */
  private ActivityGymReservationListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton add, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout emptyTv,
      @NonNull LocalFontTextView evening, @NonNull RelativeLayout frameLayout,
      @NonNull LinearLayout headerContainer2, @NonNull LocalFontTextView morning,
      @NonNull RecyclerView recyclerview, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull LocalFontTextView text, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.add = add;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyTv = emptyTv;
    this.evening = evening;
    this.frameLayout = frameLayout;
    this.headerContainer2 = headerContainer2;
    this.morning = morning;
    this.recyclerview = recyclerview;
    this.swiperefresh = swiperefresh;
    this.text = text;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGymReservationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGymReservationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent by hand, so bind gets this layout's
    // root; a non-null parent only lends its layout params.
    View root = inflater.inflate(R.layout.activity_gym_reservation_list, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGymReservationListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported below.
    int id;
    // A failed check breaks to the throw after this block, skipping the constructor; the eleven
    // lookups run in the order written, and id always carries the ID tried last.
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

      // No lookup for the coordinator: the root itself is cast, and a non-CoordinatorLayout root
      // throws ClassCastException here, after add and appBar were found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.empty_tv;
      LinearLayout emptyTv = rootView.findViewById(id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.evening;
      LocalFontTextView evening = rootView.findViewById(id);
      if (evening == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.header_container2;
      LinearLayout headerContainer2 = rootView.findViewById(id);
      if (headerContainer2 == null) {
        break missingId;
      }

      id = R.id.morning;
      LocalFontTextView morning = rootView.findViewById(id);
      if (morning == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = rootView.findViewById(id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.text;
      LocalFontTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reuses the cast root as both rootView and coordinatorLayout, so the two fields always hold
      // one object.
      return new ActivityGymReservationListBinding((CoordinatorLayout) rootView, add, appBar,
          coordinatorLayout, emptyTv, evening, frameLayout, headerContainer2, morning, recyclerview,
          swiperefresh, text, toolbar);
    }
    // For example, if only morning is missing, the add, app_bar, empty_tv, evening, frameLayout
    // and header_container2 lookups pass, id equals R.id.morning, and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
