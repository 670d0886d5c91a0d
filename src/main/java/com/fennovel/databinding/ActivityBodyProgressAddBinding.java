/*
 * Ties the screen for adding body progress to typed references to its views: the height and weight
 * inputs, the add text, the customer photo with its container and progress bar, the edit and
 * progress images, and the toolbar parts. inflate builds R.layout.activity_body_progress_add and
 * hands the root to bind. bind resolves thirteen views by id in a fixed sequence, using the root
 * itself as the fourteenth, and stops at the first absent one with a NullPointerException that
 * names it. The binding is built only after every lookup succeeds, so callers can use any field
 * without null checks. The root must be a CoordinatorLayout, because bind casts it twice, once for
 * the field and once for the constructor.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontEditText;
import com.fennovel.ui.components.font.LocalFontTextView;
import com.fennovel.utilities.CircleImageView;

public final class ActivityBodyProgressAddBinding implements ViewBinding {
  /**
   * This is the object getRoot returns and the same instance as coordinatorLayout, so either one
   * can serve as the screen's top view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LocalFontEditText HeightEt;

  @NonNull
  public final LocalFontEditText WeightEt;

  @NonNull
  public final LocalFontTextView add;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * CircleImageView is the app's own view type, so the layout must declare customer_photo with
   * exactly that class for the assignment from findViewById to succeed.
   */
  @NonNull
  public final CircleImageView customerPhoto;

  @NonNull
  public final RelativeLayout customerPhotoLay;

  @NonNull
  public final ProgressBar customerProgress;

  @NonNull
  public final AppCompatImageView edit;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final ScrollView loginForm;

  /**
   * This is an image view, not a progress bar; the bar is customerProgress.
   */
  @NonNull
  public final AppCompatImageView progress;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores each reference as given without checks, because bind has already confirmed that none of
   * them is null.
   */
  private ActivityBodyProgressAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LocalFontEditText HeightEt, @NonNull LocalFontEditText WeightEt,
      @NonNull LocalFontTextView add, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull CircleImageView customerPhoto,
      @NonNull RelativeLayout customerPhotoLay, @NonNull ProgressBar customerProgress,
      @NonNull AppCompatImageView edit, @NonNull RelativeLayout frameLayout,
      @NonNull ScrollView loginForm, @NonNull AppCompatImageView progress, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.HeightEt = HeightEt;
    this.WeightEt = WeightEt;
    this.add = add;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.customerPhoto = customerPhoto;
    this.customerPhotoLay = customerPhotoLay;
    this.customerProgress = customerProgress;
    this.edit = edit;
    this.frameLayout = frameLayout;
    this.loginForm = loginForm;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * This overload has no parent and does not attach, so the root is returned unplaced.
   */
  @NonNull
  public static ActivityBodyProgressAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here, so the returned view is the layout root that bind expects.
   * Attaching is done separately through addView, which requires a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static ActivityBodyProgressAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_body_progress_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step assigns id before its lookup, so at a break id identifies exactly the view that
   * failed. Views found earlier are local variables only and are dropped when the method throws.
   */
  @NonNull
  public static ActivityBodyProgressAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The block runs straight through to the return when every lookup succeeds; any break skips
    // the return and falls through to the throw below.
    missingId: {
      id = R.id.Height_et;
      LocalFontEditText HeightEt = rootView.findViewById(id);
      if (HeightEt == null) {
        break missingId;
      }

      id = R.id.Weight_et;
      LocalFontEditText WeightEt = rootView.findViewById(id);
      if (WeightEt == null) {
        break missingId;
      }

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

      // The cast needs no lookup because the root is the coordinator itself; if the root is not a
      // CoordinatorLayout, this line throws ClassCastException before the later views are
      // searched.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.customer_photo;
      CircleImageView customerPhoto = rootView.findViewById(id);
      if (customerPhoto == null) {
        break missingId;
      }

      id = R.id.customer_photo_lay;
      RelativeLayout customerPhotoLay = rootView.findViewById(id);
      if (customerPhotoLay == null) {
        break missingId;
      }

      id = R.id.customer_progress;
      ProgressBar customerProgress = rootView.findViewById(id);
      if (customerProgress == null) {
        break missingId;
      }

      id = R.id.edit;
      AppCompatImageView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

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

      id = R.id.progress;
      AppCompatImageView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityBodyProgressAddBinding((CoordinatorLayout) rootView, HeightEt, WeightEt,
          add, appBar, coordinatorLayout, customerPhoto, customerPhotoLay, customerProgress, edit,
          frameLayout, loginForm, progress, toolbar);
    }
    // For example, if every view up to customer_photo_lay is found but customer_progress is not,
    // id equals R.id.customer_progress, and getResourceName turns it into the readable name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
