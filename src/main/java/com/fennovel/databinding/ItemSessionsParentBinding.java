/*
 * Gives typed access to the five child views of the item_sessions_parent layout, which holds
 * expansion panel widgets and a RecyclerView under a LinearLayout root. Both inflate overloads
 * funnel into bind, which finds the children by id in a fixed order and either builds the binding
 * or throws naming the first missing id. Instances keep only final references and do no work of
 * their own.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.github.florent37.expansionpanel.viewgroup.ExpansionsViewGroupLinearLayout;
import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontTextView;

public final class ItemSessionsParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ExpansionIndicator1;

  @NonNull
  public final ExpansionsViewGroupLinearLayout ExpansionsView1;

  @NonNull
  public final LocalFontTextView day;

  @NonNull
  public final ExpansionLayout expansionLayout1;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemSessionsParentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ExpansionIndicator1,
      @NonNull ExpansionsViewGroupLinearLayout ExpansionsView1, @NonNull LocalFontTextView day,
      @NonNull ExpansionLayout expansionLayout1, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ExpansionIndicator1 = ExpansionIndicator1;
    this.ExpansionsView1 = ExpansionsView1;
    this.day = day;
    this.expansionLayout1 = expansionLayout1;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSessionsParentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result has no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSessionsParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the inflated root; parent only shapes
    // layout params, and addView below does the attaching, which fails if parent is null.
    View root = inflater.inflate(R.layout.item_sessions_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSessionsParentBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    // Lookups run in this order, so a layout missing both ExpansionsView1 and day reports
    // ExpansionsView1, and nothing after the first miss is checked.
    missingId: {
      id = R.id.ExpansionIndicator1;
      AppCompatImageView ExpansionIndicator1 = rootView.findViewById(id);
      if (ExpansionIndicator1 == null) {
        break missingId;
      }

      id = R.id.ExpansionsView1;
      ExpansionsViewGroupLinearLayout ExpansionsView1 = rootView.findViewById(id);
      if (ExpansionsView1 == null) {
        break missingId;
      }

      id = R.id.day;
      LocalFontTextView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.expansionLayout1;
      ExpansionLayout expansionLayout1 = rootView.findViewById(id);
      if (expansionLayout1 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after every lookup succeeds; a root of another type
      // throws ClassCastException here.
      return new ItemSessionsParentBinding((LinearLayout) rootView, ExpansionIndicator1,
          ExpansionsView1, day, expansionLayout1, recyclerView);
    }
    // The resolved resource name makes the exception message readable instead of showing a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
