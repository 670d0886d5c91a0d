package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontEditText;
import com.fennovel.ui.components.font.LocalFontTextView;

/**
 * Holds the views of the activity_plans_add layout in public final fields: text views, three edit
 * fields, a scroll view, an image, a list and a toolbar inside an app bar. The two inflate methods
 * load that layout and pass its root to bind, which also wraps trees that are already inflated.
 * bind looks up twelve ids one after another and stores the root itself as coordinatorLayout. It
 * builds the binding only if every lookup succeeds; otherwise it throws NullPointerException
 * naming the first missing id. The caller owns the returned views and adds getRoot() to the screen
 * unless it asked inflate to attach it.
 */
public final class ActivityPlansAddBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind gets it by casting the given view to CoordinatorLayout, which throws
   * ClassCastException for any other type of root.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LocalFontTextView add;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final LocalFontEditText mealDesc;

  @NonNull
  public final LocalFontEditText mealName;

  @NonNull
  public final LocalFontEditText mealTime;

  @NonNull
  public final AppCompatImageView progress;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LocalFontTextView selectDay;

  @NonNull
  public final LocalFontTextView selectNutrition;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so only bind creates instances, after it has found every view and checked each for
   * null.
   */
  private ActivityPlansAddBinding(@NonNull CoordinatorLayout rootView, @NonNull LocalFontTextView add,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RelativeLayout frameLayout, @NonNull ScrollView loginForm,
      @NonNull LocalFontEditText mealDesc, @NonNull LocalFontEditText mealName,
      @NonNull LocalFontEditText mealTime, @NonNull AppCompatImageView progress,
      @NonNull RecyclerView recyclerview, @NonNull LocalFontTextView selectDay,
      @NonNull LocalFontTextView selectNutrition, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.add = add;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.frameLayout = frameLayout;
    this.loginForm = loginForm;
    this.mealDesc = mealDesc;
    this.mealName = mealName;
    this.mealTime = mealTime;
    this.progress = progress;
    this.recyclerview = recyclerview;
    this.selectDay = selectDay;
    this.selectNutrition = selectNutrition;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlansAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlansAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the layout's own root comes back, then attaches it by
    // hand only on request, so bind always receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_plans_add, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlansAddBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // id is assigned before each lookup, so when a break happens it names exactly the view that
    // was not found.
    missingId: {
      id = R.id.add;
      LocalFontTextView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // The cast happens after add and app_bar are found, so if either is missing, the
      // NullPointerException below is thrown first even when the root has the wrong type.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.login_form;
      ScrollView loginForm = rootView.findViewById(id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.mealDesc;
      LocalFontEditText mealDesc = rootView.findViewById(id);
      if (mealDesc == null) {
        break missingId;
      }

      id = R.id.mealName;
      LocalFontEditText mealName = rootView.findViewById(id);
      if (mealName == null) {
        break missingId;
      }

      id = R.id.mealTime;
      LocalFontEditText mealTime = rootView.findViewById(id);
      if (mealTime == null) {
        break missingId;
      }

      id = R.id.progress;
      AppCompatImageView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.selectDay;
      LocalFontTextView selectDay = rootView.findViewById(id);
      if (selectDay == null) {
        break missingId;
      }

      id = R.id.selectNutrition;
      LocalFontTextView selectNutrition = rootView.findViewById(id);
      if (selectNutrition == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as coordinatorLayout; the other twelve arguments
      // follow the order of the fields.
      return new ActivityPlansAddBinding((CoordinatorLayout) rootView, add, appBar,
          coordinatorLayout, frameLayout, loginForm, mealDesc, mealName, mealTime, progress,
          recyclerview, selectDay, selectNutrition, toolbar);
    }
    // Example: if every view up to mealName is present but mealTime is not, id is left at
    // R.id.mealTime, and getResourceName turns it into its full package:id/mealTime name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends in this exception, so no public field of a returned binding is
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
