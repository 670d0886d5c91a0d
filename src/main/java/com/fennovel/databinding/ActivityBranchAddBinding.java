/*
 * Holds typed references to the views of the activity_branch_add layout, including LocalFont text
 * and edit fields and a CircleImageView. The two inflate methods build the layout and hand its
 * root to bind. bind checks the fourteen required ids in field order, casts the root to
 * CoordinatorLayout and returns a holder only when all succeed. A missing view ends binding with
 * an exception naming its resource, and no holder is returned.
 */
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontEditText;
import com.fennovel.ui.components.font.LocalFontTextView;
import com.fennovel.utilities.CircleImageView;

public final class ActivityBranchAddBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LocalFontTextView add;

  @NonNull
  public final LocalFontEditText address;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatImageView edit;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final RelativeLayout imageLay;

  @NonNull
  public final AppCompatImageView imageProgress;

  @NonNull
  public final LocalFontTextView location;

  @NonNull
  public final LocalFontEditText name;

  @NonNull
  public final ScrollView parentLay;

  @NonNull
  public final LocalFontEditText phone;

  @NonNull
  public final AppCompatImageView progress;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, so every argument has already been checked for null.
   */
  private ActivityBranchAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LocalFontTextView add, @NonNull LocalFontEditText address,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull AppCompatImageView edit, @NonNull RelativeLayout frameLayout,
      @NonNull CircleImageView image, @NonNull RelativeLayout imageLay,
      @NonNull AppCompatImageView imageProgress, @NonNull LocalFontTextView location,
      @NonNull LocalFontEditText name, @NonNull ScrollView parentLay,
      @NonNull LocalFontEditText phone, @NonNull AppCompatImageView progress,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.add = add;
    this.address = address;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.edit = edit;
    this.frameLayout = frameLayout;
    this.image = image;
    this.imageLay = imageLay;
    this.imageProgress = imageProgress;
    this.location = location;
    this.name = name;
    this.parentLay = parentLay;
    this.phone = phone;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so the root stays detached.
   */
  @NonNull
  public static ActivityBranchAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBranchAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, but the parent is still passed so the
    // LayoutParams match it. Attaching is then done by hand, and a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_branch_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBranchAddBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // Lookups follow the fixed field order, so when several views are missing only the first in
    // that order is reported. If add and phone are both absent, the error names add.
    missingId: {
      id = R.id.add;
      LocalFontTextView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.address;
      LocalFontEditText address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // Casts instead of searching, so the root must itself be a CoordinatorLayout. Otherwise
      // ClassCastException is thrown once add, address and app_bar have been found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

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

      id = R.id.image;
      CircleImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_lay;
      RelativeLayout imageLay = rootView.findViewById(id);
      if (imageLay == null) {
        break missingId;
      }

      id = R.id.image_progress;
      AppCompatImageView imageProgress = rootView.findViewById(id);
      if (imageProgress == null) {
        break missingId;
      }

      id = R.id.location;
      LocalFontTextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.name;
      LocalFontEditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.parentLay;
      // findViewById is generic, so the result is cast to the declared type on assignment. A view
      // with this id but another type, such as a LinearLayout, throws ClassCastException instead
      // of the missing-view error.
      ScrollView parentLay = rootView.findViewById(id);
      if (parentLay == null) {
        break missingId;
      }

      id = R.id.phone;
      LocalFontEditText phone = rootView.findViewById(id);
      if (phone == null) {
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

      // Reached only after all fourteen lookups and the root cast have succeeded.
      return new ActivityBranchAddBinding((CoordinatorLayout) rootView, add, address, appBar,
          coordinatorLayout, edit, frameLayout, image, imageLay, imageProgress, location, name,
          parentLay, phone, progress, toolbar);
    }
    // getResourceName gives the package:type/name form, for example com.fennovel:id/phone, which
    // is clearer in a crash log than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
