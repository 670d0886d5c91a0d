/*
 * Holds typed references to the views of the activity_gym_slot_list layout. inflate builds the
 * tree and hands it to bind, or callers bind an existing tree directly. bind checks each required
 * view in order and throws, naming the first missing id, or else returns the holder. The
 * CoordinatorLayout root is stored both privately for getRoot and as the public coordinatorLayout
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontTextView;

public final class ActivityGymSlotListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Taken from the root by a cast in bind, not by id lookup, so it is the same object getRoot
   * returns.
   */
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
   * Private, so every instance comes from bind with all views already checked for null.
   */
  private ActivityGymSlotListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LinearLayout emptyTv, @NonNull LocalFontTextView evening,
      @NonNull RelativeLayout frameLayout, @NonNull LinearLayout headerContainer2,
      @NonNull LocalFontTextView morning, @NonNull RecyclerView recyclerview,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull LocalFontTextView text,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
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
  public static ActivityGymSlotListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGymSlotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attaching is
    // left to the check below.
    View root = inflater.inflate(R.layout.activity_gym_slot_list, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach happens before bind, so a missing view throws after the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGymSlotListBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error message.
    int id;
    // The id is assigned before each lookup so a break reports the right view; for example, if
    // app_bar is found but empty_tv is not, id holds R.id.empty_tv at the throw.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // The root is checked by cast instead of lookup; because app_bar is searched first, a tree
      // missing app_bar fails with the missing-view message before this cast can throw
      // ClassCastException.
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

      // Reached only if all ten lookups succeeded; the root is cast again for the private field.
      return new ActivityGymSlotListBinding((CoordinatorLayout) rootView, appBar, coordinatorLayout,
          emptyTv, evening, frameLayout, headerContainer2, morning, recyclerview, swiperefresh,
          text, toolbar);
    }
    // The numeric id is turned into its package:type/entry resource name so the message identifies
    // the view; only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
