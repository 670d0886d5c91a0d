/*
 * Holds typed references to the views of the gym list layout: a CoordinatorLayout root with a
 * RelativeLayout, a RecyclerView, a SwipeRefreshLayout, a LocalFontTextView and a LinearLayout
 * beneath it. inflate creates the layout and passes its root to bind; bind casts the root, finds
 * the five children by ID, and throws naming the first one it cannot find. getRoot returns the
 * same object that is exposed as coordinatorLayout.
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

import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontTextView;

public final class ActivityGymListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final LocalFontTextView title;

  @NonNull
  public final LinearLayout titleLay;

  /**
   * Reached only from bind, once all five lookups have succeeded.
   */
  private ActivityGymListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RelativeLayout frameLayout,
      @NonNull RecyclerView recyclerview, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull LocalFontTextView title, @NonNull LinearLayout titleLay) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.frameLayout = frameLayout;
    this.recyclerview = recyclerview;
    this.swiperefresh = swiperefresh;
    this.title = title;
    this.titleLay = titleLay;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGymListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGymListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so bind always receives this layout's
    // root rather than parent.
    View root = inflater.inflate(R.layout.activity_gym_list, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGymListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported below.
    int id;
    // Breaking out of this block skips the constructor and reaches the throw, with id holding the
    // ID that was last tried.
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before any missing-view check.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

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

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = rootView.findViewById(id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.title;
      LocalFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_lay;
      LinearLayout titleLay = rootView.findViewById(id);
      if (titleLay == null) {
        break missingId;
      }

      return new ActivityGymListBinding((CoordinatorLayout) rootView, coordinatorLayout,
          frameLayout, recyclerview, swiperefresh, title, titleLay);
    }
    // For example, if only title is absent, the frameLayout, recyclerview and swiperefresh lookups
    // pass and id equals R.id.title, so that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
