/*
 * Binds the activity_branch_details layout to typed fields: text views, image views, several
 * LinearLayout rows and the toolbar parts. Callers inflate the layout through either inflate
 * method or pass an existing root to bind. bind performs seventeen id lookups in field order,
 * casts the root to CoordinatorLayout, and only then builds the holder. A missing view aborts with
 * an exception naming its resource, while a view of the wrong type or a root that is not a
 * CoordinatorLayout fails with ClassCastException.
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

import com.google.android.material.appbar.AppBarLayout;
import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontTextView;

public final class ActivityBranchDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; the identical object is exposed publicly as coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LocalFontTextView address;

  @NonNull
  public final LinearLayout addressLay;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView call;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView imageProgress;

  @NonNull
  public final LinearLayout mapLay;

  @NonNull
  public final LocalFontTextView mobile;

  @NonNull
  public final LinearLayout mobileLay;

  @NonNull
  public final LocalFontTextView name;

  @NonNull
  public final LinearLayout nameLay;

  @NonNull
  public final AppCompatImageView navigate;

  @NonNull
  public final RelativeLayout offerImageLay;

  @NonNull
  public final LinearLayout parentLay;

  @NonNull
  public final AppCompatImageView progress;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes nineteen views, one per field including the root. It is reachable only through bind,
   * which supplies them all non-null.
   */
  private ActivityBranchDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LocalFontTextView address, @NonNull LinearLayout addressLay,
      @NonNull AppBarLayout appBar, @NonNull AppCompatImageView call,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RelativeLayout frameLayout,
      @NonNull AppCompatImageView image, @NonNull AppCompatImageView imageProgress,
      @NonNull LinearLayout mapLay, @NonNull LocalFontTextView mobile,
      @NonNull LinearLayout mobileLay, @NonNull LocalFontTextView name,
      @NonNull LinearLayout nameLay, @NonNull AppCompatImageView navigate,
      @NonNull RelativeLayout offerImageLay, @NonNull LinearLayout parentLay,
      @NonNull AppCompatImageView progress, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.address = address;
    this.addressLay = addressLay;
    this.appBar = appBar;
    this.call = call;
    this.coordinatorLayout = coordinatorLayout;
    this.frameLayout = frameLayout;
    this.image = image;
    this.imageProgress = imageProgress;
    this.mapLay = mapLay;
    this.mobile = mobile;
    this.mobileLay = mobileLay;
    this.name = name;
    this.nameLay = nameLay;
    this.navigate = navigate;
    this.offerImageLay = offerImageLay;
    this.parentLay = parentLay;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, leaving the root unattached and without LayoutParams
   * from a container.
   */
  @NonNull
  public static ActivityBranchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBranchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the parent only shapes its LayoutParams.
    // addView below attaches when asked and needs a non-null parent then, otherwise it throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_branch_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBranchDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // Each step writes id before searching, so after a break id names the first missing view.
    // Views later in the order are not checked at all.
    missingId: {
      id = R.id.address;
      LocalFontTextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_lay;
      LinearLayout addressLay = rootView.findViewById(id);
      if (addressLay == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.call;
      AppCompatImageView call = rootView.findViewById(id);
      if (call == null) {
        break missingId;
      }

      // The root is cast, not searched, so it must be a CoordinatorLayout itself. This runs after
      // address, address_lay, app_bar and call are found, so their absence is reported first.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.image;
      // image is typed as AppCompatImageView here. If the layout declares a class for this id that
      // is not an AppCompatImageView, the assignment cast throws ClassCastException.
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_progress;
      AppCompatImageView imageProgress = rootView.findViewById(id);
      if (imageProgress == null) {
        break missingId;
      }

      id = R.id.mapLay;
      LinearLayout mapLay = rootView.findViewById(id);
      if (mapLay == null) {
        break missingId;
      }

      id = R.id.mobile;
      LocalFontTextView mobile = rootView.findViewById(id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.mobile_lay;
      LinearLayout mobileLay = rootView.findViewById(id);
      if (mobileLay == null) {
        break missingId;
      }

      id = R.id.name;
      LocalFontTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_lay;
      LinearLayout nameLay = rootView.findViewById(id);
      if (nameLay == null) {
        break missingId;
      }

      id = R.id.navigate;
      AppCompatImageView navigate = rootView.findViewById(id);
      if (navigate == null) {
        break missingId;
      }

      id = R.id.offer_image_lay;
      RelativeLayout offerImageLay = rootView.findViewById(id);
      if (offerImageLay == null) {
        break missingId;
      }

      // parentLay is a LinearLayout in this layout. The assignment casts to that type, so a view
      // of another type under this id fails with ClassCastException.
      id = R.id.parentLay;
      LinearLayout parentLay = rootView.findViewById(id);
      if (parentLay == null) {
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

      // Reached only once all seventeen lookups and the root cast have succeeded.
      return new ActivityBranchDetailsBinding((CoordinatorLayout) rootView, address, addressLay,
          appBar, call, coordinatorLayout, frameLayout, image, imageProgress, mapLay, mobile,
          mobileLay, name, nameLay, navigate, offerImageLay, parentLay, progress, toolbar);
    }
    // Turns the failing integer id into a readable name such as com.fennovel:id/mobile_lay for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
