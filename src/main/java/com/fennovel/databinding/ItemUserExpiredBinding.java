/*
 * Binds the item_user_expired layout, a CardView row holding a customer photo, name and status
 * texts, and several button-like text views plus a more control. Both inflate overloads funnel
 * into bind, which resolves eleven child views by id. It stops at the first one that is missing
 * and reports it by name. The holder stores the views in final fields and adds no behaviour of its
 * own, so listeners and text must be set by whoever receives the binding.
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

public final class ItemUserExpiredBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LocalFontTextView callBtn;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CircleImageView customerPhoto;

  @NonNull
  public final LocalFontTextView expired;

  @NonNull
  public final RelativeLayout img;

  @NonNull
  public final LocalFontTextView member;

  @NonNull
  public final LocalFontTextView messageBtn;

  @NonNull
  public final LinearLayout moreBtn;

  @NonNull
  public final LocalFontTextView name;

  @NonNull
  public final AppCompatImageView progress2;

  @NonNull
  public final LocalFontTextView subscribe;

  @NonNull
  public final LocalFontTextView whatsappBtn;

  private ItemUserExpiredBinding(@NonNull CardView rootView,
      @NonNull LocalFontTextView callBtn, @NonNull CardView cardView,
      @NonNull CircleImageView customerPhoto, @NonNull LocalFontTextView expired,
      @NonNull RelativeLayout img, @NonNull LocalFontTextView member,
      @NonNull LocalFontTextView messageBtn, @NonNull LinearLayout moreBtn,
      @NonNull LocalFontTextView name, @NonNull AppCompatImageView progress2,
      @NonNull LocalFontTextView subscribe, @NonNull LocalFontTextView whatsappBtn) {
    this.rootView = rootView;
    this.callBtn = callBtn;
    this.cardView = cardView;
    this.customerPhoto = customerPhoto;
    this.expired = expired;
    this.img = img;
    this.member = member;
    this.messageBtn = messageBtn;
    this.moreBtn = moreBtn;
    this.name = name;
    this.progress2 = progress2;
    this.subscribe = subscribe;
    this.whatsappBtn = whatsappBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attachment is
    // handled on the next lines so that bind always receives the inflated item root itself, since
    // an inflater asked to attach returns the parent instead.
    View root = inflater.inflate(R.layout.item_user_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserExpiredBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order, and id is reassigned before each one. If both call_btn and
      // expired were absent, the exception would name call_btn, because the first break ends the
      // block.
      id = R.id.call_btn;
      LocalFontTextView callBtn = (LocalFontTextView) rootView.findViewById(id);
      if (callBtn == null) {
        break missingId;
      }

      // Unlike the lookups, the root itself is taken as the cardView field without a null check. A
      // root of another type throws ClassCastException here, after call_btn has already been
      // found.
      CardView cardView = (CardView) rootView;

      id = R.id.customer_photo;
      CircleImageView customerPhoto = (CircleImageView) rootView.findViewById(id);
      if (customerPhoto == null) {
        break missingId;
      }

      id = R.id.expired;
      LocalFontTextView expired = (LocalFontTextView) rootView.findViewById(id);
      if (expired == null) {
        break missingId;
      }

      id = R.id.img;
      RelativeLayout img = (RelativeLayout) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.member;
      LocalFontTextView member = (LocalFontTextView) rootView.findViewById(id);
      if (member == null) {
        break missingId;
      }

      id = R.id.message_btn;
      LocalFontTextView messageBtn = (LocalFontTextView) rootView.findViewById(id);
      if (messageBtn == null) {
        break missingId;
      }

      id = R.id.more_btn;
      LinearLayout moreBtn = (LinearLayout) rootView.findViewById(id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.name;
      LocalFontTextView name = (LocalFontTextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress2;
      AppCompatImageView progress2 = (AppCompatImageView) rootView.findViewById(id);
      if (progress2 == null) {
        break missingId;
      }

      id = R.id.subscribe;
      LocalFontTextView subscribe = (LocalFontTextView) rootView.findViewById(id);
      if (subscribe == null) {
        break missingId;
      }

      id = R.id.whatsapp_btn;
      LocalFontTextView whatsappBtn = (LocalFontTextView) rootView.findViewById(id);
      if (whatsappBtn == null) {
        break missingId;
      }

      // The same root object is passed twice: once as the private root returned by getRoot, and
      // once as the public cardView field.
      return new ItemUserExpiredBinding((CardView) rootView, callBtn, cardView, customerPhoto,
          expired, img, member, messageBtn, moreBtn, name, progress2, subscribe, whatsappBtn);
    }
    // findViewById returned null for id, so the thrown NullPointerException carries the resource
    // name rather than the raw integer, which makes it easy to match against the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
