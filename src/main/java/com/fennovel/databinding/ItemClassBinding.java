/*
 * Binds the item_class layout, whose root is a CardView, into sixteen public view fields. Fifteen
 * are found by id lookups, and cardView is the root itself. inflate builds the tree, optionally
 * attaches it, and delegates to bind. bind checks the ids in declaration order and throws a
 * NullPointerException naming the first one missing. Two of the bound views use app-defined
 * classes, SwipeLayout and CircleImageView, which each lookup casts to without a check.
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

import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontTextView;
import com.fennovel.utilities.CircleImageView;
import com.fennovel.utilities.SwipeLayout;

public final class ItemClassBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView addBtn;

  @NonNull
  public final LinearLayout bookLay;

  /**
   * This is the same view as rootView, not a child: bind fills it by casting the root.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final LinearLayout dragItem;

  @NonNull
  public final AppCompatImageView edit;

  /**
   * Despite its name, this field is a RelativeLayout container; the image view itself is photo.
   */
  @NonNull
  public final RelativeLayout img;

  @NonNull
  public final LocalFontTextView name;

  @NonNull
  public final AppCompatImageView photo;

  @NonNull
  public final LocalFontTextView price;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LocalFontTextView status;

  /**
   * Here the swipe layout is a child found by id, unlike the item_class_session binding below,
   * where it is the root.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final LinearLayout teamLay;

  @NonNull
  public final LocalFontTextView teamName;

  /**
   * This is an app-defined view type. A view under team_photo of another class fails with a
   * ClassCastException in bind rather than the missing-view error.
   */
  @NonNull
  public final CircleImageView teamPhoto;

  private ItemClassBinding(@NonNull CardView rootView, @NonNull AppCompatImageView addBtn,
      @NonNull LinearLayout bookLay, @NonNull CardView cardView, @NonNull AppCompatImageView delete,
      @NonNull LinearLayout dragItem, @NonNull AppCompatImageView edit, @NonNull RelativeLayout img,
      @NonNull LocalFontTextView name, @NonNull AppCompatImageView photo,
      @NonNull LocalFontTextView price, @NonNull ProgressBar progress,
      @NonNull LocalFontTextView status, @NonNull SwipeLayout swipeLayout,
      @NonNull LinearLayout teamLay, @NonNull LocalFontTextView teamName,
      @NonNull CircleImageView teamPhoto) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.bookLay = bookLay;
    this.cardView = cardView;
    this.delete = delete;
    this.dragItem = dragItem;
    this.edit = edit;
    this.img = img;
    this.name = name;
    this.photo = photo;
    this.price = price;
    this.progress = progress;
    this.status = status;
    this.swipeLayout = swipeLayout;
    this.teamLay = teamLay;
    this.teamName = teamName;
    this.teamPhoto = teamPhoto;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the inflated root, which bind casts to CardView.
    View root = inflater.inflate(R.layout.item_class, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // id keeps the last id tried, so after a break the message below names the view that was null.
    missingId: {
      id = R.id.add_btn;
      AppCompatImageView addBtn = rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.book_lay;
      LinearLayout bookLay = rootView.findViewById(id);
      if (bookLay == null) {
        break missingId;
      }

      // The root is cast mid-sequence. A root that is not a CardView throws a ClassCastException
      // here, after add_btn and book_lay have passed, so any later missing id goes unreported.
      CardView cardView = (CardView) rootView;

      id = R.id.delete;
      AppCompatImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.drag_item;
      LinearLayout dragItem = rootView.findViewById(id);
      if (dragItem == null) {
        break missingId;
      }

      id = R.id.edit;
      AppCompatImageView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.img;
      RelativeLayout img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      LocalFontTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.photo;
      AppCompatImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.price;
      LocalFontTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.status;
      LocalFontTextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      // swipe_layout is looked up as a descendant. findViewById also matches the root itself, but
      // the root here must be a CardView, so that match would fail the cast.
      id = R.id.swipe_layout;
      SwipeLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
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

      // This is reached only when all fifteen lookups returned views, so every field of the
      // binding is non-null.
      return new ItemClassBinding((CardView) rootView, addBtn, bookLay, cardView, delete, dragItem,
          edit, img, name, photo, price, progress, status, swipeLayout, teamLay, teamName,
          teamPhoto);
    }
    // For example, a layout lacking both team_name and team_photo reports only team_name, the
    // first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
