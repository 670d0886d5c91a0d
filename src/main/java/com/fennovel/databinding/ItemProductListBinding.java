/*
 * Keeps typed references to the views of the item_product_list layout. inflate creates the view
 * tree and forwards its root to bind. bind casts that root to CardView and then finds eight
 * children by ID, one after another. It returns a holder only if none is missing, otherwise it
 * throws a NullPointerException naming the first missing ID. The field set matches
 * ItemProductGridBinding, differing only in the layout resource inflated.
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

public final class ItemProductListBinding implements ViewBinding {
    /**
     * Root card, also exposed as cardView. Both fields refer to the same instance.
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
     * Private. bind constructs the holder only after confirming each view exists, so callers can
     * use the fields without null checks.
     */
    private ItemProductListBinding(@NonNull CardView rootView, @NonNull CardView cardView,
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
    public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false leaves attaching to the code below and makes inflate return the card root.
        // parent, if given, supplies the layout params.
        View root = inflater.inflate(R.layout.item_product_list, parent, false);
        // Requires a non-null parent when true, since addView is called on it unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Casting before the lookups means a wrong root type fails at once with a
            // ClassCastException, before any missing-ID check can run.
            CardView cardView = (CardView) rootView;
            // Setting id ahead of each search lets a later null result be reported by name. If
            // date itself is missing, the message names date and no further lookups run.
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
                                            // Runs only when all eight searches succeeded. The
                                            // cast root is passed as both rootView and cardView.
                                            return new ItemProductListBinding(cardView, cardView, date, image, moreBtn, name, offerImageLay, price, priceAfter, progress2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Single failure path for all lookups. The numeric id is turned into its
        // package:type/entry name before being added to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
