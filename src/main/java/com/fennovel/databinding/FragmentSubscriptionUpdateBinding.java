/*
 * Binds the fragment_subscription_update layout to eleven required child views under a
 * CoordinatorLayout root. The inflate overloads produce the tree and pass it to bind. bind
 * resolves each child by ID in a fixed order and constructs the binding only when none is missing.
 * Because every field is final and non-null by the time the constructor runs, code using the
 * binding can access any view without checks. The first missing view aborts binding with an
 * exception naming that view's ID.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontEditText;
import com.fennovel.ui.components.font.LocalFontTextView;

public final class FragmentSubscriptionUpdateBinding implements ViewBinding {
  /**
   * The inflated root, exposed through getRoot with its concrete CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout bar;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final CardView cvBackgroundAlertdialog;

  @NonNull
  public final LinearLayout endDate;

  @NonNull
  public final LocalFontTextView endDateText;

  @NonNull
  public final LocalFontEditText memberType;

  @NonNull
  public final LocalFontTextView reset;

  @NonNull
  public final LinearLayout startDate;

  @NonNull
  public final LocalFontTextView startDateText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LocalFontTextView update;

  private FragmentSubscriptionUpdateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout bar, @NonNull AppCompatImageView close,
      @NonNull CardView cvBackgroundAlertdialog, @NonNull LinearLayout endDate,
      @NonNull LocalFontTextView endDateText, @NonNull LocalFontEditText memberType,
      @NonNull LocalFontTextView reset, @NonNull LinearLayout startDate,
      @NonNull LocalFontTextView startDateText, @NonNull Toolbar toolbar,
      @NonNull LocalFontTextView update) {
    this.rootView = rootView;
    this.bar = bar;
    this.close = close;
    this.cvBackgroundAlertdialog = cvBackgroundAlertdialog;
    this.endDate = endDate;
    this.endDateText = endDateText;
    this.memberType = memberType;
    this.reset = reset;
    this.startDate = startDate;
    this.startDateText = startDateText;
    this.toolbar = toolbar;
    this.update = update;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller decides later where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that attachment is handled in one place below. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_subscription_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionUpdateBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that, once control leaves the labeled block by break, it
    // identifies exactly which view was not found.
    int id;
    missingId: {
      id = R.id.bar;
      AppBarLayout bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // A failed lookup here reports cv_background_alertdialog even if later views such as
      // end_date are also missing, since the block stops at the first null.
      id = R.id.cv_background_alertdialog;
      CardView cvBackgroundAlertdialog = rootView.findViewById(id);
      if (cvBackgroundAlertdialog == null) {
        break missingId;
      }

      id = R.id.end_date;
      LinearLayout endDate = rootView.findViewById(id);
      if (endDate == null) {
        break missingId;
      }

      // The end_date container and the end_date_text view are separate IDs and separate checks;
      // either one missing stops binding, and the report names whichever comes first in this
      // order.
      id = R.id.end_date_text;
      LocalFontTextView endDateText = rootView.findViewById(id);
      if (endDateText == null) {
        break missingId;
      }

      id = R.id.member_type;
      LocalFontEditText memberType = rootView.findViewById(id);
      if (memberType == null) {
        break missingId;
      }

      id = R.id.reset;
      LocalFontTextView reset = rootView.findViewById(id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.start_date;
      LinearLayout startDate = rootView.findViewById(id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.start_date_text;
      LocalFontTextView startDateText = rootView.findViewById(id);
      if (startDateText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.update;
      LocalFontTextView update = rootView.findViewById(id);
      if (update == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root must be a CoordinatorLayout or the
      // cast throws ClassCastException.
      return new FragmentSubscriptionUpdateBinding((CoordinatorLayout) rootView, bar, close,
          cvBackgroundAlertdialog, endDate, endDateText, memberType, reset, startDate,
          startDateText, toolbar, update);
    }
    // For example, if only update is absent, the ten earlier checks pass, id is left as
    // R.id.update, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
