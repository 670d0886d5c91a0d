/*
 * Maps the fragment_recharge layout to nine typed child views plus its RelativeLayout root. The
 * flow is inflate, then bind, then the private constructor. bind checks each child in a fixed
 * order and builds the binding only after all of them are found. The instance keeps no state
 * beyond these final references, so the same object can be reused for as long as its view tree
 * lives.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontTextView;

public final class FragmentRechargeBinding implements ViewBinding {
  /**
   * The layout root, handed out by getRoot typed as RelativeLayout so callers can use its layout
   * API without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayout moreBtn;

  @NonNull
  public final LocalFontTextView name;

  @NonNull
  public final RelativeLayout offerImageLay;

  @NonNull
  public final LocalFontTextView points;

  @NonNull
  public final LocalFontTextView price;

  @NonNull
  public final AppCompatImageView progress;

  @NonNull
  public final LocalFontTextView subscribe;

  @NonNull
  public final CardView subscriptionsLay;

  private FragmentRechargeBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView image,
      @NonNull LinearLayout moreBtn, @NonNull LocalFontTextView name,
      @NonNull RelativeLayout offerImageLay, @NonNull LocalFontTextView points,
      @NonNull LocalFontTextView price, @NonNull AppCompatImageView progress,
      @NonNull LocalFontTextView subscribe, @NonNull CardView subscriptionsLay) {
    this.rootView = rootView;
    this.image = image;
    this.moreBtn = moreBtn;
    this.name = name;
    this.offerImageLay = offerImageLay;
    this.points = points;
    this.price = price;
    this.progress = progress;
    this.subscribe = subscribe;
    this.subscriptionsLay = subscriptionsLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a standalone tree: no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only provides layout params, and addView below
    // attaches when attachToParent is true, which therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRechargeBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the code after the labeled block knows which view
    // was missing.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants and returns the first match, so
      // these lookups depend on each ID being present in the inflated tree.
      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.more_btn;
      LinearLayout moreBtn = rootView.findViewById(id);
      if (moreBtn == null) {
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

      id = R.id.points;
      LocalFontTextView points = rootView.findViewById(id);
      if (points == null) {
        break missingId;
      }

      id = R.id.price;
      LocalFontTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.progress;
      AppCompatImageView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.subscribe;
      LocalFontTextView subscribe = rootView.findViewById(id);
      if (subscribe == null) {
        break missingId;
      }

      id = R.id.subscriptionsLay;
      CardView subscriptionsLay = rootView.findViewById(id);
      if (subscriptionsLay == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the root must be a RelativeLayout
      // for the cast to succeed.
      return new FragmentRechargeBinding((RelativeLayout) rootView, image, moreBtn, name,
          offerImageLay, points, price, progress, subscribe, subscriptionsLay);
    }
    // For example, if image is found but more_btn is not, id equals R.id.more_btn at the break,
    // and the exception text ends with that ID's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
