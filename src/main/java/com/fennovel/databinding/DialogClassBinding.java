/*
 * Wraps the view tree of layout dialog_class in one object that holds a typed, final reference to
 * each of its thirteen child views and to its LinearLayout root. Both inflate methods build the
 * tree and pass its root to bind. bind looks up every child by id in a fixed order and calls the
 * private constructor only when all of them are found; otherwise it throws before any binding
 * exists. Callers then read the public fields, and getRoot gives them the top view.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontTextView;
import com.fennovel.utilities.CircleImageView;

/**
 * The constructor is private and only bind calls it, so bind is the only way to get an instance,
 * and each field is set exactly once there.
 */
public final class DialogClassBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout rather than
   * the plain View declared by ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalFontTextView book;

  @NonNull
  public final LocalFontTextView cancel;

  @NonNull
  public final CardView cvBackgroundAlertdialog;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ProgressBar imageIndicator;

  @NonNull
  public final MaterialRippleLayout layPositive;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LocalFontTextView name;

  @NonNull
  public final RelativeLayout offerImageLay;

  @NonNull
  public final LocalFontTextView price;

  @NonNull
  public final LinearLayout teamLay;

  @NonNull
  public final LocalFontTextView teamName;

  @NonNull
  public final CircleImageView teamPhoto;

  private DialogClassBinding(@NonNull LinearLayout rootView, @NonNull LocalFontTextView book,
      @NonNull LocalFontTextView cancel, @NonNull CardView cvBackgroundAlertdialog,
      @NonNull AppCompatImageView image, @NonNull ProgressBar imageIndicator,
      @NonNull MaterialRippleLayout layPositive, @NonNull LinearLayout llButtons,
      @NonNull LocalFontTextView name, @NonNull RelativeLayout offerImageLay,
      @NonNull LocalFontTextView price, @NonNull LinearLayout teamLay,
      @NonNull LocalFontTextView teamName, @NonNull CircleImageView teamPhoto) {
    this.rootView = rootView;
    this.book = book;
    this.cancel = cancel;
    this.cvBackgroundAlertdialog = cvBackgroundAlertdialog;
    this.image = image;
    this.imageIndicator = imageIndicator;
    this.layPositive = layPositive;
    this.llButtons = llButtons;
    this.name = name;
    this.offerImageLay = offerImageLay;
    this.price = price;
    this.teamLay = teamLay;
    this.teamName = teamName;
    this.teamPhoto = teamPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClassBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and comes back
    // detached, for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root and not the
    // parent. bind needs that root to cast it to LinearLayout, while the parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.dialog_class, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation. Passing true with a null parent throws
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClassBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the first missing view can be named in the error.
    int id;
    // Any failed lookup breaks out of this labeled block, skips the return and falls through to
    // the throw below. The binding is built only if all thirteen lookups succeed.
    missingId: {
      id = R.id.book;
      LocalFontTextView book = rootView.findViewById(id);
      if (book == null) {
        break missingId;
      }

      id = R.id.cancel;
      LocalFontTextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cv_background_alertdialog;
      CardView cvBackgroundAlertdialog = rootView.findViewById(id);
      if (cvBackgroundAlertdialog == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_indicator;
      ProgressBar imageIndicator = rootView.findViewById(id);
      if (imageIndicator == null) {
        break missingId;
      }

      id = R.id.lay_positive;
      MaterialRippleLayout layPositive = rootView.findViewById(id);
      if (layPositive == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = rootView.findViewById(id);
      if (llButtons == null) {
        break missingId;
      }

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

      id = R.id.price;
      LocalFontTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.team_lay;
      LinearLayout teamLay = rootView.findViewById(id);
      if (teamLay == null) {
        break missingId;
      }

      id = R.id.team_name;
      LocalFontTextView teamName = rootView.findViewById(id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.team_photo;
      CircleImageView teamPhoto = rootView.findViewById(id);
      if (teamPhoto == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind gets a root that is not a LinearLayout, even
      // when every child was found.
      return new DialogClassBinding((LinearLayout) rootView, book, cancel, cvBackgroundAlertdialog,
          image, imageIndicator, layPositive, llButtons, name, offerImageLay, price, teamLay,
          teamName, teamPhoto);
    }
    // Turns the numeric id into its resource name so the message can name the view, for example
    // the team_photo entry if that was the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
