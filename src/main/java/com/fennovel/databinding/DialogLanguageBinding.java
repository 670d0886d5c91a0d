/*
 * Wraps the view tree of layout dialog_language, whose root is a CoordinatorLayout, and holds
 * final references to seven child views found by id. The inflate methods build the tree and hand
 * its root to bind. bind checks each id in order and then builds the binding through the private
 * constructor, or throws and names the first id it could not find.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontTextView;

public final class DialogLanguageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LocalFontTextView Arabic;

  @NonNull
  public final LocalFontTextView English;

  @NonNull
  public final AppBarLayout bar;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final CardView cvBackgroundAlertdialog;

  /**
   * Typed as plain View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final View middle;

  @NonNull
  public final Toolbar toolbar;

  private DialogLanguageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LocalFontTextView Arabic, @NonNull LocalFontTextView English,
      @NonNull AppBarLayout bar, @NonNull AppCompatImageView close,
      @NonNull CardView cvBackgroundAlertdialog, @NonNull View middle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.Arabic = Arabic;
    this.English = English;
    this.bar = bar;
    this.close = close;
    this.cvBackgroundAlertdialog = cvBackgroundAlertdialog;
    this.middle = middle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root has no container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so it returns the CoordinatorLayout root that
    // bind casts. Any attaching is done on the next line.
    View root = inflater.inflate(R.layout.dialog_language, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the first missing view can be named in the error.
    int id;
    // If any of the seven lookups returns null, the break jumps past the return to the throw at
    // the end.
    missingId: {
      id = R.id.Arabic;
      LocalFontTextView Arabic = rootView.findViewById(id);
      if (Arabic == null) {
        break missingId;
      }

      id = R.id.English;
      LocalFontTextView English = rootView.findViewById(id);
      if (English == null) {
        break missingId;
      }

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

      id = R.id.cv_background_alertdialog;
      CardView cvBackgroundAlertdialog = rootView.findViewById(id);
      if (cvBackgroundAlertdialog == null) {
        break missingId;
      }

      id = R.id.middle;
      View middle = rootView.findViewById(id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CoordinatorLayout.
      return new DialogLanguageBinding((CoordinatorLayout) rootView, Arabic, English, bar, close,
          cvBackgroundAlertdialog, middle, toolbar);
    }
    // getResourceName gives the readable name of the id that failed, so the error names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
