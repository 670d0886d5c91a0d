/*
 * Gives typed references to the views of the team requests screen: two request tabs with their
 * underline views, the app bar, toolbar, header, list, refresh view and empty view. Instances come
 * only from inflate or bind. inflate builds R.layout.activity_team_requests and hands the root to
 * bind. bind finds each child by id and passes them all to the private constructor. The object
 * holds only these final references, so it is useful only while that view tree is in use.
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
import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontTextView;

public final class ActivityTeamRequestsBinding implements ViewBinding {
  /**
   * Same object as coordinatorLayout, because bind passes the cast root for both; getRoot returns
   * this field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LocalFontTextView allRequests;

  @NonNull
  public final LocalFontTextView allRequestsLine;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout emptyTv;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LocalFontTextView newRequests;

  @NonNull
  public final LocalFontTextView newRequestsLine;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so every instance comes through bind, which has already rejected null views before
   * calling here.
   */
  private ActivityTeamRequestsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LocalFontTextView allRequests, @NonNull LocalFontTextView allRequestsLine,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LinearLayout emptyTv, @NonNull RelativeLayout frameLayout,
      @NonNull LinearLayout header, @NonNull LocalFontTextView newRequests,
      @NonNull LocalFontTextView newRequestsLine, @NonNull RecyclerView recyclerview,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.allRequests = allRequests;
    this.allRequestsLine = allRequestsLine;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyTv = emptyTv;
    this.frameLayout = frameLayout;
    this.header = header;
    this.newRequests = newRequests;
    this.newRequestsLine = newRequestsLine;
    this.recyclerview = recyclerview;
    this.swiperefresh = swiperefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false, so inflate returns the layout's own root rather than the
    // parent, which is what bind expects; the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_team_requests, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamRequestsBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up; after a break it still holds the id of the view that was not
    // found, which the message below needs.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return. Lookups run in
    // the order written, so only the first absent view is reported: a layout lacking both header
    // and toolbar reports header.
    missingId: {
      id = R.id.all_Requests;
      LocalFontTextView allRequests = rootView.findViewById(id);
      if (allRequests == null) {
        break missingId;
      }

      id = R.id.all_Requests_line;
      LocalFontTextView allRequestsLine = rootView.findViewById(id);
      if (allRequestsLine == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // Uses the root itself instead of a lookup. A root that is not a CoordinatorLayout throws
      // ClassCastException here rather than the missing-view exception.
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

      id = R.id.header;
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.new_Requests;
      LocalFontTextView newRequests = rootView.findViewById(id);
      if (newRequests == null) {
        break missingId;
      }

      id = R.id.new_Requests_line;
      LocalFontTextView newRequestsLine = rootView.findViewById(id);
      if (newRequestsLine == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityTeamRequestsBinding((CoordinatorLayout) rootView, allRequests,
          allRequestsLine, appBar, coordinatorLayout, emptyTv, frameLayout, header, newRequests,
          newRequestsLine, recyclerview, swiperefresh, toolbar);
    }
    // Turns the numeric id into its package:type/entry resource name so the message names the
    // absent view. For example, if every lookup up to swiperefresh succeeds and toolbar is absent,
    // id is still R.id.toolbar here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
