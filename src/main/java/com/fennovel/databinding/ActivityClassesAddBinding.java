/*
 * Gives typed access to the views of the add-class form: text inputs for name, capacity, duration,
 * details, price and team, a photo area, a video area, and the add action. Each inflate method
 * creates the view tree from the layout resource and passes its root to bind. bind looks up all
 * twenty-one required views in a fixed order and throws on the first one it cannot find. Otherwise
 * it builds an instance whose fields never change. getRoot returns the top-level view, and every
 * field points into that same tree, so the binding is only valid for the tree it was created from.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.VideoView;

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

public final class ActivityClassesAddBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; coordinatorLayout refers to this same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LocalFontTextView add;

  @NonNull
  public final LocalFontEditText addVideo;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LocalFontEditText capacity;

  @NonNull
  public final LocalFontEditText className;

  /**
   * Filled by casting the root rather than by an ID lookup, so it always equals the root view.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LocalFontTextView currency;

  @NonNull
  public final CircleImageView customerPhoto;

  @NonNull
  public final RelativeLayout customerPhotoLay;

  /**
   * Typed as an image view, like progress, so only image-view methods are available through this
   * field.
   */
  @NonNull
  public final AppCompatImageView customerProgress;

  @NonNull
  public final LocalFontEditText details;

  @NonNull
  public final LocalFontEditText duration;

  @NonNull
  public final AppCompatImageView edit;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final LocalFontEditText price;

  /**
   * The cast in bind requires the view with this ID to be an AppCompatImageView; a view of another
   * class throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView progress;

  @NonNull
  public final LocalFontEditText selectTeam;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final LinearLayout videoViewLay;

  /**
   * Parameter order must match the call in bind. Many parameters share a type, such as the nine
   * LocalFontEditText inputs, so swapping two would compile but bind fields to the wrong views.
   */
  private ActivityClassesAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LocalFontTextView add, @NonNull LocalFontEditText addVideo,
      @NonNull AppBarLayout appBar, @NonNull LocalFontEditText capacity,
      @NonNull LocalFontEditText className, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LocalFontTextView currency, @NonNull CircleImageView customerPhoto,
      @NonNull RelativeLayout customerPhotoLay, @NonNull AppCompatImageView customerProgress,
      @NonNull LocalFontEditText details, @NonNull LocalFontEditText duration,
      @NonNull AppCompatImageView edit, @NonNull RelativeLayout frameLayout,
      @NonNull ScrollView loginForm, @NonNull LocalFontEditText price,
      @NonNull AppCompatImageView progress, @NonNull LocalFontEditText selectTeam,
      @NonNull Toolbar toolbar, @NonNull VideoView videoView, @NonNull LinearLayout videoViewLay) {
    this.rootView = rootView;
    this.add = add;
    this.addVideo = addVideo;
    this.appBar = appBar;
    this.capacity = capacity;
    this.className = className;
    this.coordinatorLayout = coordinatorLayout;
    this.currency = currency;
    this.customerPhoto = customerPhoto;
    this.customerPhotoLay = customerPhotoLay;
    this.customerProgress = customerProgress;
    this.details = details;
    this.duration = duration;
    this.edit = edit;
    this.frameLayout = frameLayout;
    this.loginForm = loginForm;
    this.price = price;
    this.progress = progress;
    this.selectTeam = selectTeam;
    this.toolbar = toolbar;
    this.videoView = videoView;
    this.videoViewLay = videoViewLay;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassesAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root has no container layout parameters until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassesAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false, so inflate returns the layout's own top view; a given
    // parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_classes_add, parent, false);
    // A null parent with attachToParent true fails here, because addView is called directly on
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Errors come in lookup order. If both price and videoView are missing, for example, the message
   * names price, because price is checked first and the search stops there.
   */
  @NonNull
  public static ActivityClassesAddBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this labeled block leaves it holding the ID
    // of the view that was not found.
    missingId: {
      id = R.id.add;
      LocalFontTextView add = (LocalFontTextView) rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.addVideo;
      LocalFontEditText addVideo = (LocalFontEditText) rootView.findViewById(id);
      if (addVideo == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.capacity;
      LocalFontEditText capacity = (LocalFontEditText) rootView.findViewById(id);
      if (capacity == null) {
        break missingId;
      }

      id = R.id.class_name;
      LocalFontEditText className = (LocalFontEditText) rootView.findViewById(id);
      if (className == null) {
        break missingId;
      }

      // The root is cast at this point instead of being looked up. A root of another class throws
      // ClassCastException only after the five views before it have been found; a missing one
      // among those is reported first.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.currency;
      LocalFontTextView currency = (LocalFontTextView) rootView.findViewById(id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.customer_photo;
      CircleImageView customerPhoto = (CircleImageView) rootView.findViewById(id);
      if (customerPhoto == null) {
        break missingId;
      }

      id = R.id.customer_photo_lay;
      RelativeLayout customerPhotoLay = (RelativeLayout) rootView.findViewById(id);
      if (customerPhotoLay == null) {
        break missingId;
      }

      id = R.id.customer_progress;
      AppCompatImageView customerProgress = (AppCompatImageView) rootView.findViewById(id);
      if (customerProgress == null) {
        break missingId;
      }

      id = R.id.details;
      LocalFontEditText details = (LocalFontEditText) rootView.findViewById(id);
      if (details == null) {
        break missingId;
      }

      id = R.id.duration;
      LocalFontEditText duration = (LocalFontEditText) rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.edit;
      AppCompatImageView edit = (AppCompatImageView) rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = (RelativeLayout) rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.login_form;
      ScrollView loginForm = (ScrollView) rootView.findViewById(id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.price;
      LocalFontEditText price = (LocalFontEditText) rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.progress;
      AppCompatImageView progress = (AppCompatImageView) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.selectTeam;
      LocalFontEditText selectTeam = (LocalFontEditText) rootView.findViewById(id);
      if (selectTeam == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = (VideoView) rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.videoView_lay;
      LinearLayout videoViewLay = (LinearLayout) rootView.findViewById(id);
      if (videoViewLay == null) {
        break missingId;
      }

      // Every view is non-null here, and the private field and coordinatorLayout both receive the
      // same root view.
      return new ActivityClassesAddBinding((CoordinatorLayout) rootView, add, addVideo, appBar,
          capacity, className, coordinatorLayout, currency, customerPhoto, customerPhotoLay,
          customerProgress, details, duration, edit, frameLayout, loginForm, price, progress,
          selectTeam, toolbar, videoView, videoViewLay);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a package:type/entry
    // name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
