/*
 * Holds typed references to the views of the item_branch layout, whose root is a CardView. Both
 * inflate overloads build the view tree and pass its root to bind, and bind can also wrap a tree
 * inflated elsewhere. bind looks up five children by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. Every field is final and set once by
 * the private constructor, so a binding stays tied to one view tree.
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

public final class ItemBranchBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as rootView: bind fills it with the root cast to CardView, not from a
   * child lookup.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RelativeLayout lay;

  @NonNull
  public final LinearLayout moreBtn;

  @NonNull
  public final LocalFontTextView name;

  @NonNull
  public final AppCompatImageView progress;

  private ItemBranchBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView image, @NonNull RelativeLayout lay,
      @NonNull LinearLayout moreBtn, @NonNull LocalFontTextView name,
      @NonNull AppCompatImageView progress) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.image = image;
    this.lay = lay;
    this.moreBtn = moreBtn;
    this.name = name;
    this.progress = progress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBranchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Passing false keeps inflate returning the
    // layout's own root, which bind needs, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_branch, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBranchBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    CardView cardView = (CardView) rootView;

    // The id is declared outside the block so that its last value survives the break and reaches
    // the error message.
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lay;
      RelativeLayout lay = rootView.findViewById(id);
      if (lay == null) {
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

      id = R.id.progress;
      AppCompatImageView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      return new ItemBranchBinding((CardView) rootView, cardView, image, lay, moreBtn, name,
          progress);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing image view
    // gives a message ending in id/image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
