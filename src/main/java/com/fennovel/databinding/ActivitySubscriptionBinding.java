/*
 * Gives typed access to the views of the subscription list layout, among them a ViewPager, a
 * WormDotsIndicator and a FloatingActionButton. Both inflate overloads feed into bind, which
 * checks ten ids under the root in a fixed order. The binding is built only when all ten are
 * present; otherwise the first absent id aborts with a NullPointerException that names it. The
 * root doubles as the coordinatorLayout field, so it must itself be a CoordinatorLayout.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontTextView;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public final class ActivitySubscriptionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton add;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RelativeLayout control;

  /**
   * Filled by casting the root rather than by an id lookup, so it is always the same object
   * getRoot() returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LocalFontTextView empty;

  @NonNull
  public final LinearLayout emptyTv;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final AppCompatImageView progress;

  @NonNull
  public final ViewPager sliderPager;

  @NonNull
  public final WormDotsIndicator springDotsIndicator;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after confirming that each view was found, which keeps every public
   * field non-null for the binding's lifetime.
   */
  private ActivitySubscriptionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton add, @NonNull AppBarLayout appBar,
      @NonNull RelativeLayout control, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LocalFontTextView empty, @NonNull LinearLayout emptyTv,
      @NonNull RelativeLayout frameLayout, @NonNull AppCompatImageView progress,
      @NonNull ViewPager sliderPager, @NonNull WormDotsIndicator springDotsIndicator,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.add = add;
    this.appBar = appBar;
    this.control = control;
    this.coordinatorLayout = coordinatorLayout;
    this.empty = empty;
    this.emptyTv = emptyTv;
    this.frameLayout = frameLayout;
    this.progress = progress;
    this.sliderPager = sliderPager;
    this.springDotsIndicator = springDotsIndicator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; the manual addView afterwards means the view handed to
   * bind is the layout root. With attachToParent true, parent must be non-null, since addView is
   * called on it.
   */
  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so a break leaves it holding the first id in this
    // sequence that was not found.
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

      id = R.id.control;
      RelativeLayout control = rootView.findViewById(id);
      if (control == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here, before the lookups
      // that follow.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.empty;
      LocalFontTextView empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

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

      id = R.id.progress;
      AppCompatImageView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.slider_pager;
      ViewPager sliderPager = rootView.findViewById(id);
      if (sliderPager == null) {
        break missingId;
      }

      id = R.id.spring_dots_indicator;
      // If a view exists under this id but is not a WormDotsIndicator, the assignment throws
      // ClassCastException instead of taking the missing-id path.
      WormDotsIndicator springDotsIndicator = rootView.findViewById(id);
      if (springDotsIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views.
      return new ActivitySubscriptionBinding((CoordinatorLayout) rootView, add, appBar, control,
          coordinatorLayout, empty, emptyTv, frameLayout, progress, sliderPager, springDotsIndicator,
          toolbar);
    }
    // Example: if empty_tv is the first absent id, id equals R.id.empty_tv on arrival here. The
    // message then names empty_tv even if later ids such as slider_pager are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
