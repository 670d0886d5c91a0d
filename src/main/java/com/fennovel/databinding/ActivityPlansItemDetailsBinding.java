/*
 * Gives typed, final references to the views of the activity_plans_item_details layout, such as
 * the name, count, weight, calories and description text views and the image with its progress
 * bar. Both inflate overloads inflate that layout and pass the root to bind. bind finds each
 * required child by ID in a fixed order and creates an instance only if all are present; otherwise
 * it throws with the first missing ID. getRoot and the coordinatorLayout field return the root
 * view bind was given.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.fennovel.ui.components.font.LocalFontTextView;

/**
 * All views are held in final fields set once by the private constructor, so the references never
 * change after bind returns.
 */
public final class ActivityPlansItemDetailsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * The view with the OfferLay ID must be a ScrollView in this layout, because bind assigns it
     * to this type.
     */
    @NonNull
    public final ScrollView OfferLay;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final LocalFontTextView calories;

    @NonNull
    public final LinearLayout caloriesLay;

    /**
     * Holds the root view itself; bind does not look it up by ID.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final LocalFontTextView count;

    @NonNull
    public final LinearLayout countLay;

    @NonNull
    public final LocalFontTextView description;

    @NonNull
    public final LinearLayout descriptionLay;

    @NonNull
    public final RelativeLayout frameLayout;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final ProgressBar imageIndicator;

    @NonNull
    public final RelativeLayout imageLay;

    @NonNull
    public final LocalFontTextView name;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final LocalFontTextView weight;

    @NonNull
    public final LinearLayout weightLay;

    /**
     * Private, and reached only from bind once every argument has been found non-null.
     */
    private ActivityPlansItemDetailsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ScrollView OfferLay, @NonNull AppBarLayout appBar,
            @NonNull LocalFontTextView calories, @NonNull LinearLayout caloriesLay,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull LocalFontTextView count,
            @NonNull LinearLayout countLay, @NonNull LocalFontTextView description,
            @NonNull LinearLayout descriptionLay, @NonNull RelativeLayout frameLayout,
            @NonNull AppCompatImageView image, @NonNull ProgressBar imageIndicator,
            @NonNull RelativeLayout imageLay, @NonNull LocalFontTextView name,
            @NonNull Toolbar toolbar, @NonNull LocalFontTextView weight,
            @NonNull LinearLayout weightLay) {
        this.rootView = rootView;
        this.OfferLay = OfferLay;
        this.appBar = appBar;
        this.calories = calories;
        this.caloriesLay = caloriesLay;
        this.coordinatorLayout = coordinatorLayout;
        this.count = count;
        this.countLay = countLay;
        this.description = description;
        this.descriptionLay = descriptionLay;
        this.frameLayout = frameLayout;
        this.image = image;
        this.imageIndicator = imageIndicator;
        this.imageLay = imageLay;
        this.name = name;
        this.toolbar = toolbar;
        this.weight = weight;
        this.weightLay = weightLay;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlansItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the root gets no layout parameters from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlansItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the inflater parent but attach false yields parent-based layout parameters while
        // returning the inflated root itself. bind depends on that, since it casts the root to
        // CoordinatorLayout.
        View root = inflater.inflate(R.layout.activity_plans_item_details, parent, false);
        // When true, parent must be non-null, because addView is called on it with no check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlansItemDetailsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in order to map IDs in the
        // layout to their referenced views. This method is fairly sensitive
        // to changes in the layout XML. Consider using tooling to fully
        // string out the bindings for better type-safety.

        int id;
        // A null lookup breaks out of this labelled block, skipping the return. id, which is
        // reassigned before each lookup, then holds the ID of the view that was not found.
        missingId: {
            id = R.id.OfferLay;
            // findViewById infers its type from this assignment, so a view with this ID of another
            // class throws ClassCastException here rather than taking the missing-view path.
            ScrollView OfferLay = rootView.findViewById(id);
            if (OfferLay == null) {
                break missingId;
            }

            id = R.id.app_bar;
            AppBarLayout appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.calories;
            LocalFontTextView calories = rootView.findViewById(id);
            if (calories == null) {
                break missingId;
            }

            id = R.id.calories_lay;
            LinearLayout caloriesLay = rootView.findViewById(id);
            if (caloriesLay == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a CoordinatorLayout; this is reached
            // only after OfferLay, app_bar, calories and calories_lay were found.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.count;
            LocalFontTextView count = rootView.findViewById(id);
            if (count == null) {
                break missingId;
            }

            id = R.id.count_lay;
            LinearLayout countLay = rootView.findViewById(id);
            if (countLay == null) {
                break missingId;
            }

            id = R.id.description;
            LocalFontTextView description = rootView.findViewById(id);
            if (description == null) {
                break missingId;
            }

            id = R.id.description_lay;
            LinearLayout descriptionLay = rootView.findViewById(id);
            if (descriptionLay == null) {
                break missingId;
            }

            id = R.id.frameLayout;
            RelativeLayout frameLayout = rootView.findViewById(id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.image_indicator;
            ProgressBar imageIndicator = rootView.findViewById(id);
            if (imageIndicator == null) {
                break missingId;
            }

            id = R.id.image_lay;
            RelativeLayout imageLay = rootView.findViewById(id);
            if (imageLay == null) {
                break missingId;
            }

            id = R.id.name;
            LocalFontTextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.weight;
            LocalFontTextView weight = rootView.findViewById(id);
            if (weight == null) {
                break missingId;
            }

            id = R.id.weight_lay;
            LinearLayout weightLay = rootView.findViewById(id);
            if (weightLay == null) {
                break missingId;
            }

            return new ActivityPlansItemDetailsBinding((CoordinatorLayout) rootView, OfferLay,
                    appBar, calories, caloriesLay, coordinatorLayout, count, countLay,
                    description, descriptionLay, frameLayout, image, imageIndicator, imageLay,
                    name, toolbar, weight, weightLay);
        }
        // Example: if image_indicator is absent, the ten lookups before it succeed, the eleventh
        // returns null, and id still equals R.id.image_indicator, so the message ends with its
        // full resource name. Any views missing after it go unreported in this call.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
