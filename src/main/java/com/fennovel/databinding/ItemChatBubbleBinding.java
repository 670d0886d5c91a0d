/*
 * Binds the item_chat_bubble layout, a LinearLayout root, into fourteen final view fields, each
 * found by its own id. Most come in Left and Right forms, several with a second variant suffixed
 * 2, and every one is looked up independently. inflate creates the tree, optionally attaches it,
 * and calls bind. bind checks the fourteen ids in the order the fields are declared and throws a
 * NullPointerException naming the first that is absent, so a returned binding holds a non-null
 * reference for every field.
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
import androidx.viewbinding.ViewBinding;

import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontTextView;

public final class ItemChatBubbleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalFontTextView dateLeft;

  @NonNull
  public final LocalFontTextView dateLeft2;

  @NonNull
  public final LocalFontTextView dateRight;

  @NonNull
  public final LocalFontTextView dateRight2;

  @NonNull
  public final AppCompatImageView imageLeft;

  @NonNull
  public final AppCompatImageView imageRight;

  @NonNull
  public final AppCompatImageView isSeenImgRight;

  @NonNull
  public final AppCompatImageView isSeenImgRight2;

  /**
   * This is a LinearLayout, while layLeft2 is a RelativeLayout. Code adding children or setting
   * layout params on either must use the matching LayoutParams class.
   */
  @NonNull
  public final LinearLayout layLeft;

  @NonNull
  public final RelativeLayout layLeft2;

  /**
   * This is a LinearLayout, while layRight2 is a RelativeLayout, so the same LayoutParams care
   * applies as for the left pair.
   */
  @NonNull
  public final LinearLayout layRight;

  @NonNull
  public final RelativeLayout layRight2;

  @NonNull
  public final LocalFontTextView titleLeft;

  @NonNull
  public final LocalFontTextView titleRight;

  /**
   * The constructor is private, so bind is the only way to create a binding, and it calls this
   * only after every lookup has succeeded.
   */
  private ItemChatBubbleBinding(@NonNull LinearLayout rootView, @NonNull LocalFontTextView dateLeft,
      @NonNull LocalFontTextView dateLeft2, @NonNull LocalFontTextView dateRight,
      @NonNull LocalFontTextView dateRight2, @NonNull AppCompatImageView imageLeft,
      @NonNull AppCompatImageView imageRight, @NonNull AppCompatImageView isSeenImgRight,
      @NonNull AppCompatImageView isSeenImgRight2, @NonNull LinearLayout layLeft,
      @NonNull RelativeLayout layLeft2, @NonNull LinearLayout layRight,
      @NonNull RelativeLayout layRight2, @NonNull LocalFontTextView titleLeft,
      @NonNull LocalFontTextView titleRight) {
    this.rootView = rootView;
    this.dateLeft = dateLeft;
    this.dateLeft2 = dateLeft2;
    this.dateRight = dateRight;
    this.dateRight2 = dateRight2;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.isSeenImgRight = isSeenImgRight;
    this.isSeenImgRight2 = isSeenImgRight2;
    this.layLeft = layLeft;
    this.layLeft2 = layLeft2;
    this.layRight = layRight;
    this.layRight2 = layRight2;
    this.titleLeft = titleLeft;
    this.titleRight = titleRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; false keeps the returned view the layout's
    // own root.
    View root = inflater.inflate(R.layout.item_chat_bubble, parent, false);
    // addView on a null parent throws, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBubbleBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // Any null lookup breaks out at once, so the later ids are never tried and only the first
    // missing one appears in the error.
    missingId: {
      id = R.id.dateLeft;
      LocalFontTextView dateLeft = rootView.findViewById(id);
      if (dateLeft == null) {
        break missingId;
      }

      id = R.id.dateLeft2;
      LocalFontTextView dateLeft2 = rootView.findViewById(id);
      if (dateLeft2 == null) {
        break missingId;
      }

      id = R.id.dateRight;
      LocalFontTextView dateRight = rootView.findViewById(id);
      if (dateRight == null) {
        break missingId;
      }

      id = R.id.dateRight2;
      LocalFontTextView dateRight2 = rootView.findViewById(id);
      if (dateRight2 == null) {
        break missingId;
      }

      id = R.id.imageLeft;
      AppCompatImageView imageLeft = rootView.findViewById(id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.imageRight;
      AppCompatImageView imageRight = rootView.findViewById(id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.is_seen_img_right;
      AppCompatImageView isSeenImgRight = rootView.findViewById(id);
      if (isSeenImgRight == null) {
        break missingId;
      }

      id = R.id.is_seen_img_right2;
      AppCompatImageView isSeenImgRight2 = rootView.findViewById(id);
      if (isSeenImgRight2 == null) {
        break missingId;
      }

      id = R.id.layLeft;
      LinearLayout layLeft = rootView.findViewById(id);
      if (layLeft == null) {
        break missingId;
      }

      id = R.id.layLeft2;
      RelativeLayout layLeft2 = rootView.findViewById(id);
      if (layLeft2 == null) {
        break missingId;
      }

      id = R.id.layRight;
      LinearLayout layRight = rootView.findViewById(id);
      if (layRight == null) {
        break missingId;
      }

      id = R.id.layRight2;
      RelativeLayout layRight2 = rootView.findViewById(id);
      if (layRight2 == null) {
        break missingId;
      }

      id = R.id.titleLeft;
      LocalFontTextView titleLeft = rootView.findViewById(id);
      if (titleLeft == null) {
        break missingId;
      }

      id = R.id.titleRight;
      LocalFontTextView titleRight = rootView.findViewById(id);
      if (titleRight == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all fourteen lookups have passed. A root
      // of another type therefore gets past the id checks and then fails with a
      // ClassCastException.
      return new ItemChatBubbleBinding((LinearLayout) rootView, dateLeft, dateLeft2, dateRight,
          dateRight2, imageLeft, imageRight, isSeenImgRight, isSeenImgRight2, layLeft, layLeft2,
          layRight, layRight2, titleLeft, titleRight);
    }
    // For example, if both dateLeft2 and titleRight are absent, id holds the dateLeft2 id here,
    // and only its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
