/*
 * Collects the views of the item_product_vertical layout into a holder of final typed fields.
 * inflate produces the tree and passes the root to bind. bind casts the root to CardView and then
 * locates eight required children by ID in a set order. The holder is built only when all eight
 * exist. A missing one makes bind throw a NullPointerException naming that ID, and its fields and
 * methods mirror the grid and list holders apart from the layout resource.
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

public final class ItemProductVerticalBinding implements ViewBinding {
    /**
     * Root card handed back by getRoot. cardView points at the same view.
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

    private ItemProductVerticalBinding(@NonNull CardView rootView, @NonNull CardView cardView,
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
    public static ItemProductVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProductVerticalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached so that inflate returns the card. Attachment, when asked for,
        // happens right after, while parent still provides the layout params if non-null.
        View root = inflater.inflate(R.layout.item_product_vertical, parent, false);
        // With this flag set, parent must not be null, or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductVerticalBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root type is checked by this cast before any lookup, so a non-CardView root
            // throws a ClassCastException, not the missing-view error.
            CardView cardView = (CardView) rootView;
            // id always holds the ID of the lookup in progress. For instance, if image, name and
            // price are all missing, only image is reported, because the search stops at the first
            // null.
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
                                            // Only reached with all eight views found. The same
                                            // cast root fills rootView and cardView.
                                            return new ItemProductVerticalBinding(cardView, cardView, date, image, moreBtn, name, offerImageLay, price, priceAfter, progress2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Common exit for any missing view. The message carries the package:type/entry name of the
        // ID held in id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
