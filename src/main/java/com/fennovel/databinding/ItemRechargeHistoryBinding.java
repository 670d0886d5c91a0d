/*
 * Gives typed access to the views of the item_recharge_history layout, whose root is a
 * LinearLayout. inflate creates the row and passes it to bind. bind finds six required children by
 * ID in order and builds the holder only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing ID. The root is cast after the lookups, so it is
 * checked only once every child has been found.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontTextView;

public final class ItemRechargeHistoryBinding implements ViewBinding {
    /**
     * A LinearLayout here, not a card, and getRoot returns it with that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LocalFontTextView dateTv;

    @NonNull
    public final LocalFontTextView subTitleTv;

    @NonNull
    public final LinearLayout teamLay;

    @NonNull
    public final LocalFontTextView teamName;

    @NonNull
    public final AppCompatImageView teamPhoto;

    @NonNull
    public final LocalFontTextView titleTv;

    /**
     * Private. bind creates the holder only after each of the six lookups returned a view, so no
     * field is null.
     */
    private ItemRechargeHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull LocalFontTextView dateTv, @NonNull LocalFontTextView subTitleTv,
            @NonNull LinearLayout teamLay, @NonNull LocalFontTextView teamName,
            @NonNull AppCompatImageView teamPhoto, @NonNull LocalFontTextView titleTv) {
        this.rootView = rootView;
        this.dateTv = dateTv;
        this.subTitleTv = subTitleTv;
        this.teamLay = teamLay;
        this.teamName = teamName;
        this.teamPhoto = teamPhoto;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the row root. Attaching is handled separately
        // just below, and a non-null parent still shapes the layout params.
        View root = inflater.inflate(R.layout.item_recharge_history, parent, false);
        // When true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRechargeHistoryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each ID is stored before its lookup, so the throw reports the first one missing. For
            // example, if date_tv is present but subTitle_tv is not, the message names
            // subTitle_tv, whose view is held in the subTitleTv field.
            id = R.id.date_tv;
            LocalFontTextView dateTv = rootView.findViewById(R.id.date_tv);
            if (dateTv != null) {
                id = R.id.subTitle_tv;
                LocalFontTextView subTitleTv = rootView.findViewById(R.id.subTitle_tv);
                if (subTitleTv != null) {
                    id = R.id.team_lay;
                    LinearLayout teamLay = rootView.findViewById(R.id.team_lay);
                    if (teamLay != null) {
                        id = R.id.team_name;
                        LocalFontTextView teamName = rootView.findViewById(R.id.team_name);
                        if (teamName != null) {
                            id = R.id.team_photo;
                            AppCompatImageView teamPhoto = rootView.findViewById(R.id.team_photo);
                            if (teamPhoto != null) {
                                id = R.id.title_tv;
                                LocalFontTextView titleTv = rootView.findViewById(R.id.title_tv);
                                if (titleTv != null) {
                                    // Reached only with all six views found. The cast needs the
                                    // root to be a LinearLayout, or a ClassCastException follows.
                                    return new ItemRechargeHistoryBinding((LinearLayout) rootView, dateTv, subTitleTv, teamLay, teamName, teamPhoto, titleTv);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared exit for every failed lookup. getResourceName gives the package:type/entry name
        // of id for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
