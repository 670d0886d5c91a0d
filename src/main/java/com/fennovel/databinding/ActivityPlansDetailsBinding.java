/*
 * Gives typed, final references to the views of the activity_plans_details layout so callers reach
 * them through fields instead of repeated lookups. Both inflate overloads inflate that layout and
 * pass the resulting root to bind. bind looks up each required child by ID and builds an instance
 * only when all of them are found; otherwise it throws, naming the first ID that came back empty.
 * getRoot returns the same CoordinatorLayout that bind received, and the coordinatorLayout field
 * refers to that same object.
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
import com.fennovel.ui.components.font.LocalFontTextView;

public final class ActivityPlansDetailsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout OfferLay;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * Not looked up by ID: bind stores the root view itself here, so this is the same object
     * getRoot returns.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final LocalFontTextView desc;

    @NonNull
    public final LinearLayout descLay;

    @NonNull
    public final RelativeLayout frameLayout;

    @NonNull
    public final LocalFontTextView name;

    @NonNull
    public final LinearLayout nameLay;

    @NonNull
    public final LinearLayout parentLay;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swiperefresh;

    @NonNull
    public final LocalFontTextView time;

    @NonNull
    public final LinearLayout timeLay;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so instances come only from bind, after it has checked that none of these views is
     * null.
     */
    private ActivityPlansDetailsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LinearLayout OfferLay, @NonNull AppBarLayout appBar,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull LocalFontTextView desc,
            @NonNull LinearLayout descLay, @NonNull RelativeLayout frameLayout,
            @NonNull LocalFontTextView name, @NonNull LinearLayout nameLay,
            @NonNull LinearLayout parentLay, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swiperefresh, @NonNull LocalFontTextView time,
            @NonNull LinearLayout timeLay, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.OfferLay = OfferLay;
        this.appBar = appBar;
        this.coordinatorLayout = coordinatorLayout;
        this.desc = desc;
        this.descLay = descLay;
        this.frameLayout = frameLayout;
        this.name = name;
        this.nameLay = nameLay;
        this.parentLay = parentLay;
        this.recyclerView = recyclerView;
        this.swiperefresh = swiperefresh;
        this.time = time;
        this.timeLay = timeLay;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlansDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the top element's layout_width and layout_height are not
        // turned into layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlansDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout parameters suited to
        // parent while keeping the returned view the inflated root rather than the parent;
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_plans_details, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlansDetailsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in order to map IDs in the
        // layout to their referenced views. This method is fairly sensitive
        // to changes in the layout XML. Consider using tooling to fully
        // string out the bindings for better type-safety.

        int id;
        // Leaving this labelled block skips the constructor call and falls through to the error
        // path. id is reassigned before every lookup, so at that point it holds the ID whose view
        // was null.
        missingId: {
            id = R.id.OfferLay;
            // findViewById takes its result type from this assignment, so a view with this ID but
            // of another class throws ClassCastException here instead of being reported as
            // missing.
            LinearLayout OfferLay = rootView.findViewById(id);
            if (OfferLay == null) {
                break missingId;
            }

            id = R.id.app_bar;
            AppBarLayout appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            // If the root is not a CoordinatorLayout this cast throws ClassCastException, which
            // happens only once OfferLay and app_bar have both been found.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.desc;
            LocalFontTextView desc = rootView.findViewById(id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.desc_lay;
            LinearLayout descLay = rootView.findViewById(id);
            if (descLay == null) {
                break missingId;
            }

            id = R.id.frameLayout;
            RelativeLayout frameLayout = rootView.findViewById(id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.name;
            LocalFontTextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.name_lay;
            LinearLayout nameLay = rootView.findViewById(id);
            if (nameLay == null) {
                break missingId;
            }

            id = R.id.parentLay;
            LinearLayout parentLay = rootView.findViewById(id);
            if (parentLay == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swiperefresh;
            SwipeRefreshLayout swiperefresh = rootView.findViewById(id);
            if (swiperefresh == null) {
                break missingId;
            }

            id = R.id.time;
            LocalFontTextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            id = R.id.time_lay;
            LinearLayout timeLay = rootView.findViewById(id);
            if (timeLay == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityPlansDetailsBinding((CoordinatorLayout) rootView, OfferLay, appBar,
                    coordinatorLayout, desc, descLay, frameLayout, name, nameLay, parentLay,
                    recyclerView, swiperefresh, time, timeLay, toolbar);
        }
        // Example: when desc_lay is absent, OfferLay, app_bar and desc are found, and the desc_lay
        // lookup returns null and breaks out with id equal to R.id.desc_lay. The message then ends
        // with that ID's full name in package:id/desc_lay form. Later missing views are never
        // reported in the same call.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
