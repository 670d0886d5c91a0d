/*
 * Gives typed access to the item_team layout, whose root is a CardView, and to its seven required
 * children. Either inflate overload inflates the layout and calls bind, which casts the root and
 * then looks up each child by id in a fixed order. The binding is built only when every lookup
 * succeeds; otherwise a NullPointerException names the first id that was absent.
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
import com.fennovel.utilities.CircleImageView;

public final class ItemTeamBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the root view itself, the same object held in rootView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final RelativeLayout imgLay;

  @NonNull
  public final LocalFontTextView job;

  @NonNull
  public final LinearLayout moreBtn;

  @NonNull
  public final LocalFontTextView name;

  @NonNull
  public final LocalFontTextView price;

  @NonNull
  public final AppCompatImageView progress2;

  private ItemTeamBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull CircleImageView image, @NonNull RelativeLayout imgLay, @NonNull LocalFontTextView job,
      @NonNull LinearLayout moreBtn, @NonNull LocalFontTextView name,
      @NonNull LocalFontTextView price, @NonNull AppCompatImageView progress2) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.image = image;
    this.imgLay = imgLay;
    this.job = job;
    this.moreBtn = moreBtn;
    this.name = name;
    this.price = price;
    this.progress2 = progress2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so no parent-derived layout params are applied and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root, not the parent, is returned; parent still supplies
    // layout params, and attaching is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    CardView cardView = (CardView) rootView;

    int id;
    // The root cast above already ran, so a root that is not a CardView throws ClassCastException
    // before any id is checked.
    missingId: {
      id = R.id.image;
      CircleImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imgLay;
      RelativeLayout imgLay = rootView.findViewById(id);
      if (imgLay == null) {
        break missingId;
      }

      id = R.id.job;
      LocalFontTextView job = rootView.findViewById(id);
      if (job == null) {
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

      id = R.id.price;
      LocalFontTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.progress2;
      AppCompatImageView progress2 = rootView.findViewById(id);
      if (progress2 == null) {
        break missingId;
      }

      return new ItemTeamBinding((CardView) rootView, cardView, image, imgLay, job, moreBtn, name,
          price, progress2);
    }
    // Only the first missing id is reported: if price and progress2 are both absent, the message
    // names price, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
