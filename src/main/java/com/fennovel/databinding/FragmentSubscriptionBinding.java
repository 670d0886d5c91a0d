/*
 * Ties the fragment_subscription layout to typed fields for its nine required child views and its
 * RelativeLayout root. Callers either inflate, which runs bind on the new tree, or call bind on a
 * tree they already hold. bind looks each view up in a fixed order and leaves the labeled block at
 * the first one it cannot find. The exception raised then carries that view's resource name, so a
 * binding object only exists when all ten references are present.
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

public final class FragmentSubscriptionBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LocalFontTextView description;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayout moreBtn;

  @NonNull
  public final LocalFontTextView name;

  @NonNull
  public final RelativeLayout offerImageLay;

  @NonNull
  public final LocalFontTextView price;

  @NonNull
  public final AppCompatImageView progress;

  @NonNull
  public final LocalFontTextView subscribe;

  @NonNull
  public final CardView subscriptionsLay;

  private FragmentSubscriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull LocalFontTextView description, @NonNull AppCompatImageView image,
      @NonNull LinearLayout moreBtn, @NonNull LocalFontTextView name,
      @NonNull RelativeLayout offerImageLay, @NonNull LocalFontTextView price,
      @NonNull AppCompatImageView progress, @NonNull LocalFontTextView subscribe,
      @NonNull CardView subscriptionsLay) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.moreBtn = moreBtn;
    this.name = name;
    this.offerImageLay = offerImageLay;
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
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching; the returned root has
    // no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. The parent, when given, only shapes layout
    // params, and the explicit addView below runs solely when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionBinding bind(@NonNull View rootView) {
    // Must stay outside the labeled block, because the failure path after the block reads it to
    // name the missing view.
    int id;
    missingId: {
      // description is checked first, so if it is missing it is the ID reported, whatever else is
      // absent.
      id = R.id.description;
      LocalFontTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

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

      // Every lookup has produced a view at this point, so the constructor never receives null.
      // The cast still fails with ClassCastException if the root is not a RelativeLayout.
      return new FragmentSubscriptionBinding((RelativeLayout) rootView, description, image, moreBtn,
          name, offerImageLay, price, progress, subscribe, subscriptionsLay);
    }
    // Converts the last assigned id into a readable resource name for the message. If price is
    // missing, for instance, id was set to R.id.price just before the break, so that is the name
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
