/*
 * Binds the item_plans_meals_items layout to a holder of typed references, one per required child
 * view, plus the root under two names. inflate builds the view tree and passes its root to bind.
 * bind searches the tree for fourteen IDs in a fixed order and builds the holder only when every
 * search succeeds. If any search fails, a NullPointerException names the first missing ID. The
 * root view is cast to CardView, so the layout's top element must be one.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontTextView;
import com.fennovel.utilities.SwipeLayout;

public final class ItemPlansMealsItemsBinding implements ViewBinding {
    /**
     * Same object as cardView. bind passes its single cast root for both parameters.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final LocalFontTextView calories;

    @NonNull
    public final LinearLayout caloriesLay;

    /**
     * Not found by ID. It is the root itself after the cast in bind, so cardView == getRoot()
     * holds for every instance.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final LocalFontTextView count;

    @NonNull
    public final LinearLayout countLay;

    @NonNull
    public final AppCompatImageView delete;

    @NonNull
    public final LocalFontTextView desc;

    @NonNull
    public final LinearLayout descLay;

    @NonNull
    public final LinearLayout dragItem;

    @NonNull
    public final AppCompatImageView edit;

    @NonNull
    public final LocalFontTextView name;

    @NonNull
    public final LinearLayout nameLay;

    @NonNull
    public final SwipeLayout swipeLayout;

    @NonNull
    public final LocalFontTextView weight;

    @NonNull
    public final LinearLayout weightLay;

    /**
     * Private. Only bind calls it, after checking each view for null, so the public fields are
     * never null.
     */
    private ItemPlansMealsItemsBinding(@NonNull CardView rootView,
            @NonNull LocalFontTextView calories, @NonNull LinearLayout caloriesLay,
            @NonNull CardView cardView, @NonNull LocalFontTextView count,
            @NonNull LinearLayout countLay, @NonNull AppCompatImageView delete,
            @NonNull LocalFontTextView desc, @NonNull LinearLayout descLay,
            @NonNull LinearLayout dragItem, @NonNull AppCompatImageView edit,
            @NonNull LocalFontTextView name, @NonNull LinearLayout nameLay,
            @NonNull SwipeLayout swipeLayout, @NonNull LocalFontTextView weight,
            @NonNull LinearLayout weightLay) {
        this.rootView = rootView;
        this.calories = calories;
        this.caloriesLay = caloriesLay;
        this.cardView = cardView;
        this.count = count;
        this.countLay = countLay;
        this.delete = delete;
        this.desc = desc;
        this.descLay = descLay;
        this.dragItem = dragItem;
        this.edit = edit;
        this.name = name;
        this.nameLay = nameLay;
        this.swipeLayout = swipeLayout;
        this.weight = weight;
        this.weightLay = weightLay;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Leaves the row unattached and without a parent to resolve its XML layout params against. Use
     * the three-argument form when a container is at hand.
     */
    @NonNull
    public static ItemPlansMealsItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlansMealsItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the row root itself. Attaching is
        // done separately below, but parent still lends its layout params type when present.
        View root = inflater.inflate(R.layout.item_plans_meals_items, parent, false);
        // When true, parent must be non-null, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // The fresh tree goes through the same checks as any view passed to bind directly.
        return bind(root);
    }

    @NonNull
    public static ItemPlansMealsItemsBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block only scopes the nested checks. Any null result drops out to the throw
        // below with id left at the failed lookup's ID.
        missingId: {
            // Lookups run in this order, and id is updated before each one. The first failure
            // wins: if calories and caloriesLay exist but count does not, the message names count
            // even if later views are missing too.
            id = R.id.calories;
            LocalFontTextView calories = rootView.findViewById(R.id.calories);
            if (calories != null) {
                id = R.id.calories_lay;
                LinearLayout caloriesLay = rootView.findViewById(R.id.calories_lay);
                if (caloriesLay != null) {
                    // The cast happens only after calories and caloriesLay are found. So a root
                    // that is not a CardView, but lacks calories, reports the missing ID rather
                    // than a ClassCastException.
                    CardView cardView = (CardView) rootView;
                    // From here the twelve remaining lookups follow the same pattern: set id,
                    // search, then nest on success.
                    id = R.id.count;
                    LocalFontTextView count = rootView.findViewById(R.id.count);
                    if (count != null) {
                        id = R.id.count_lay;
                        LinearLayout countLay = rootView.findViewById(R.id.count_lay);
                        if (countLay != null) {
                            id = R.id.delete;
                            AppCompatImageView delete = rootView.findViewById(R.id.delete);
                            if (delete != null) {
                                id = R.id.desc;
                                LocalFontTextView desc = rootView.findViewById(R.id.desc);
                                if (desc != null) {
                                    id = R.id.desc_lay;
                                    LinearLayout descLay = rootView.findViewById(R.id.desc_lay);
                                    if (descLay != null) {
                                        id = R.id.drag_item;
                                        LinearLayout dragItem = rootView.findViewById(R.id.drag_item);
                                        if (dragItem != null) {
                                            id = R.id.edit;
                                            AppCompatImageView edit = rootView.findViewById(R.id.edit);
                                            if (edit != null) {
                                                id = R.id.name;
                                                LocalFontTextView name = rootView.findViewById(R.id.name);
                                                if (name != null) {
                                                    id = R.id.name_lay;
                                                    LinearLayout nameLay = rootView.findViewById(R.id.name_lay);
                                                    if (nameLay != null) {
                                                        id = R.id.swipe_layout;
                                                        SwipeLayout swipeLayout = rootView.findViewById(R.id.swipe_layout);
                                                        if (swipeLayout != null) {
                                                            id = R.id.weight;
                                                            LocalFontTextView weight = rootView.findViewById(R.id.weight);
                                                            if (weight != null) {
                                                                id = R.id.weight_lay;
                                                                LinearLayout weightLay = rootView.findViewById(R.id.weight_lay);
                                                                if (weightLay != null) {
                                                                    // Reached only when all fourteen views were found.
                                                                    // The cast root is passed twice, once as rootView
                                                                    // and once as cardView.
                                                                    return new ItemPlansMealsItemsBinding(cardView, calories,
                                                                            caloriesLay, cardView, count, countLay, delete,
                                                                            desc, descLay, dragItem, edit, name, nameLay,
                                                                            swipeLayout, weight, weightLay);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared exit for every failed lookup. getResourceName converts id to its
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
