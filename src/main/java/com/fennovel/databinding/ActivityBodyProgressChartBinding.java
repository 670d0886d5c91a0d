/*
 * Ties the body progress chart screen's layout to typed references to its views: two LineChartView
 * charts for BMI and weight, their text labels, a header container and the toolbar parts. Both
 * inflate methods build R.layout.activity_body_progress_chart and pass the root to bind. bind
 * resolves each view by id in a fixed order and builds the binding only when all of them exist;
 * otherwise it throws with the name of the first absent id. The root doubles as the
 * coordinatorLayout field, so the layout's top element must be a CoordinatorLayout. Because the
 * constructor is private, instances come only from bind.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontTextView;

import lecho.lib.hellocharts.view.LineChartView;

public final class ActivityBodyProgressChartBinding implements ViewBinding {
  /**
   * This is the same instance as coordinatorLayout, and getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LocalFontTextView bmiTv;

  /**
   * chartBmi and chartWeight share the LineChartView type, so they are told apart only by the ids
   * chart_bmi and chart_weight.
   */
  @NonNull
  public final LineChartView chartBmi;

  @NonNull
  public final LineChartView chartWeight;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout frameLayout;

  /**
   * The id header_container2 appears here as headerContainer2, without the underscore.
   */
  @NonNull
  public final LinearLayout headerContainer2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LocalFontTextView weightTv;

  private ActivityBodyProgressChartBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LocalFontTextView bmiTv,
      @NonNull LineChartView chartBmi, @NonNull LineChartView chartWeight,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RelativeLayout frameLayout,
      @NonNull LinearLayout headerContainer2, @NonNull Toolbar toolbar,
      @NonNull LocalFontTextView weightTv) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bmiTv = bmiTv;
    this.chartBmi = chartBmi;
    this.chartWeight = chartWeight;
    this.coordinatorLayout = coordinatorLayout;
    this.frameLayout = frameLayout;
    this.headerContainer2 = headerContainer2;
    this.toolbar = toolbar;
    this.weightTv = weightTv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the returned root belongs to no view
   * group.
   */
  @NonNull
  public static ActivityBodyProgressChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with false returns the layout root instead of parent, and bind relies on that root.
   * parent may be null only when attachToParent is false, because otherwise addView is called on
   * it.
   */
  @NonNull
  public static ActivityBodyProgressChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_body_progress_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBodyProgressChartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow this order, so when both charts are absent, the error reports chart_bmi
    // because it is checked first.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bmi_tv;
      LocalFontTextView bmiTv = rootView.findViewById(id);
      if (bmiTv == null) {
        break missingId;
      }

      id = R.id.chart_bmi;
      LineChartView chartBmi = rootView.findViewById(id);
      if (chartBmi == null) {
        break missingId;
      }

      id = R.id.chart_weight;
      LineChartView chartWeight = rootView.findViewById(id);
      if (chartWeight == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup; a root of another type throws
      // ClassCastException here, before frameLayout is searched.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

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

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.weight_tv;
      LocalFontTextView weightTv = rootView.findViewById(id);
      if (weightTv == null) {
        break missingId;
      }

      return new ActivityBodyProgressChartBinding((CoordinatorLayout) rootView, appBar, bmiTv,
          chartBmi, chartWeight, coordinatorLayout, frameLayout, headerContainer2, toolbar,
          weightTv);
    }
    // For example, with every view present except weight_tv, the last lookup fails, id still
    // equals R.id.weight_tv, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
