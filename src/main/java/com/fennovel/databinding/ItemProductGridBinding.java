/*
 * Wraps the item_product_grid layout in a holder of direct view references. inflate builds the
 * tree and calls bind. bind first casts the root to CardView, then finds eight child views by ID
 * in order. A holder is returned only when all eight are present, otherwise a NullPointerException
 * reports the first ID that could not be found. The root appears twice, as rootView and as
 * cardView.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontTextView;

public final class ItemProductGridBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object as cardView, since bind passes its cast root for
     * both.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final LocalFontTextView date;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final LinearLayout moreBtn;

    @NonNull
    public final LocalFontTextView name;

    @NonNull
    public final RelativeLayout offerImageLay;

    @NonNull
    public final LocalFontTextView price;

    @NonNull
    public final LocalFontTextView priceAfter;

    @NonNull
    public final AppCompatImageView progress2;

    /**
     * Private. bind is the sole caller, and it passes only views that were found, so every field
     * is non-null.
     */
    private ItemProductGridBinding(@NonNull CardView rootView, @NonNull CardView cardView,
            @NonNull LocalFontTextView date, @NonNull AppCompatImageView image,
            @NonNull LinearLayout moreBtn, @NonNull LocalFontTextView name,
            @NonNull RelativeLayout offerImageLay, @NonNull LocalFontTextView price,
            @NonNull LocalFontTextView priceAfter, @NonNull AppCompatImageView progress2) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.date = date;
        this.image = image;
        this.moreBtn = moreBtn;
        this.name = name;
        this.offerImageLay = offerImageLay;
        this.price = price;
        this.priceAfter = priceAfter;
        this.progress2 = progress2;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProductGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProductGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the card itself. A non-null parent is
        // still used to create the card's layout params.
        View root = inflater.inflate(R.layout.item_product_grid, parent, false);
        // A true value requires a non-null parent, because addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductGridBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast comes first, before any lookup. A root that is not a CardView fails with a
            // ClassCastException and never reaches the ID checks.
            CardView cardView = (CardView) rootView;
            // id is set before each search, so when a search returns null the throw knows which
            // one failed. For example, with date and image found but more_btn absent, id is
            // R.id.more_btn.
            id = R.id.date;
            LocalFontTextView date = rootView.findViewById(R.id.date);
            if (date != null) {
                id = R.id.image;
                AppCompatImageView image = rootView.findViewById(R.id.image);
                if (image != null) {
                    id = R.id.more_btn;
                    LinearLayout moreBtn = rootView.findViewById(R.id.more_btn);
                    if (moreBtn != null) {
                        id = R.id.name;
                        LocalFontTextView name = rootView.findViewById(R.id.name);
                        if (name != null) {
                            id = R.id.offer_image_lay;
                            RelativeLayout offerImageLay = rootView.findViewById(R.id.offer_image_lay);
                            if (offerImageLay != null) {
                                id = R.id.price;
                                LocalFontTextView price = rootView.findViewById(R.id.price);
                                if (price != null) {
                                    id = R.id.price_after;
                                    LocalFontTextView priceAfter = rootView.findViewById(R.id.price_after);
                                    if (priceAfter != null) {
                                        id = R.id.progress2;
                                        AppCompatImageView progress2 = rootView.findViewById(R.id.progress2);
                                        if (progress2 != null) {
                                            // Reached only after all eight lookups returned
                                            // non-null views. cardView fills both the rootView and
                                            // the cardView slots.
                                            return new ItemProductGridBinding(cardView, cardView, date, image, moreBtn, name, offerImageLay, price, priceAfter, progress2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed null check ends here. getResourceName maps id to a readable
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
