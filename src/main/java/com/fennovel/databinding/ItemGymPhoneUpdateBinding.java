/*
 * Wraps the item_gym_phone_update layout in final fields: a LinearLayout root with two
 * AppCompatImageView children and one LocalFontTextView. Both inflate methods end in bind. bind
 * looks up delete, edit and phone in that order, then builds the binding or throws for the first
 * one absent.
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

public final class ItemGymPhoneUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final AppCompatImageView edit;

  @NonNull
  public final LocalFontTextView phone;

  private ItemGymPhoneUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView delete, @NonNull AppCompatImageView edit,
      @NonNull LocalFontTextView phone) {
    this.rootView = rootView;
    this.delete = delete;
    this.edit = edit;
    this.phone = phone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGymPhoneUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGymPhoneUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the result as the item root that bind needs. The parent, if given,
    // only supplies layout params, and attaching is done by addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_gym_phone_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGymPhoneUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this block to the throw below, with id left on that view. If
    // delete and edit are found but phone is not, the message ends in id/phone.
    missingId: {
      id = R.id.delete;
      AppCompatImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      AppCompatImageView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.phone;
      LocalFontTextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all three lookups, so a wrong root type shows up as
      // ClassCastException here.
      return new ItemGymPhoneUpdateBinding((LinearLayout) rootView, delete, edit, phone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
