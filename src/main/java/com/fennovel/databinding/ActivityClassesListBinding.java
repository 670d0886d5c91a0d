/*
 * Ties the views of the activity_classes_list layout to nine final fields. Inflate builds the tree
 * and passes its root to bind. Bind fetches eight views by id and reuses the root as the ninth,
 * then hands all of them to a private constructor that only stores them. Callers get views from
 * the public fields and the root from getRoot.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontTextView;

public final class ActivityClassesListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton add;

  @NonNull
  public final LocalFontTextView allClasses;

  /**
   * Not looked up by id; bind sets it from the root cast, so it is the same object as rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LocalFontTextView myClasses;

  /**
   * Two RecyclerView fields share a type, so whichever id bind looks up decides which list each
   * field holds.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView recyclerviewSessions;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  /**
   * Stores references only; every one has already been checked for null by bind, which is the only
   * caller.
   */
  private ActivityClassesListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton add, @NonNull LocalFontTextView allClasses,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RelativeLayout frameLayout,
      @NonNull LinearLayout header, @NonNull LocalFontTextView myClasses,
      @NonNull RecyclerView recyclerview, @NonNull RecyclerView recyclerviewSessions,
      @NonNull SwipeRefreshLayout swiperefresh) {
    this.rootView = rootView;
    this.add = add;
    this.allClasses = allClasses;
    this.coordinatorLayout = coordinatorLayout;
    this.frameLayout = frameLayout;
    this.header = header;
    this.myClasses = myClasses;
    this.recyclerview = recyclerview;
    this.recyclerviewSessions = recyclerviewSessions;
    this.swiperefresh = swiperefresh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassesListBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root gets no layout params from a container at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's root even when a parent is given; that
    // parent is used only for layout params.
    View root = inflater.inflate(R.layout.activity_classes_list, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassesListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order, and the first null one ends the block, so at most one missing
    // id is ever reported.
    missingId: {
      id = R.id.add;
      // FloatingActionButton is from the Material Components library; a view with this id of
      // another class throws ClassCastException here.
      FloatingActionButton add = rootView.findViewById(R.id.add);
      if (add == null) {
        break missingId;
      }

      id = R.id.allClasses;
      LocalFontTextView allClasses = rootView.findViewById(R.id.allClasses);
      if (allClasses == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here after add and
      // allClasses have been looked up.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(R.id.frameLayout);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }

      id = R.id.myClasses;
      LocalFontTextView myClasses = rootView.findViewById(R.id.myClasses);
      if (myClasses == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerview_sessions;
      RecyclerView recyclerviewSessions = rootView.findViewById(R.id.recyclerview_sessions);
      if (recyclerviewSessions == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = rootView.findViewById(R.id.swiperefresh);
      if (swiperefresh == null) {
        break missingId;
      }

      // The root is cast again for the first argument, so rootView and coordinatorLayout hold the
      // same object.
      return new ActivityClassesListBinding((CoordinatorLayout) rootView, add, allClasses,
          coordinatorLayout, frameLayout, header, myClasses, recyclerview, recyclerviewSessions,
          swiperefresh);
    }
    // Builds the message from id, which holds the last id set before the break. If header is
    // missing, for example, the name ends in id/header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
