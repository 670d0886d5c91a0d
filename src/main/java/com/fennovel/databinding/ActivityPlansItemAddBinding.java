/*
 * Gives typed, final references to the views of the activity_plans_item_add layout, including the
 * five LocalFontEditText inputs and the two image views, so callers reach them through fields.
 * Both inflate overloads inflate that layout and hand the root to bind. bind looks up each
 * required child by ID in a fixed order and constructs an instance only when every lookup
 * succeeds; the first ID that comes back empty is named in the thrown exception. getRoot and the
 * coordinatorLayout field both refer to the root view that bind was given.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontEditText;
import com.fennovel.ui.components.font.LocalFontTextView;

/**
 * All fields are final and set once by the private constructor, so an instance cannot be built or
 * changed except through bind.
 */
public final class ActivityPlansItemAddBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout DetailsLay;

    @NonNull
    public final LocalFontTextView add;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * Filled with the root view itself rather than a child found by ID.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final RelativeLayout frameLayout;

    @NonNull
    public final ScrollView loginForm;

    @NonNull
    public final LocalFontEditText mealCalories;

    @NonNull
    public final LocalFontEditText mealCount;

    @NonNull
    public final LocalFontEditText mealDesc;

    @NonNull
    public final LocalFontEditText mealName;

    @NonNull
    public final LocalFontEditText mealWeight;

    @NonNull
    public final LocalFontTextView moreDetails;

    @NonNull
    public final AppCompatImageView moreDetailsArrow;

    @NonNull
    public final LinearLayout moreDetailsLay;

    /**
     * Declared as an AppCompatImageView, so the view with the progress ID must be one, or a
     * subclass of one, for bind to succeed.
     */
    @NonNull
    public final AppCompatImageView progress;

    @NonNull
    public final Toolbar toolbar;

    private ActivityPlansItemAddBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LinearLayout DetailsLay, @NonNull LocalFontTextView add,
            @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull RelativeLayout frameLayout, @NonNull ScrollView loginForm,
            @NonNull LocalFontEditText mealCalories, @NonNull LocalFontEditText mealCount,
            @NonNull LocalFontEditText mealDesc, @NonNull LocalFontEditText mealName,
            @NonNull LocalFontEditText mealWeight, @NonNull LocalFontTextView moreDetails,
            @NonNull AppCompatImageView moreDetailsArrow, @NonNull LinearLayout moreDetailsLay,
            @NonNull AppCompatImageView progress, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.DetailsLay = DetailsLay;
        this.add = add;
        this.appBar = appBar;
        this.coordinatorLayout = coordinatorLayout;
        this.frameLayout = frameLayout;
        this.loginForm = loginForm;
        this.mealCalories = mealCalories;
        this.mealCount = mealCount;
        this.mealDesc = mealDesc;
        this.mealName = mealName;
        this.mealWeight = mealWeight;
        this.moreDetails = moreDetails;
        this.moreDetailsArrow = moreDetailsArrow;
        this.moreDetailsLay = moreDetailsLay;
        this.progress = progress;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlansItemAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent and no attachment, so the root
        // receives no layout parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlansItemAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build fitting layout parameters. With attach
        // false the inflater returns the inflated root itself, which bind needs because it casts
        // that root to CoordinatorLayout.
        View root = inflater.inflate(R.layout.activity_plans_item_add, parent, false);
        // Requires a non-null parent when true, as addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlansItemAddBinding bind(@NonNull View rootView) {
        // The body of this method is generated in order to map IDs in the
        // layout to their referenced views. This method is fairly sensitive
        // to changes in the layout XML. Consider using tooling to fully
        // string out the bindings for better type-safety.

        int id;
        // Each null lookup breaks out of this block past the return. Because id is updated before
        // each lookup, it names the failing view when control reaches the error path below.
        missingId: {
            id = R.id.Details_lay;
            // The result type of findViewById is inferred from this assignment, so a view with
            // this ID but a different class throws ClassCastException here, not the missing-view
            // exception.
            LinearLayout DetailsLay = rootView.findViewById(id);
            if (DetailsLay == null) {
                break missingId;
            }

            id = R.id.add;
            LocalFontTextView add = rootView.findViewById(id);
            if (add == null) {
                break missingId;
            }

            id = R.id.app_bar;
            AppBarLayout appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            // A root that is not a CoordinatorLayout throws ClassCastException at this cast,
            // reached only after Details_lay, add and app_bar were all found.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.frameLayout;
            RelativeLayout frameLayout = rootView.findViewById(id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.login_form;
            ScrollView loginForm = rootView.findViewById(id);
            if (loginForm == null) {
                break missingId;
            }

            id = R.id.mealCalories;
            LocalFontEditText mealCalories = rootView.findViewById(id);
            if (mealCalories == null) {
                break missingId;
            }

            id = R.id.mealCount;
            LocalFontEditText mealCount = rootView.findViewById(id);
            if (mealCount == null) {
                break missingId;
            }

            id = R.id.mealDesc;
            LocalFontEditText mealDesc = rootView.findViewById(id);
            if (mealDesc == null) {
                break missingId;
            }

            id = R.id.mealName;
            LocalFontEditText mealName = rootView.findViewById(id);
            if (mealName == null) {
                break missingId;
            }

            id = R.id.mealWeight;
            LocalFontEditText mealWeight = rootView.findViewById(id);
            if (mealWeight == null) {
                break missingId;
            }

            id = R.id.moreDetails;
            LocalFontTextView moreDetails = rootView.findViewById(id);
            if (moreDetails == null) {
                break missingId;
            }

            id = R.id.moreDetails_arrow;
            AppCompatImageView moreDetailsArrow = rootView.findViewById(id);
            if (moreDetailsArrow == null) {
                break missingId;
            }

            id = R.id.moreDetails_lay;
            LinearLayout moreDetailsLay = rootView.findViewById(id);
            if (moreDetailsLay == null) {
                break missingId;
            }

            id = R.id.progress;
            AppCompatImageView progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityPlansItemAddBinding((CoordinatorLayout) rootView, DetailsLay, add,
                    appBar, coordinatorLayout, frameLayout, loginForm, mealCalories, mealCount,
                    mealDesc, mealName, mealWeight, moreDetails, moreDetailsArrow, moreDetailsLay,
                    progress, toolbar);
        }
        // Example: with moreDetails_arrow absent, the first eleven lookups succeed, the twelfth
        // returns null, and id still holds R.id.moreDetails_arrow, so its full resource name ends
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
