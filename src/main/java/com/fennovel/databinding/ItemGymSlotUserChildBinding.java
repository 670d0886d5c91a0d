/*
 * Holds the views of the item_gym_slot_user_child layout in final fields: a LinearLayout root,
 * three LocalFontTextView children and two CardView children. Either inflate method ends in bind,
 * which may also bind a view inflated elsewhere. bind looks up five ids in order and builds the
 * binding once all are found. Otherwise it throws naming the first absent id.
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

public final class ItemGymSlotUserChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalFontTextView count;

  @NonNull
  public final CardView countCard;

  @NonNull
  public final LocalFontTextView reserve;

  @NonNull
  public final CardView reserveCard;

  @NonNull
  public final LocalFontTextView time;

  private ItemGymSlotUserChildBinding(@NonNull LinearLayout rootView,
      @NonNull LocalFontTextView count, @NonNull CardView countCard,
      @NonNull LocalFontTextView reserve, @NonNull CardView reserveCard,
      @NonNull LocalFontTextView time) {
    this.rootView = rootView;
    this.count = count;
    this.countCard = countCard;
    this.reserve = reserve;
    this.reserveCard = reserveCard;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGymSlotUserChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGymSlotUserChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the LinearLayout root for bind even when a parent
    // is passed. That parent only supplies layout params. The explicit addView handles attaching
    // and fails on a null parent.
    View root = inflater.inflate(R.layout.item_gym_slot_user_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGymSlotUserChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Checks run in the order count, count_card, reserve, reserve_card, time. If count and
    // count_card exist but reserve does not, id holds reserve at the break and the message ends in
    // id/reserve.
    missingId: {
      id = R.id.count;
      LocalFontTextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.count_card;
      CardView countCard = rootView.findViewById(id);
      if (countCard == null) {
        break missingId;
      }

      id = R.id.reserve;
      LocalFontTextView reserve = rootView.findViewById(id);
      if (reserve == null) {
        break missingId;
      }

      id = R.id.reserve_card;
      CardView reserveCard = rootView.findViewById(id);
      if (reserveCard == null) {
        break missingId;
      }

      id = R.id.time;
      LocalFontTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all five children were found. The two
      // CardView fields are looked-up descendants, not the root.
      return new ItemGymSlotUserChildBinding((LinearLayout) rootView, count, countCard, reserve,
          reserveCard, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
