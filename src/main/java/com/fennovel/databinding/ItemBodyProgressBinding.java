/*
 * Provides typed access to one item_body_progress row, whose CardView root also fills the public
 * cardView field. The other eleven views are found by ID in bind, either on a tree bind is handed
 * directly or on one inflate has just built. Each non-null result is passed to the private
 * constructor. The labeled block stops at the first missing view and throws, so a returned binding
 * always has every field set.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontTextView;

public final class ItemBodyProgressBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; the public cardView field refers to this same object.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LocalFontTextView bmi;

  @NonNull
  public final LinearLayout bmiLay;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LocalFontTextView date;

  @NonNull
  public final LinearLayout dateLay;

  @NonNull
  public final LocalFontTextView desc;

  @NonNull
  public final LinearLayout descLay;

  @NonNull
  public final LinearLayout dragItem;

  @NonNull
  public final LocalFontTextView height;

  @NonNull
  public final LinearLayout heightLay;

  @NonNull
  public final LocalFontTextView weight;

  @NonNull
  public final LinearLayout weightLay;

  private ItemBodyProgressBinding(@NonNull CardView rootView, @NonNull LocalFontTextView bmi,
      @NonNull LinearLayout bmiLay, @NonNull CardView cardView, @NonNull LocalFontTextView date,
      @NonNull LinearLayout dateLay, @NonNull LocalFontTextView desc,
      @NonNull LinearLayout descLay, @NonNull LinearLayout dragItem,
      @NonNull LocalFontTextView height, @NonNull LinearLayout heightLay,
      @NonNull LocalFontTextView weight, @NonNull LinearLayout weightLay) {
    this.rootView = rootView;
    this.bmi = bmi;
    this.bmiLay = bmiLay;
    this.cardView = cardView;
    this.date = date;
    this.dateLay = dateLay;
    this.desc = desc;
    this.descLay = descLay;
    this.dragItem = dragItem;
    this.height = height;
    this.heightLay = heightLay;
    this.weight = weight;
    this.weightLay = weightLay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBodyProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // For a detached row: no parent provides layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBodyProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. The parent, if given, sets layout params, and
    // addView below attaches only when asked, which fails if parent is null.
    View root = inflater.inflate(R.layout.item_body_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBodyProgressBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.bmi;
      LocalFontTextView bmi = rootView.findViewById(id);
      if (bmi == null) {
        break missingId;
      }

      id = R.id.bmi_lay;
      LinearLayout bmiLay = rootView.findViewById(id);
      if (bmiLay == null) {
        break missingId;
      }

      // No lookup is needed because the card is the root itself; the cast throws
      // ClassCastException if the root is not a CardView, before any later lookup runs.
      CardView cardView = (CardView) rootView;

      id = R.id.date;
      LocalFontTextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_lay;
      LinearLayout dateLay = rootView.findViewById(id);
      if (dateLay == null) {
        break missingId;
      }

      id = R.id.desc;
      LocalFontTextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.desc_lay;
      LinearLayout descLay = rootView.findViewById(id);
      if (descLay == null) {
        break missingId;
      }

      // drag_item is checked like the others, so a row layout without it cannot be bound at all.
      id = R.id.drag_item;
      LinearLayout dragItem = rootView.findViewById(id);
      if (dragItem == null) {
        break missingId;
      }

      id = R.id.height;
      LocalFontTextView height = rootView.findViewById(id);
      if (height == null) {
        break missingId;
      }

      id = R.id.height_lay;
      LinearLayout heightLay = rootView.findViewById(id);
      if (heightLay == null) {
        break missingId;
      }

      id = R.id.weight;
      LocalFontTextView weight = rootView.findViewById(id);
      if (weight == null) {
        break missingId;
      }

      id = R.id.weight_lay;
      LinearLayout weightLay = rootView.findViewById(id);
      if (weightLay == null) {
        break missingId;
      }

      // Every lookup returned a view, so all twelve children passed to the constructor are
      // non-null, and cardView and rootView are the same object.
      return new ItemBodyProgressBinding((CardView) rootView, bmi, bmiLay, cardView, date, dateLay,
          desc, descLay, dragItem, height, heightLay, weight, weightLay);
    }
    // Only the first missing ID in lookup order is reported. For example, if height_lay and weight
    // are both missing, id was last set to R.id.height_lay, so that name appears and weight is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
