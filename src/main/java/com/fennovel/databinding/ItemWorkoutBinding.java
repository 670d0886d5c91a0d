/*
 * Binds the item_workout layout, a LinearLayout root holding a day label, an add image, a
 * RecyclerView and views from the expansionpanel library. The expansion indicator, its containing
 * ExpansionsViewGroupLinearLayout and the ExpansionLayout are exposed as separate fields. The
 * nested RecyclerView is handed over unconfigured. bind resolves the six children in order and
 * throws on the first one that is absent, and no other state is kept.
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

public final class ItemWorkoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names starting with a capital letter match the layout ids ExpansionIndicator1 and
   * ExpansionsView1 exactly. They are fields, not types.
   */
  @NonNull
  public final AppCompatImageView ExpansionIndicator1;

  @NonNull
  public final ExpansionsViewGroupLinearLayout ExpansionsView1;

  @NonNull
  public final AppCompatImageView add;

  @NonNull
  public final LocalFontTextView day;

  @NonNull
  public final ExpansionLayout expansionLayout1;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemWorkoutBinding(@NonNull LinearLayout rootView,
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
  public static ItemWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the item is inflated detached. The caller must attach getRoot() itself, and
    // the root's layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater's return value as the item root, even when the caller
    // asks to attach. Passing a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_workout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is assigned before each lookup so that the code after the block can report exactly
      // which resource was absent. With ExpansionIndicator1 present but ExpansionsView1 missing,
      // the message names ExpansionsView1.
      id = R.id.ExpansionIndicator1;
      AppCompatImageView ExpansionIndicator1 = (AppCompatImageView) rootView.findViewById(id);
      if (ExpansionIndicator1 == null) {
        break missingId;
      }

      id = R.id.ExpansionsView1;
      ExpansionsViewGroupLinearLayout ExpansionsView1 = (ExpansionsViewGroupLinearLayout) rootView.findViewById(id);
      if (ExpansionsView1 == null) {
        break missingId;
      }

      id = R.id.add;
      AppCompatImageView add = (AppCompatImageView) rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.day;
      LocalFontTextView day = (LocalFontTextView) rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.expansionLayout1;
      ExpansionLayout expansionLayout1 = (ExpansionLayout) rootView.findViewById(id);
      if (expansionLayout1 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes every lookup and then throws ClassCastException
      // here, rather than the NullPointerException below.
      return new ItemWorkoutBinding((LinearLayout) rootView, ExpansionIndicator1, ExpansionsView1,
          add, day, expansionLayout1, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
