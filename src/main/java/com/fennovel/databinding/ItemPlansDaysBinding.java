/*
 * Binds the item_plans_days layout: a day row with a text label, an add icon, an expansion
 * indicator and a collapsible section holding a RecyclerView. It finds six child views once and
 * keeps them in final fields. Both inflate overloads pass the tree to bind, which checks the ids
 * in a fixed order and throws on the first one that is missing. A returned instance holds every
 * view and no other state.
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

public final class ItemPlansDaysBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout. A layout whose top element is of another type fails with
   * ClassCastException once all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ExpansionIndicator1;

  @NonNull
  public final ExpansionsViewGroupLinearLayout ExpansionsView1;

  /**
   * The icon under R.id.add. It differs from the gym-slot parent row, which has the same expansion
   * views but no add icon.
   */
  @NonNull
  public final AppCompatImageView add;

  @NonNull
  public final LocalFontTextView day;

  @NonNull
  public final ExpansionLayout expansionLayout1;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so the only way to create an instance is bind, which passes only views it has found.
   */
  private ItemPlansDaysBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ExpansionIndicator1,
      @NonNull ExpansionsViewGroupLinearLayout ExpansionsView1, @NonNull AppCompatImageView add,
      @NonNull LocalFontTextView day, @NonNull ExpansionLayout expansionLayout1,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ExpansionIndicator1 = ExpansionIndicator1;
    this.ExpansionsView1 = ExpansionsView1;
    this.add = add;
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
  public static ItemPlansDaysBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlansDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params for that parent. The addView
    // below does the attaching, and with a null parent it throws NullPointerException.
    View root = inflater.inflate(R.layout.item_plans_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlansDaysBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with the id of the missing view.
    int id;
    // Example: if ExpansionIndicator1, ExpansionsView1 and add are all found but day is not, id
    // holds R.id.day at the break. The lookups for expansionLayout1 and recyclerView never run.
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

      id = R.id.add;
      AppCompatImageView add = rootView.findViewById(id);
      if (add == null) {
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

      // The arguments follow the constructor's order, not the lookup order. Both start with the
      // two expansion views, then add, day, expansionLayout1 and recyclerView.
      return new ItemPlansDaysBinding((LinearLayout) rootView, ExpansionIndicator1, ExpansionsView1,
          add, day, expansionLayout1, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
