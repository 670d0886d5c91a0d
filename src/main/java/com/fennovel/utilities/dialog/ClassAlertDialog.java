/*
 * Shows a modal card for one class with its name, price, an optional team row with a photo, and a
 * cover image, plus a book button and a cancel button. A caller fills a Builder with the activity,
 * the Classes item, and the button text and listener, then calls build(). build() inflates the
 * layout, binds the fields, wires the buttons and shows the dialog straight away. The returned
 * ClassAlertDialog only holds copies of the builder's fields. The Builder keeps the shown Dialog
 * so that its dismiss() can close it later, which works only after build().
 */
package com.fennovel.utilities.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fennovel.R;
import com.fennovel.app.Constants;
import com.fennovel.data.model.Classes;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

/**
 * Holds the values a built dialog was made from; the constructor copies every field from the
 * Builder.
 */
public class ClassAlertDialog {
    private String positiveButtonText;
    private Classes classes;
    private OnClickListener positiveButtonListener;
    private Dialog dialog;
    private Activity activity;
    private Animation animation;

    public ClassAlertDialog(Builder builder) {
        this.positiveButtonText = builder.positiveButtonText;
        this.classes = builder.classes;
        this.dialog = builder.dialog;
        this.activity = builder.activity;
        this.animation = builder.animation;
        this.positiveButtonListener = builder.positiveButtonListener;
    }

    /**
     * Collects settings through chained setters; build() both creates and shows a dialog, so each
     * call opens a new one.
     */
    public static class Builder {
        private OnClickListener positiveButtonListener;
        private String positiveButtonText;
        private Classes classes;
        private Animation animation;
        private Dialog dialog;
        private Activity activity;

        public Builder(Activity context) {
            this.activity = context;
        }

        public Builder setClasses(Classes classes) {
            this.classes = classes;
            return this;
        }

        /**
         * The listener is invoked on every press of the book button, just before the dialog
         * closes.
         */
        public Builder setPositiveButton(String text, OnClickListener listener) {
            this.positiveButtonText = text;
            this.positiveButtonListener = listener;
            return this;
        }

        /**
         * Closes the dialog from the latest build(); before any build() the stored dialog is still
         * null.
         */
        public Builder dismiss() {
            this.dialog.dismiss();
            return this;
        }

        public ClassAlertDialog build() {

            // Maps the animation value to a themed window style; any value that matches no branch,
            // null included, falls through to the default Dialog theme.
            final Dialog dialog;
            if (animation == Animation.POP) {
                dialog = new Dialog(activity, R.style.PopTheme);
            } else if (animation == Animation.SIDE) {
                dialog = new Dialog(activity, R.style.SideTheme);
            } else if (animation == Animation.SLIDE) {
                dialog = new Dialog(activity, R.style.SlideTheme);
            } else if (animation == Animation.ZOOM) {
                dialog = new Dialog(activity, R.style.ZoomTheme);
            } else {
                dialog = new Dialog(activity);
            }
            // Kept so that dismiss() can close the shown dialog.
            this.dialog = dialog;
            // The title feature has to be requested before setContentView below, because Android
            // rejects window features once content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setCancelable(true);

            dialog.setContentView(R.layout.dialog_class);
            final TextView book = (TextView) dialog.findViewById(R.id.book);
            final TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
            final ImageView image = (ImageView) dialog.findViewById(R.id.image);
            final ProgressBar image_indicator = (ProgressBar) dialog.findViewById(R.id.image_indicator);

            TextView name = (TextView) dialog.findViewById(R.id.name);
            TextView price = (TextView) dialog.findViewById(R.id.price);

            final TextView team_name = (TextView) dialog.findViewById(R.id.team_name);
            final ImageView team_photo = (ImageView) dialog.findViewById(R.id.team_photo);
            View team_lay = dialog.findViewById(R.id.team_lay);

            // A null or empty name leaves the layout's default text in place.
            if (classes.getName() != null && !classes.getName().isEmpty()) {
                name.setText(classes.getName());
            }
            // Any non-empty price other than the exact string "0" gets a currency suffix, so "150"
            // shows as "150 EGP" and "0.00" shows as "0.00 EGP". Null, "" and "0" all show the
            // free label.
            if (classes.getPrice() != null && !classes.getPrice().isEmpty() && !classes.getPrice().equals("0")) {
                price.setText(classes.getPrice() + " EGP");
            } else {
                price.setText(activity.getResources().getString(R.string.free));
            }

            // The team row is shown only when a team with a non-empty name exists; otherwise GONE
            // removes it from the layout so it takes no space.
            if (classes.getTeam() != null && classes.getTeam().getName() != null && !classes.getTeam().getName().isEmpty()) {
                team_lay.setVisibility(View.VISIBLE);
                if (classes.getTeam().getName() != null && !classes.getTeam().getName().isEmpty()) {
                    team_name.setText(classes.getTeam().getName());
                }
                if (classes.getTeam().getName() != null && !classes.getTeam().getName().isEmpty()) {
                    // The team image path is appended to the base image URL. Both cache policies
                    // are off, so the photo is fetched anew and not kept in memory, and a failed
                    // load shows the placeholder person picture.
                    Picasso.with(activity).load(Constants.APP_BASE_IMAGE_URL + classes.getTeam().getImage()).networkPolicy(NetworkPolicy.NO_CACHE).memoryPolicy(MemoryPolicy.NO_CACHE).into(team_photo, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            team_photo.setImageResource(R.drawable.personalpic);
                        }
                    });
                } else {
                    team_photo.setImageResource(R.drawable.personalpic);
                }
            } else {
                team_lay.setVisibility(View.GONE);
            }

            // The progress bar is visible while the cover loads and is hidden on both success and
            // error. A load error or a missing image path shows the app logo instead.
            if (classes.getImage() != null && !classes.getImage().isEmpty()) {
                image_indicator.setVisibility(View.VISIBLE);
                Picasso.with(activity).load(Constants.APP_BASE_IMAGE_URL + classes.getImage()).networkPolicy(NetworkPolicy.NO_CACHE).memoryPolicy(MemoryPolicy.NO_CACHE).into(image, new Callback() {
                    @Override
                    public void onSuccess() {
                        image_indicator.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        image.setImageResource(R.drawable.logo);
                        image_indicator.setVisibility(View.GONE);
                    }
                });
            } else {
                image_indicator.setVisibility(View.GONE);
                image.setImageResource(R.drawable.logo);
            }

            book.setText(positiveButtonText);

            // An is_booked value of -1 picks the cart-style background; any other value, for
            // example 0 or 1, picks the red one.
            if (classes.getIs_booked() == -1) {
                book.setBackgroundResource(R.drawable.round_cart);
            } else {
                book.setBackgroundResource(R.drawable.round_red);
            }

            // Runs the caller's listener first and then closes the dialog, so the listener still
            // sees the dialog open.
            book.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    positiveButtonListener.onClick();
                    dialog.dismiss();
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // A failure from show() is printed, not thrown, so build() still returns its
            // ClassAlertDialog.
            try {
                if (activity != null) {
                    dialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return new ClassAlertDialog(this);
        }

    }
}
