/*
 * Binds the item_class_session layout, whose root is a SwipeLayout, into six public fields. Five
 * are found by id lookups, and swipeLayout is the root itself. inflate creates the tree,
 * optionally attaches it, and calls bind. bind checks day, delete, drag_item, edit and time in
 * that order and throws a NullPointerException naming the first missing one.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontTextView;
import com.fennovel.utilities.SwipeLayout;

public final class ItemClassSessionBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final LocalFontTextView day;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final LinearLayout dragItem;

  @NonNull
  public final AppCompatImageView edit;

  /**
   * This is the same object as rootView. bind assigns it by casting the root, so getRoot and this
   * field return one view.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final LocalFontTextView time;

  private ItemClassSessionBinding(@NonNull SwipeLayout rootView, @NonNull LocalFontTextView day,
      @NonNull AppCompatImageView delete, @NonNull LinearLayout dragItem,
      @NonNull AppCompatImageView edit, @NonNull SwipeLayout swipeLayout,
      @NonNull LocalFontTextView time) {
    this.rootView = rootView;
    this.day = day;
    this.delete = delete;
    this.dragItem = dragItem;
    this.edit = edit;
    this.swipeLayout = swipeLayout;
    this.time = time;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's root, which bind casts to SwipeLayout.
    View root = inflater.inflate(R.layout.item_class_session, parent, false);
    // Attaching calls addView on parent, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassSessionBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // Each failed lookup breaks out immediately, leaving id set to that view's id for the message
    // below.
    missingId: {
      id = R.id.day;
      LocalFontTextView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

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

      // The root is cast here, between the edit and time lookups. A root that is not a SwipeLayout
      // throws a ClassCastException after four lookups have passed, before time is checked.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.time;
      LocalFontTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // This is reached only after all five lookups succeed and the root cast has passed.
      return new ItemClassSessionBinding((SwipeLayout) rootView, day, delete, dragItem, edit,
          swipeLayout, time);
    }
    // For example, if only the time view is absent, id holds the time id here, and the message
    // ends in id/time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
