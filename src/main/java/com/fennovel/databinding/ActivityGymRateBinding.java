/*
 * Gives typed access to the views of the gym rate layout: a toolbar under an app bar, a
 * refreshable RecyclerView, an AppCompatRatingBar, a LocalFontEditText, an image view and three
 * layout containers. inflate builds the layout and delegates to bind, which finds ten children by
 * ID in field order and throws NullPointerException naming the first one missing. The root must be
 * a CoordinatorLayout; it is returned by getRoot and also exposed as coordinatorLayout.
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
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontEditText;

public final class ActivityGymRateBinding implements ViewBinding {
  /**
   * Same object as coordinatorLayout; both are set from the one root passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout addCommentLay;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LocalFontEditText commentEt;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout emptyTv;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final AppCompatRatingBar rate;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final AppCompatImageView send;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * rootView and coordinatorLayout share a type, as do addCommentLay and emptyTv, so a swapped
   * argument in bind would still compile and silently misroute a field.
   */
  private ActivityGymRateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout addCommentLay, @NonNull AppBarLayout appBar,
      @NonNull LocalFontEditText commentEt, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LinearLayout emptyTv, @NonNull RelativeLayout frameLayout,
      @NonNull AppCompatRatingBar rate, @NonNull RecyclerView recyclerview,
      @NonNull AppCompatImageView send, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addCommentLay = addCommentLay;
    this.appBar = appBar;
    this.commentEt = commentEt;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyTv = emptyTv;
    this.frameLayout = frameLayout;
    this.rate = rate;
    this.recyclerview = recyclerview;
    this.send = send;
    this.swiperefresh = swiperefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGymRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGymRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding below keeps the return of inflate as the layout root; parent
    // still supplies layout params when non-null.
    View root = inflater.inflate(R.layout.activity_gym_rate, parent, false);
    // A null parent with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGymRateBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported below.
    int id;
    // Any failed check breaks out of this block to the throw below; id is assigned before each
    // lookup so it always names the one that failed.
    missingId: {
      id = R.id.addCommentLay;
      LinearLayout addCommentLay = rootView.findViewById(id);
      if (addCommentLay == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.comment_et;
      LocalFontEditText commentEt = rootView.findViewById(id);
      if (commentEt == null) {
        break missingId;
      }

      // The cast comes after the addCommentLay, appBar and commentEt lookups, so if one of those
      // is absent its missing-view error wins over a ClassCastException from a wrong root type.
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

      id = R.id.rate;
      AppCompatRatingBar rate = rootView.findViewById(id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.send;
      AppCompatImageView send = rootView.findViewById(id);
      if (send == null) {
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

      return new ActivityGymRateBinding((CoordinatorLayout) rootView, addCommentLay, appBar,
          commentEt, coordinatorLayout, emptyTv, frameLayout, rate, recyclerview, send, swiperefresh,
          toolbar);
    }
    // For example, with send absent, seven lookups pass, id equals R.id.send, and the message ends
    // with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
