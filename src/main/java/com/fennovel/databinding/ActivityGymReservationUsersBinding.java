/*
 * Binds the gym reservation users layout to typed fields: a toolbar under an app bar, two
 * LocalFontTextViews, a NestedScrollView, a RecyclerView, a SwipeRefreshLayout and two layout
 * containers. The inflate overloads build the layout and end in bind, which can also take a root
 * inflated elsewhere. bind requires a CoordinatorLayout root, finds nine children by ID, and
 * throws naming the first one absent.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontTextView;

public final class ActivityGymReservationUsersBinding implements ViewBinding {
  /**
   * Same object as coordinatorLayout, since bind assigns both from the one root.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LocalFontTextView day;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final NestedScrollView parentLay;

  @NonNull
  public final RecyclerView recyclerviewUsers;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final LocalFontTextView time;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout usersLay;

  /**
   * day and time share LocalFontTextView, so swapping them in bind's constructor call would
   * compile and cross the fields.
   */
  private ActivityGymReservationUsersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LocalFontTextView day, @NonNull RelativeLayout frameLayout,
      @NonNull NestedScrollView parentLay, @NonNull RecyclerView recyclerviewUsers,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull LocalFontTextView time,
      @NonNull Toolbar toolbar, @NonNull LinearLayout usersLay) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.day = day;
    this.frameLayout = frameLayout;
    this.parentLay = parentLay;
    this.recyclerviewUsers = recyclerviewUsers;
    this.swiperefresh = swiperefresh;
    this.time = time;
    this.toolbar = toolbar;
    this.usersLay = usersLay;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGymReservationUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGymReservationUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind receives this layout's root; a non-null
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.activity_gym_reservation_users, parent, false);
    // A null parent with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGymReservationUsersBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported below.
    int id;
    // Failed checks break out of this block to the throw, skipping the constructor; id is set
    // before each lookup, so it names the one that failed.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // The root is cast only after appBar is found, so a missing app_bar is reported even when
      // the root type is also wrong.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.day;
      LocalFontTextView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so views nested inside other containers are found
      // directly from the root.
      id = R.id.parent_lay;
      NestedScrollView parentLay = rootView.findViewById(id);
      if (parentLay == null) {
        break missingId;
      }

      id = R.id.recyclerview_users;
      RecyclerView recyclerviewUsers = rootView.findViewById(id);
      if (recyclerviewUsers == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = rootView.findViewById(id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.time;
      LocalFontTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.users_lay;
      LinearLayout usersLay = rootView.findViewById(id);
      if (usersLay == null) {
        break missingId;
      }

      return new ActivityGymReservationUsersBinding((CoordinatorLayout) rootView, appBar,
          coordinatorLayout, day, frameLayout, parentLay, recyclerviewUsers, swiperefresh, time,
          toolbar, usersLay);
    }
    // For example, if only users_lay is absent, all eight earlier lookups pass and id equals
    // R.id.users_lay, whose resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
