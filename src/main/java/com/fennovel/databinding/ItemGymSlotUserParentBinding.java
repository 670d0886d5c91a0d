/*
 * Finds the five child views of the item_gym_slot_user_parent layout once and keeps them in final
 * fields, so callers can reach them without searching again. Both inflate overloads end in bind.
 * bind runs the lookups in a fixed order and either returns a filled instance or throws for the
 * first view it cannot find. An instance holds no state that changes, so inflate or bind is the
 * one call needed before any field is read.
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

public final class ItemGymSlotUserParentBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the view it is given to LinearLayout, so a root of another type
   * fails with ClassCastException, and that happens only after every lookup has succeeded.
   */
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

  /**
   * Private, so an instance can come only from bind, which passes only views it has found.
   */
  private ItemGymSlotUserParentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ExpansionIndicator1,
      @NonNull ExpansionsViewGroupLinearLayout ExpansionsView1,
      @NonNull LocalFontTextView day, @NonNull ExpansionLayout expansionLayout1,
      @NonNull RecyclerView recyclerView) {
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
  public static ItemGymSlotUserParentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, and
    // the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGymSlotUserParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are made for it. Attaching is left false
    // here and done by addView below, so attachToParent set to true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.item_gym_slot_user_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGymSlotUserParentBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with the id of the missing view.
    int id;
    // Example: if ExpansionIndicator1 is found but ExpansionsView1 is not, id still holds
    // R.id.ExpansionsView1 when the break runs. The lookups for day onward never run, and the
    // exception names that id.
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

      return new ItemGymSlotUserParentBinding((LinearLayout) rootView, ExpansionIndicator1,
          ExpansionsView1, day, expansionLayout1, recyclerView);
    }
    // getResourceName turns the int id into its full package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
