/*
 * Gives typed access to the views of the nutrition details layout through one object of final
 * fields, sixteen of them public. inflate builds the view tree from the layout and passes the root
 * to bind. bind looks up each required child by id in a fixed order and builds the binding only
 * when all are found. If a child is missing, the first one absent in that order is named in a
 * NullPointerException. The root is held both as the private rootView returned by getRoot and as
 * the public coordinatorLayout field, so both refer to one CoordinatorLayout.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontTextView;

public final class ActivityNutritionDetailsBinding implements ViewBinding {
  /**
   * Same object as coordinatorLayout. Callers that need the whole tree, for example to set it as
   * content, use getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout OfferLay;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LocalFontTextView calories;

  @NonNull
  public final LinearLayout caloriesLay;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LocalFontTextView desc;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Bound as an image view here, unlike the ProgressBar with the same id in the notification
   * details binding. The type in the layout must match, or the lookup's generic return fails with
   * a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imageIndicator;

  @NonNull
  public final LocalFontTextView name;

  @NonNull
  public final RelativeLayout offerImageLay;

  @NonNull
  public final LinearLayout parentLay;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final LocalFontTextView time;

  @NonNull
  public final LinearLayout timeLay;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNutritionDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout OfferLay, @NonNull AppBarLayout appBar,
      @NonNull LocalFontTextView calories, @NonNull LinearLayout caloriesLay,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LocalFontTextView desc,
      @NonNull RelativeLayout frameLayout, @NonNull AppCompatImageView image,
      @NonNull AppCompatImageView imageIndicator, @NonNull LocalFontTextView name,
      @NonNull RelativeLayout offerImageLay, @NonNull LinearLayout parentLay,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull LocalFontTextView time,
      @NonNull LinearLayout timeLay, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.OfferLay = OfferLay;
    this.appBar = appBar;
    this.calories = calories;
    this.caloriesLay = caloriesLay;
    this.coordinatorLayout = coordinatorLayout;
    this.desc = desc;
    this.frameLayout = frameLayout;
    this.image = image;
    this.imageIndicator = imageIndicator;
    this.name = name;
    this.offerImageLay = offerImageLay;
    this.parentLay = parentLay;
    this.swiperefresh = swiperefresh;
    this.time = time;
    this.timeLay = timeLay;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNutritionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is not placed in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNutritionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a given parent only supplies layout params for the root.
    // The next lines attach when asked, and a true flag with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_nutrition_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNutritionDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Every lookup updates id first, so a null result breaks out of this labeled block with id
    // naming that view. The code after the block runs only on that failure path.
    missingId: {
      id = R.id.OfferLay;
      LinearLayout OfferLay = rootView.findViewById(id);
      if (OfferLay == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.calories;
      LocalFontTextView calories = rootView.findViewById(id);
      if (calories == null) {
        break missingId;
      }

      id = R.id.calories_lay;
      LinearLayout caloriesLay = rootView.findViewById(id);
      if (caloriesLay == null) {
        break missingId;
      }

      // The root is cast rather than searched, so id stays at R.id.calories_lay. A root that is
      // not a CoordinatorLayout throws a ClassCastException here instead of reaching the
      // missing-view message.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.desc;
      LocalFontTextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_indicator;
      AppCompatImageView imageIndicator = rootView.findViewById(id);
      if (imageIndicator == null) {
        break missingId;
      }

      // If several views in the tree share an id, findViewById returns the first one it finds, and
      // only that view is bound.
      id = R.id.name;
      LocalFontTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.offer_image_lay;
      RelativeLayout offerImageLay = rootView.findViewById(id);
      if (offerImageLay == null) {
        break missingId;
      }

      id = R.id.parentLay;
      LinearLayout parentLay = rootView.findViewById(id);
      if (parentLay == null) {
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

      id = R.id.time_lay;
      LinearLayout timeLay = rootView.findViewById(id);
      if (timeLay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all fifteen searched views were found. The root is passed twice, as
      // rootView and, through the cast above, as coordinatorLayout.
      return new ActivityNutritionDetailsBinding((CoordinatorLayout) rootView, OfferLay, appBar,
          calories, caloriesLay, coordinatorLayout, desc, frameLayout, image, imageIndicator, name,
          offerImageLay, parentLay, swiperefresh, time, timeLay, toolbar);
    }
    // Example: with time_lay absent, the thirteen lookups before it succeed, id is left at
    // R.id.time_lay, and the message ends in a resource name of the form package:id/time_lay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
