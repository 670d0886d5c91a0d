/*
 * Gives typed access to the views of the activity_news_add layout: a toolbar and app bar, three
 * editable text fields, an image with a surrounding layout and a progress image, a scroll
 * container and a progress bar. inflate builds the tree and hands it to bind. bind casts the root
 * to CoordinatorLayout, looks up thirteen child IDs in a fixed order, and builds the binding only
 * if every one is found. The first missing ID stops the lookups with a NullPointerException naming
 * its resource.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.CheckResult;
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

public final class ActivityNewsAddBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LocalFontTextView add;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CircleImageView customerPhoto;

  @NonNull
  public final RelativeLayout customerPhotoLay;

  @NonNull
  public final AppCompatImageView customerProgress;

  @NonNull
  public final LocalFontEditText details;

  @NonNull
  public final AppCompatImageView edit;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final ProgressBar loginProgress;

  @NonNull
  public final LocalFontEditText newsTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LocalFontEditText url;

  /**
   * Private, so an instance only comes from bind, which has already checked every argument for
   * null.
   */
  private ActivityNewsAddBinding(@NonNull CoordinatorLayout rootView, @NonNull LocalFontTextView add,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull CircleImageView customerPhoto, @NonNull RelativeLayout customerPhotoLay,
      @NonNull AppCompatImageView customerProgress, @NonNull LocalFontEditText details,
      @NonNull AppCompatImageView edit, @NonNull RelativeLayout frameLayout,
      @NonNull ScrollView loginForm, @NonNull ProgressBar loginProgress,
      @NonNull LocalFontEditText newsTitle, @NonNull Toolbar toolbar,
      @NonNull LocalFontEditText url) {
    this.rootView = rootView;
    this.add = add;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.customerPhoto = customerPhoto;
    this.customerPhotoLay = customerPhotoLay;
    this.customerProgress = customerProgress;
    this.details = details;
    this.edit = edit;
    this.frameLayout = frameLayout;
    this.loginForm = loginForm;
    this.loginProgress = loginProgress;
    this.newsTitle = newsTitle;
    this.toolbar = toolbar;
    this.url = url;
  }

  /**
   * The root of the inflated tree; every public field refers to a view inside it.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating into a null parent without attaching: the root has no container layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  @CheckResult
  public static ActivityNewsAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root receives layout params suited to it. Attaching is left to
    // the next step, so inflate returns the root that bind needs rather than parent.
    View root = inflater.inflate(R.layout.activity_news_add, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @CheckResult
  public static ActivityNewsAddBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor, with id left at the ID
    // that failed.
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

      // The root is cast, not searched for; if it is not a CoordinatorLayout, a ClassCastException
      // escapes before the lookups below run.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.customer_photo;
      // The lookup succeeds only if the view with this ID is a CircleImageView or a subclass of
      // it; a view of another class throws ClassCastException on assignment rather than being
      // reported as missing.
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
      AppCompatImageView customerProgress = rootView.findViewById(id);
      if (customerProgress == null) {
        break missingId;
      }

      id = R.id.details;
      LocalFontEditText details = rootView.findViewById(id);
      if (details == null) {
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
      // Here login_form must be a ScrollView, while ActivityInfoBinding binds the same ID name as
      // a LinearLayout. This works because each binding searches only its own inflated tree.
      ScrollView loginForm = rootView.findViewById(id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.login_progress;
      ProgressBar loginProgress = rootView.findViewById(id);
      if (loginProgress == null) {
        break missingId;
      }

      id = R.id.news_title;
      LocalFontEditText newsTitle = rootView.findViewById(id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.url;
      LocalFontEditText url = rootView.findViewById(id);
      if (url == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the root is cast again for the
      // private root field, so coordinatorLayout and getRoot share one object.
      return new ActivityNewsAddBinding((CoordinatorLayout) rootView, add, appBar, coordinatorLayout,
          customerPhoto, customerPhotoLay, customerProgress, details, edit, frameLayout, loginForm,
          loginProgress, newsTitle, toolbar, url);
    }
    // getResourceName turns the failing ID into its package:type/entry name, so if the url lookup
    // failed, the message ends in id/url.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
