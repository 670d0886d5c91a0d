/*
 * Binds the item_nutrition_general card: it finds its twelve child views once and keeps them in
 * final fields, covering the meal image, text, team row, visibility icon and the areas for
 * dragging and the more button. Both inflate overloads create the tree and hand it to bind. bind
 * checks each id in a fixed order and throws on the first one that is missing. A returned binding
 * has every field set and holds no other state, so callers may read any field right after inflate
 * or bind.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontTextView;
import com.fennovel.utilities.CircleImageView;

public final class ItemNutritionGeneralBinding implements ViewBinding {
  /**
   * The root card that getRoot returns. bind casts the given view to CardView, so any other root
   * type throws ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LocalFontTextView calories;

  @NonNull
  public final LocalFontTextView dateTv;

  @NonNull
  public final LocalFontTextView desc;

  @NonNull
  public final LinearLayout dragItem;

  @NonNull
  public final AppCompatImageView isPublic;

  @NonNull
  public final AppCompatImageView mealImage;

  @NonNull
  public final LinearLayout moreBtn;

  @NonNull
  public final LocalFontTextView name;

  @NonNull
  public final LinearLayout teamLay;

  @NonNull
  public final LocalFontTextView teamName;

  @NonNull
  public final CircleImageView teamPhoto;

  @NonNull
  public final LocalFontTextView time;

  /**
   * Private. An instance comes only from bind, after all twelve lookups have found their views.
   */
  private ItemNutritionGeneralBinding(@NonNull CardView rootView,
      @NonNull LocalFontTextView calories, @NonNull LocalFontTextView dateTv,
      @NonNull LocalFontTextView desc, @NonNull LinearLayout dragItem,
      @NonNull AppCompatImageView isPublic, @NonNull AppCompatImageView mealImage,
      @NonNull LinearLayout moreBtn, @NonNull LocalFontTextView name,
      @NonNull LinearLayout teamLay, @NonNull LocalFontTextView teamName,
      @NonNull CircleImageView teamPhoto, @NonNull LocalFontTextView time) {
    this.rootView = rootView;
    this.calories = calories;
    this.dateTv = dateTv;
    this.desc = desc;
    this.dragItem = dragItem;
    this.isPublic = isPublic;
    this.mealImage = mealImage;
    this.moreBtn = moreBtn;
    this.name = name;
    this.teamLay = teamLay;
    this.teamName = teamName;
    this.teamPhoto = teamPhoto;
    this.time = time;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNutritionGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not made for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNutritionGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false gives the root layout params for that parent without attaching
    // it. addView then attaches it only when attachToParent is true, and that throws
    // NullPointerException if the parent is null.
    View root = inflater.inflate(R.layout.item_nutrition_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNutritionGeneralBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with the id of the missing view.
    int id;
    // The order is calories, date_tv, desc, drag_item, is_public, meal_image, more_btn, name,
    // team_lay, team_name, team_photo, time. Example: if the card has everything but team_photo,
    // eleven lookups run, eleven find their view, and the exception names R.id.team_photo while
    // time is never searched.
    missingId: {
      id = R.id.calories;
      LocalFontTextView calories = rootView.findViewById(id);
      if (calories == null) {
        break missingId;
      }

      id = R.id.date_tv;
      LocalFontTextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.desc;
      LocalFontTextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      // drag_item is looked up as a LinearLayout, and assigning it to that type casts the view
      // that is found. A view of another type under this id throws ClassCastException here rather
      // than breaking to the missing-view message.
      id = R.id.drag_item;
      LinearLayout dragItem = rootView.findViewById(id);
      if (dragItem == null) {
        break missingId;
      }

      id = R.id.is_public;
      AppCompatImageView isPublic = rootView.findViewById(id);
      if (isPublic == null) {
        break missingId;
      }

      id = R.id.meal_image;
      AppCompatImageView mealImage = rootView.findViewById(id);
      if (mealImage == null) {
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

      id = R.id.time;
      LocalFontTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root that is not a card shows up as
      // ClassCastException and not as a missing view.
      return new ItemNutritionGeneralBinding((CardView) rootView, calories, dateTv, desc, dragItem,
          isPublic, mealImage, moreBtn, name, teamLay, teamName, teamPhoto, time);
    }
    // id holds the last id that was searched, which is the one that failed. getResourceName gives
    // its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
