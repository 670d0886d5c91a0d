/*
 * Binds the item_gym_slot_admin layout into an object of final fields: a CardView root, two
 * AppCompatImageView children and one LocalFontTextView. The inflate methods inflate the layout
 * and pass its root to bind. bind casts the root and looks up delete_btn, edit_btn and time in
 * order. It then returns the binding or throws for the first missing id.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontTextView;

public final class ItemGymSlotAdminBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView deleteBtn;

  @NonNull
  public final AppCompatImageView editBtn;

  @NonNull
  public final LocalFontTextView time;

  private ItemGymSlotAdminBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView deleteBtn, @NonNull AppCompatImageView editBtn,
      @NonNull LocalFontTextView time) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.deleteBtn = deleteBtn;
    this.editBtn = editBtn;
    this.time = time;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGymSlotAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGymSlotAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the CardView root. attachToParent true
    // adds the root to parent afterwards and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_gym_slot_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGymSlotAdminBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // cardView is the root itself, so it is the same object getRoot returns. A root of another
      // type throws ClassCastException before any lookup.
      CardView cardView = (CardView) rootView;

      id = R.id.delete_btn;
      AppCompatImageView deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      AppCompatImageView editBtn = rootView.findViewById(id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.time;
      LocalFontTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      return new ItemGymSlotAdminBinding((CardView) rootView, cardView, deleteBtn, editBtn, time);
    }
    // id is the first id whose lookup failed, and getResourceName gives its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
