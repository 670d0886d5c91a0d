/*
 * Wraps the fragment_workout_general layout in typed references to five looked-up children and its
 * RelativeLayout root. The root is referenced twice: as rootView, returned by getRoot, and as the
 * public frameLayout field. inflate builds the tree and passes it to bind. bind checks each
 * looked-up child in order and throws on the first missing one.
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
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fennovel.R;

public final class FragmentWorkoutGeneralBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton add;

  @NonNull
  public final LinearLayout emptyTv;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final AppCompatImageView progress;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SearchView searchView;

  private FragmentWorkoutGeneralBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton add, @NonNull LinearLayout emptyTv,
      @NonNull RelativeLayout frameLayout, @NonNull AppCompatImageView progress,
      @NonNull RecyclerView recyclerview, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.add = add;
    this.emptyTv = emptyTv;
    this.frameLayout = frameLayout;
    this.progress = progress;
    this.recyclerview = recyclerview;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkoutGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkoutGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent only supplies layout params, and attachment
    // happens below only when requested, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_workout_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkoutGeneralBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failure path can name the ID whose lookup returned
    // null.
    int id;
    missingId: {
      id = R.id.add;
      FloatingActionButton add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      LinearLayout emptyTv = rootView.findViewById(id);
      if (emptyTv == null) {
        break missingId;
      }

      // frameLayout is not looked up; it is the root itself, so it needs no null check and is the
      // same object getRoot returns. id still holds R.id.empty_tv here, which does no harm because
      // it is reassigned before the next possible break.
      RelativeLayout frameLayout = (RelativeLayout) rootView;

      id = R.id.progress;
      AppCompatImageView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      // All five lookups succeeded; rootView is cast again for the root field, and a
      // non-RelativeLayout root would already have thrown ClassCastException at the frameLayout
      // cast.
      return new FragmentWorkoutGeneralBinding((RelativeLayout) rootView, add, emptyTv, frameLayout,
          progress, recyclerview, searchView);
    }
    // Reports only the first missing child in lookup order. If recyclerview and searchView are
    // both absent, id is R.id.recyclerview when the break occurs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
