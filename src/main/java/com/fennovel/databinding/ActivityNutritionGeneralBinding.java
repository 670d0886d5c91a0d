/*
 * Gives typed access to the views of the activity_nutrition_general layout. inflate builds the
 * view tree from the layout, optionally attaching it to a parent, and hands the root to bind. bind
 * looks up eight views by ID in order and casts the root itself to CoordinatorLayout. The result
 * is returned only when every lookup succeeds; otherwise bind throws with the name of the first ID
 * it could not find.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fennovel.R;

public final class ActivityNutritionGeneralBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FloatingActionButton add;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * Filled by casting the root rather than by an ID lookup, so it always refers to the same view
     * as rootView.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final LinearLayout emptyTv;

    @NonNull
    public final RelativeLayout frameLayout;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final SwipeRefreshLayout swiperefresh;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Reached only from bind after all eight lookups have succeeded, so none of the stored fields
     * is null.
     */
    private ActivityNutritionGeneralBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FloatingActionButton add, @NonNull AppBarLayout appBar,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout emptyTv,
            @NonNull RelativeLayout frameLayout, @NonNull RecyclerView recyclerview,
            @NonNull SearchView searchView, @NonNull SwipeRefreshLayout swiperefresh,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.add = add;
        this.appBar = appBar;
        this.coordinatorLayout = coordinatorLayout;
        this.emptyTv = emptyTv;
        this.frameLayout = frameLayout;
        this.recyclerview = recyclerview;
        this.searchView = searchView;
        this.swiperefresh = swiperefresh;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNutritionGeneralBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating without a parent, so the root view is left unattached and has no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNutritionGeneralBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached even when attaching is requested, letting the parent supply layout
        // params while the attach happens in the next step.
        View root = inflater.inflate(R.layout.activity_nutrition_general, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNutritionGeneralBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the return and landing on
        // the throw, with id still set to the ID that failed.
        missingId: {
            id = R.id.add;
            FloatingActionButton add = rootView.findViewById(id);
            if (add == null) {
                break missingId;
            }

            id = R.id.app_bar;
            AppBarLayout appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            // A cast of the root, not a search; a root of another type throws ClassCastException
            // rather than the missing-ID exception.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.empty_tv;
            LinearLayout emptyTv = rootView.findViewById(id);
            if (emptyTv == null) {
                break missingId;
            }

            id = R.id.frameLayout;
            RelativeLayout frameLayout = rootView.findViewById(id);
            if (frameLayout == null) {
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

            id = R.id.swiperefresh;
            SwipeRefreshLayout swiperefresh = rootView.findViewById(id);
            if (swiperefresh == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // Supplies the root both as rootView and as coordinatorLayout.
            return new ActivityNutritionGeneralBinding((CoordinatorLayout) rootView, add, appBar,
                    coordinatorLayout, emptyTv, frameLayout, recyclerview, searchView, swiperefresh,
                    toolbar);
        }
        // Turns the failing numeric ID into its resource name, so if empty_tv is the first view
        // absent, the exception names empty_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
