/*
 * Gives typed access to eight child views of the item_services_history layout under a LinearLayout
 * root. Either inflate overload inflates the layout and passes it to bind, which looks up each
 * child by id in a fixed order. The binding is built only when all eight are found; otherwise a
 * NullPointerException names the first id that was absent.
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

public final class ItemServicesHistoryBinding implements ViewBinding {
  /**
   * Returned through getRoot and not exposed as a public field, unlike the children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalFontTextView dateTv;

  @NonNull
  public final LocalFontTextView refund;

  @NonNull
  public final CardView refundCard;

  @NonNull
  public final LocalFontTextView subTitleTv;

  @NonNull
  public final LinearLayout teamLay;

  @NonNull
  public final LocalFontTextView teamName;

  @NonNull
  public final AppCompatImageView teamPhoto;

  @NonNull
  public final LocalFontTextView titleTv;

  private ItemServicesHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LocalFontTextView dateTv, @NonNull LocalFontTextView refund,
      @NonNull CardView refundCard, @NonNull LocalFontTextView subTitleTv,
      @NonNull LinearLayout teamLay, @NonNull LocalFontTextView teamName,
      @NonNull AppCompatImageView teamPhoto, @NonNull LocalFontTextView titleTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.refund = refund;
    this.refundCard = refundCard;
    this.subTitleTv = subTitleTv;
    this.teamLay = teamLay;
    this.teamName = teamName;
    this.teamPhoto = teamPhoto;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServicesHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the view gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServicesHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the inflated root is returned instead of the parent, then
    // attaches manually; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_services_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServicesHistoryBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    // Each id is assigned before its lookup, so after a break id still holds the view that was not
    // found, e.g. refund_card when date_tv and refund exist but it does not.
    missingId: {
      id = R.id.date_tv;
      LocalFontTextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.refund;
      LocalFontTextView refund = rootView.findViewById(id);
      if (refund == null) {
        break missingId;
      }

      id = R.id.refund_card;
      CardView refundCard = rootView.findViewById(id);
      if (refundCard == null) {
        break missingId;
      }

      id = R.id.subTitle_tv;
      LocalFontTextView subTitleTv = rootView.findViewById(id);
      if (subTitleTv == null) {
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
      AppCompatImageView teamPhoto = rootView.findViewById(id);
      if (teamPhoto == null) {
        break missingId;
      }

      id = R.id.title_tv;
      LocalFontTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and it runs only
      // after all eight lookups succeed.
      return new ItemServicesHistoryBinding((LinearLayout) rootView, dateTv, refund, refundCard,
          subTitleTv, teamLay, teamName, teamPhoto, titleTv);
    }
    // getResourceName turns the numeric id into its full package-qualified resource name, so the
    // message shows a readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
