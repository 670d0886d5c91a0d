/*
 * Binds the views of the activity_offer_add layout to public typed fields. The inflate methods
 * build the view tree and pass its root to bind. bind also accepts any existing root. It checks
 * seventeen IDs one after another and casts the root to CoordinatorLayout. An instance exists only
 * when every view was found. Otherwise bind throws at the first missing ID and names it.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.VideoView;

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

public final class ActivityOfferAddBinding implements ViewBinding {
    /**
     * The layout root returned by getRoot; the public coordinatorLayout field points to this same
     * object.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LocalFontTextView add;

    @NonNull
    public final LocalFontEditText addVideo;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * Set from a cast of the root view, not from an ID lookup, so it is never a separate child
     * view.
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
    public final LocalFontEditText details;

    @NonNull
    public final AppCompatImageView edit;

    @NonNull
    public final RelativeLayout frameLayout;

    @NonNull
    public final ScrollView loginForm;

    @NonNull
    public final LocalFontEditText offerTitle;

    @NonNull
    public final AppCompatImageView progress;

    @NonNull
    public final LocalFontEditText selectExpireDate;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final LocalFontEditText url;

    @NonNull
    public final VideoView videoView;

    @NonNull
    public final LinearLayout videoViewLay;

    /**
     * Private, and called only after every lookup in bind has produced a non-null view, so each
     * public field is set exactly once and never null.
     */
    private ActivityOfferAddBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LocalFontTextView add, @NonNull LocalFontEditText addVideo,
            @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull CircleImageView customerPhoto, @NonNull RelativeLayout customerPhotoLay,
            @NonNull AppCompatImageView customerProgress, @NonNull LocalFontEditText details,
            @NonNull AppCompatImageView edit, @NonNull RelativeLayout frameLayout,
            @NonNull ScrollView loginForm, @NonNull LocalFontEditText offerTitle,
            @NonNull AppCompatImageView progress, @NonNull LocalFontEditText selectExpireDate,
            @NonNull Toolbar toolbar, @NonNull LocalFontEditText url, @NonNull VideoView videoView,
            @NonNull LinearLayout videoViewLay) {
        this.rootView = rootView;
        this.add = add;
        this.addVideo = addVideo;
        this.appBar = appBar;
        this.coordinatorLayout = coordinatorLayout;
        this.customerPhoto = customerPhoto;
        this.customerPhotoLay = customerPhotoLay;
        this.customerProgress = customerProgress;
        this.details = details;
        this.edit = edit;
        this.frameLayout = frameLayout;
        this.loginForm = loginForm;
        this.offerTitle = offerTitle;
        this.progress = progress;
        this.selectExpireDate = selectExpireDate;
        this.toolbar = toolbar;
        this.url = url;
        this.videoView = videoView;
        this.videoViewLay = videoViewLay;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOfferAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, leaving the caller to place the returned
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOfferAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, so the parent serves only to size the root with proper
        // layout params; attaching is a separate step.
        View root = inflater.inflate(R.layout.activity_offer_add, parent, false);
        if (attachToParent) {
            // The parent must not be null when attachToParent is true, since addView is called on
            // it.
            parent.addView(root);
        }
        // Binding happens after the attach, so the fields refer to views already placed in the
        // parent.
        return bind(root);
    }

    @NonNull
    public static ActivityOfferAddBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the throw below can read whichever ID was being looked
        // up when the search stopped.
        int id;
        // A break from any null check exits this block early; the only normal way out is the
        // return at its end.
        missingId: {
            id = R.id.add;
            // findViewById returns the first view with this ID in the root or its descendants, or
            // null if there is none.
            LocalFontTextView add = rootView.findViewById(id);
            if (add == null) {
                break missingId;
            }

            id = R.id.addVideo;
            LocalFontEditText addVideo = rootView.findViewById(id);
            if (addVideo == null) {
                break missingId;
            }

            id = R.id.app_bar;
            AppBarLayout appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            // The root is cast, not searched; if it is not a CoordinatorLayout, a
            // ClassCastException is thrown here instead of the missing-ID error.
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

            id = R.id.details;
            LocalFontEditText details = rootView.findViewById(id);
            if (details == null) {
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

            id = R.id.offerTitle;
            LocalFontEditText offerTitle = rootView.findViewById(id);
            if (offerTitle == null) {
                break missingId;
            }

            id = R.id.progress;
            AppCompatImageView progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.selectExpireDate;
            LocalFontEditText selectExpireDate = rootView.findViewById(id);
            if (selectExpireDate == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.url;
            LocalFontEditText url = rootView.findViewById(id);
            if (url == null) {
                break missingId;
            }

            id = R.id.videoView;
            VideoView videoView = rootView.findViewById(id);
            if (videoView == null) {
                break missingId;
            }

            id = R.id.videoView_lay;
            LinearLayout videoViewLay = rootView.findViewById(id);
            if (videoViewLay == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups succeeded; the root is passed both as
            // rootView and as coordinatorLayout.
            return new ActivityOfferAddBinding((CoordinatorLayout) rootView, add, addVideo, appBar,
                    coordinatorLayout, customerPhoto, customerPhotoLay, customerProgress, details,
                    edit, frameLayout, loginForm, offerTitle, progress, selectExpireDate, toolbar,
                    url, videoView, videoViewLay);
        }
        // Since checking stops at the first miss, if url and videoView were both absent, id still
        // holds the url ID, so only url is named.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the missing view as a NullPointerException whose message ends with the resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
