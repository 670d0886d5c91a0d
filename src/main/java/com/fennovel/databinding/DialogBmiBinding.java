/*
 * Gives typed, non-null handles to the views of the dialog_bmi layout. The inflate overloads build
 * the tree from the layout resource and hand its root to bind. bind checks ten child ids in a
 * fixed order, then returns an instance with the root LinearLayout and those views, or throws
 * naming the first id it could not find. The set holds one positive button and its ripple wrapper,
 * with no negative button or edit field. Each field is set once in the private constructor.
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

import com.balysv.materialripple.MaterialRippleLayout;
import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontTextView;

public final class DialogBmiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalFontTextView btPositive;

  @NonNull
  public final CardView cvBackgroundAlertdialog;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final MaterialRippleLayout layPositive;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LocalFontTextView resultAdvice;

  @NonNull
  public final LocalFontTextView resultNum;

  @NonNull
  public final LocalFontTextView resultText;

  @NonNull
  public final LocalFontTextView tvTitle;

  @NonNull
  public final LinearLayout vSeparator;

  private DialogBmiBinding(@NonNull LinearLayout rootView, @NonNull LocalFontTextView btPositive,
      @NonNull CardView cvBackgroundAlertdialog, @NonNull AppCompatImageView ivImage,
      @NonNull MaterialRippleLayout layPositive, @NonNull LinearLayout llButtons,
      @NonNull LocalFontTextView resultAdvice, @NonNull LocalFontTextView resultNum,
      @NonNull LocalFontTextView resultText, @NonNull LocalFontTextView tvTitle,
      @NonNull LinearLayout vSeparator) {
    this.rootView = rootView;
    this.btPositive = btPositive;
    this.cvBackgroundAlertdialog = cvBackgroundAlertdialog;
    this.ivImage = ivImage;
    this.layPositive = layPositive;
    this.llButtons = llButtons;
    this.resultAdvice = resultAdvice;
    this.resultNum = resultNum;
    this.resultText = resultText;
    this.tvTitle = tvTitle;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The narrower LinearLayout return type lets callers work with the root without casting.
    return rootView;
  }

  @NonNull
  public static DialogBmiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not the parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.dialog_bmi, parent, false);
    // Attaching is manual, so passing true with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Invoked after attaching, so a lookup failure leaves the tree already added to the parent.
    return bind(root);
  }

  @NonNull
  public static DialogBmiBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // With several ids absent, only the first in this sequence is reported. findViewById matches
    // the root view itself as well as its children.
    missingId: {
      id = R.id.bt_positive;
      LocalFontTextView btPositive = rootView.findViewById(id);
      if (btPositive == null) {
        break missingId;
      }

      id = R.id.cv_background_alertdialog;
      CardView cvBackgroundAlertdialog = rootView.findViewById(id);
      if (cvBackgroundAlertdialog == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.lay_positive;
      MaterialRippleLayout layPositive = rootView.findViewById(id);
      if (layPositive == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = rootView.findViewById(id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.result_advice;
      LocalFontTextView resultAdvice = rootView.findViewById(id);
      if (resultAdvice == null) {
        break missingId;
      }

      id = R.id.result_num;
      LocalFontTextView resultNum = rootView.findViewById(id);
      if (resultNum == null) {
        break missingId;
      }

      id = R.id.result_text;
      LocalFontTextView resultText = rootView.findViewById(id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      LocalFontTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_separator;
      LinearLayout vSeparator = rootView.findViewById(id);
      if (vSeparator == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other root throws ClassCastException
      // here.
      return new DialogBmiBinding((LinearLayout) rootView, btPositive, cvBackgroundAlertdialog,
          ivImage, layPositive, llButtons, resultAdvice, resultNum, resultText, tvTitle,
          vSeparator);
    }
    // Converts the failed id into its package:type/entry name, so a missing result_num gives a
    // message ending in id/result_num.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull return promise instead of yielding a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
