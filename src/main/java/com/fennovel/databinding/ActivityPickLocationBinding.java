package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontTextView;

/**
 * Holds the views of the activity_pick_location layout, one public final field per required id,
 * for callers that create the layout with inflate or wrap an existing tree with bind. Both inflate
 * methods load the layout and end in bind. bind finds seven ids in order and also stores the root
 * as coordinatorLayout. On the first view it cannot find, it throws NullPointerException with that
 * view's resource name, so a binding that is returned has every field filled.
 */
public final class ActivityPickLocationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout Close;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatImageView done;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final LocalFontTextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private ActivityPickLocationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout Close, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull AppCompatImageView done,
      @NonNull FloatingActionButton fab, @NonNull RelativeLayout frameLayout,
      @NonNull LocalFontTextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.Close = Close;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.done = done;
    this.fab = fab;
    this.frameLayout = frameLayout;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so inflate returns the layout's own root; the attach below then adds it
    // by hand, and a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_pick_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickLocationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.Close;
      LinearLayout Close = rootView.findViewById(id);
      if (Close == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // This cast runs after the Close and app_bar checks, so a missing Close or app_bar is
      // reported before a wrong root type.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.done;
      AppCompatImageView done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.title;
      LocalFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is passed both as rootView and as coordinatorLayout.
      return new ActivityPickLocationBinding((CoordinatorLayout) rootView, Close, appBar,
          coordinatorLayout, done, fab, frameLayout, title, toolbar);
    }
    // Example: if Close, app_bar, done and fab are found but frameLayout is not, id holds
    // R.id.frameLayout, and getResourceName turns it into the full name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
