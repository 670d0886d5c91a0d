/*
 * Holds direct references to the views of the item_plans_meals layout, so callers can reach them
 * without looking them up again. Either inflate variant inflates that layout and hands its root to
 * bind. bind looks up ten child views by ID in a fixed order and builds the holder only when every
 * one is found. The root must be a CardView, because bind casts it. A missing child ends in a
 * NullPointerException that names the first absent ID, and once built the holder's references
 * never change.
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

public final class ItemPlansMealsBinding implements ViewBinding {
    /**
     * Root of the inflated row, returned by getRoot with its CardView type, so callers need no
     * cast.
     */
    @NonNull
    private final CardView rootView;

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
    public final LocalFontTextView time;

    @NonNull
    public final LinearLayout timeLay;

    private ItemPlansMealsBinding(@NonNull CardView rootView, @NonNull AppCompatImageView delete,
            @NonNull LocalFontTextView desc, @NonNull LinearLayout descLay,
            @NonNull LinearLayout dragItem, @NonNull AppCompatImageView edit,
            @NonNull LocalFontTextView name, @NonNull LinearLayout nameLay,
            @NonNull SwipeLayout swipeLayout, @NonNull LocalFontTextView time,
            @NonNull LinearLayout timeLay) {
        this.rootView = rootView;
        this.delete = delete;
        this.desc = desc;
        this.descLay = descLay;
        this.dragItem = dragItem;
        this.edit = edit;
        this.name = name;
        this.nameLay = nameLay;
        this.swipeLayout = swipeLayout;
        this.time = time;
        this.timeLay = timeLay;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has no container to build layout params from, so the root's
     * layout_ attributes from the XML are not applied until some container supplies its own.
     */
    @NonNull
    public static ItemPlansMealsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlansMealsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false and attaches by hand below. That way the
        // returned root is the layout's own CardView and not the parent, while a non-null parent
        // still supplies the layout params.
        View root = inflater.inflate(R.layout.item_plans_meals, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlansMealsBinding bind(@NonNull View rootView) {
        int id;
        // Nothing breaks out of this labeled block explicitly. Any failed null check just falls
        // out of the nesting to the throw, with id still holding the ID that was tried last.
        missingId: {
            // Each lookup first records its ID in id, so the exception can name the view that was
            // absent. For example, if delete is found but desc is not, id equals R.id.desc when
            // control reaches the throw.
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
                                            id = R.id.time;
                                            LocalFontTextView time = rootView.findViewById(R.id.time);
                                            if (time != null) {
                                                id = R.id.time_lay;
                                                LinearLayout timeLay = rootView.findViewById(R.id.time_lay);
                                                if (timeLay != null) {
                                                    // Reached only when all ten lookups succeeded. The
                                                    // cast still requires the root to be a CardView,
                                                    // otherwise a ClassCastException is raised even
                                                    // though every child was found.
                                                    return new ItemPlansMealsBinding((CardView) rootView, delete, desc,
                                                            descLay, dragItem, edit, name, nameLay, swipeLayout, time,
                                                            timeLay);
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
        // getResourceName turns the numeric ID into its package:type/entry form, so the message
        // names something like id/desc rather than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
