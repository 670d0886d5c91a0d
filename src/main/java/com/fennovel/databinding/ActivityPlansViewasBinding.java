/*
 * Gives typed, final references to the views of the activity_plans_viewas layout: the app bar,
 * toolbar, RecyclerView, SwipeRefreshLayout, frame and the emptyTv container. Both inflate
 * overloads inflate that layout and pass the root to bind. bind looks up each child by ID and
 * creates an instance only if all are found, otherwise throwing with the first missing ID. getRoot
 * and the coordinatorLayout field refer to that root.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.fennovel.R;

public final class ActivityPlansViewasBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * Set to the root view itself, not found by ID.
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
    public final SwipeRefreshLayout swiperefresh;

    @NonNull
    public final Toolbar toolbar;

    private ActivityPlansViewasBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull LinearLayout emptyTv, @NonNull RelativeLayout frameLayout,
            @NonNull RecyclerView recyclerview, @NonNull SwipeRefreshLayout swiperefresh,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.coordinatorLayout = coordinatorLayout;
        this.emptyTv = emptyTv;
        this.frameLayout = frameLayout;
        this.recyclerview = recyclerview;
        this.swiperefresh = swiperefresh;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlansViewasBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlansViewasBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attach false gives parent-based layout parameters while
        // returning the inflated root, which bind casts to CoordinatorLayout. A true
        // attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_plans_viewas, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlansViewasBinding bind(@NonNull View rootView) {
        // The body of this method is generated in order to map IDs in the
        // layout to their referenced views. This method is fairly sensitive
        // to changes in the layout XML. Consider using tooling to fully
        // string out the bindings for better type-safety.

        int id;
        // Any null lookup leaves this block past the return. id is set before each lookup, so it
        // then holds the missing view's ID.
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            // This cast comes right after the app_bar lookup, so a root that is not a
            // CoordinatorLayout throws ClassCastException before any further views are checked.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.empty_tv;
            // The view with the empty_tv ID must be a LinearLayout, because the assignment's type
            // is checked when findViewById returns.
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

            return new ActivityPlansViewasBinding((CoordinatorLayout) rootView, appBar,
                    coordinatorLayout, emptyTv, frameLayout, recyclerview, swiperefresh, toolbar);
        }
        // Example: if swiperefresh is absent, app_bar, empty_tv, frameLayout and recyclerview are
        // found and the swiperefresh lookup returns null. The message then ends with the full
        // resource name of R.id.swiperefresh.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
