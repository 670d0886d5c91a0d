/*
 * Binds the views of the activity_nutrition_general_add layout to typed fields so callers can
 * reach them without their own lookups. Callers either inflate the layout through one of the
 * inflate methods, or pass an existing root view to bind. Both routes end in bind, which looks up
 * each view by ID in a fixed order. It builds the object through the private constructor only when
 * every lookup succeeds, so every public field is set once and never null. If any lookup fails,
 * bind throws and names the first missing ID.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.fennovel.utilities.CircleImageView;

public final class ActivityNutritionGeneralAddBinding implements ViewBinding {
    /**
     * The root of the inflated or bound layout, returned by getRoot; it is the same object as the
     * public coordinatorLayout field.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LocalFontTextView add;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * Not found by ID: bind fills it by casting the root view itself, so it is always the same
     * instance as rootView.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final CircleImageView customerPhoto;

    @NonNull
    public final RelativeLayout customerPhotoLay;

    @NonNull
    public final AppCompatImageView customerProgress;

    @NonNull
    public final AppCompatImageView edit;

    @NonNull
    public final RelativeLayout frameLayout;

    @NonNull
    public final ScrollView loginForm;

    @NonNull
    public final LocalFontEditText mealCalories;

    @NonNull
    public final LocalFontEditText mealDesc;

    @NonNull
    public final LocalFontEditText mealName;

    @NonNull
    public final LocalFontEditText mealTime;

    @NonNull
    public final AppCompatImageView progress;

    @NonNull
    public final RadioGroup radio;

    @NonNull
    public final RadioButton radioPrivate;

    @NonNull
    public final RadioButton radioPublic;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so instances come only from bind, which calls it after all seventeen ID lookups
     * have returned non-null views.
     */
    private ActivityNutritionGeneralAddBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LocalFontTextView add, @NonNull AppBarLayout appBar,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull CircleImageView customerPhoto,
            @NonNull RelativeLayout customerPhotoLay, @NonNull AppCompatImageView customerProgress,
            @NonNull AppCompatImageView edit, @NonNull RelativeLayout frameLayout,
            @NonNull ScrollView loginForm, @NonNull LocalFontEditText mealCalories,
            @NonNull LocalFontEditText mealDesc, @NonNull LocalFontEditText mealName,
            @NonNull LocalFontEditText mealTime, @NonNull AppCompatImageView progress,
            @NonNull RadioGroup radio, @NonNull RadioButton radioPrivate,
            @NonNull RadioButton radioPublic, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.add = add;
        this.appBar = appBar;
        this.coordinatorLayout = coordinatorLayout;
        this.customerPhoto = customerPhoto;
        this.customerPhotoLay = customerPhotoLay;
        this.customerProgress = customerProgress;
        this.edit = edit;
        this.frameLayout = frameLayout;
        this.loginForm = loginForm;
        this.mealCalories = mealCalories;
        this.mealDesc = mealDesc;
        this.mealName = mealName;
        this.mealTime = mealTime;
        this.progress = progress;
        this.radio = radio;
        this.radioPrivate = radioPrivate;
        this.radioPublic = radioPublic;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNutritionGeneralAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNutritionGeneralAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false here even when attaching, so the parent only supplies layout params;
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_nutrition_general_add, parent, false);
        if (attachToParent) {
            // The parent must be non-null whenever attachToParent is true, since it is
            // dereferenced here.
            parent.addView(root);
        }
        // Binding runs after any attach, so the returned object refers to the same views that now
        // sit in the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityNutritionGeneralAddBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, declared outside the block so the failure path
        // can still read the last ID that was tried.
        int id;
        // Any break leaves this block and skips the return, falling through to the throw below; a
        // normal finish never reaches that code.
        missingId: {
            id = R.id.add;
            // findViewById searches the root and its descendants and yields null when no view has
            // this ID, which ends the lookups.
            LocalFontTextView add = rootView.findViewById(id);
            if (add == null) {
                break missingId;
            }

            id = R.id.app_bar;
            AppBarLayout appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            // Uses a cast, not a lookup, so it cannot take the missing-ID path; a root that is not
            // a CoordinatorLayout fails here with ClassCastException instead.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.customer_photo;
            CircleImageView customerPhoto = rootView.findViewById(id);
            if (customerPhoto == null) {
                break missingId;
            }

            id = R.id.customer_photo_lay;
            RelativeLayout customerPhotoLay = rootView.findViewById(id);
            if (customerPhotoLay == null) {
                break missingId;
            }

            id = R.id.customer_progress;
            AppCompatImageView customerProgress = rootView.findViewById(id);
            if (customerProgress == null) {
                break missingId;
            }

            id = R.id.edit;
            AppCompatImageView edit = rootView.findViewById(id);
            if (edit == null) {
                break missingId;
            }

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

            id = R.id.mealTime;
            LocalFontEditText mealTime = rootView.findViewById(id);
            if (mealTime == null) {
                break missingId;
            }

            id = R.id.progress;
            AppCompatImageView progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.radio;
            RadioGroup radio = rootView.findViewById(id);
            if (radio == null) {
                break missingId;
            }

            id = R.id.radio_private;
            RadioButton radioPrivate = rootView.findViewById(id);
            if (radioPrivate == null) {
                break missingId;
            }

            id = R.id.radio_public;
            RadioButton radioPublic = rootView.findViewById(id);
            if (radioPublic == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as coordinatorLayout, which is why those
            // two fields hold the same view.
            return new ActivityNutritionGeneralAddBinding((CoordinatorLayout) rootView, add, appBar,
                    coordinatorLayout, customerPhoto, customerPhotoLay, customerProgress, edit,
                    frameLayout, loginForm, mealCalories, mealDesc, mealName, mealTime, progress,
                    radio, radioPrivate, radioPublic, toolbar);
        }
        // Because lookups stop at the first miss, if both customer_photo and edit are absent, id
        // still holds the customer_photo ID, and only that name reaches the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException whose message carries the resource
        // name, not the numeric ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
