/*
 * Builds, shows and returns a custom dialog with an optional title, message, image, text input and
 * up to two buttons. The Builder collects settings through chained setters. build() picks a window
 * theme from the Animation value and inflates one of two layouts. It then hides each view whose
 * setting is null, empty or 0, wires the buttons and shows the dialog. The Builder keeps the last
 * Dialog it built so dismiss() can close it. It also keeps the text accepted by the positive
 * button so getText() can return it. The returned AlertDialog only holds a copy of the builder's
 * settings.
 */
package com.fennovel.utilities.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.fennovel.R;

/**
 * Holds the settings copied from a Builder at the end of build(); all display and button handling
 * happens inside Builder.build().
 */
public class AlertDialog {

    private String title;
    private String message;
    private String hint;
    private String et_message;
    private int stock = 0;
    private String positiveButtonText;
    private String negativeButtonText;
    private int type;
    private Dialog dialog;
    private Activity activity;
    private int image;
    private OnClickListener positiveButtonListener;
    private OnClickListener negativeButtonListener;
    private boolean cancelable;
    private Animation animation;
    private int messageColor;
    private int backgroundColor;
    private int positiveButtonColor;
    private int negativeButtonColor;
    private int titleColor;
    private int positiveButtonTextColor;
    private int negativeButtonTextColor;

    /**
     * Copies every builder field, including the Dialog that build() has just created and stored.
     * The instance therefore reflects the builder's state at that moment.
     */
    public AlertDialog(Builder builder) {
        title = builder.title;
        dialog = builder.dialog;
        message = builder.message;
        hint = builder.hint;
        et_message = builder.et_message;
        stock = builder.stock;
        positiveButtonText = builder.positiveButtonText;
        negativeButtonText = builder.negativeButtonText;
        activity = builder.activity;
        image = builder.image;
        animation = builder.animation;
        positiveButtonListener = builder.positiveButtonListener;
        negativeButtonListener = builder.negativeButtonListener;
        positiveButtonColor = builder.positiveButtonColor;
        negativeButtonColor = builder.negativeButtonColor;
        backgroundColor = builder.backgroundColor;
        positiveButtonTextColor = builder.positiveButtonTextColor;
        negativeButtonTextColor = builder.negativeButtonTextColor;
        titleColor = builder.titleColor;
        messageColor = builder.messageColor;
        cancelable = builder.cancelable;
        type = builder.type;

    }


    /**
     * Setters return this for chaining. cancelable starts true, and type starts 0, which selects
     * the plain layout with no input field.
     */
    public static class Builder {
        private String title;
        private String message;
        private String hint;
        private String et_message;
        private String positiveButtonText;
        private String negativeButtonText;
        private Dialog dialog;
        private Activity activity;
        private int image;
        private OnClickListener positiveButtonListener;
        private OnClickListener negativeButtonListener;
        private int backgroundColor;
        private int positiveButtonColor;
        private int negativeButtonColor;
        private int positiveButtonTextColor;
        private int negativeButtonTextColor;
        private int titleColor;
        private int messageColor;
        private Animation animation;
        private boolean cancelable;
        /**
         * 3 selects the dialog2 layout. 2, 22 and 33 show the input field with text, phone and
         * number keyboards respectively. Any other value shows the dialog layout without input.
         */
        private int type = 0;
        private int stock = 0;

        public Builder(Activity activity) {
            cancelable = true;
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Returns the text saved when the positive button accepted non-empty input for types 2, 22
         * or 33. Within this class only that click assigns the field, so it is null until such a
         * click.
         */
        public String getText() {
            return et_message;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * For input types this hint is applied after the default one, so a non-null value replaces
         * any hint taken from the stored text.
         */
        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        /**
         * A null or empty text hides this button. A null listener keeps the button visible but
         * makes it only close the dialog.
         */
        public Builder setPositiveButton(String positiveButtonText, OnClickListener positiveButtonListener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonListener = positiveButtonListener;
            return this;
        }


        public Builder setNegativeButton(String negativeButtonText, OnClickListener negativeButtonListener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonListener = negativeButtonListener;
            return this;
        }


        /**
         * Takes a drawable resource id; 0 hides the image view.
         */
        public Builder setImage(int image) {
            this.image = image;
            return this;
        }


        /**
         * Chooses the dialog theme in build(); a null or unset value falls through to the default
         * Dialog theme.
         */
        public Builder setAnimation(Animation animation) {
            this.animation = animation;
            return this;
        }

        /**
         * Acts on the dialog that the last build() call created and showed. Before build() it does
         * nothing.
         */
        public Builder dismiss() {
            if (dialog != null)
                dialog.dismiss();
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        /**
         * Each call creates and shows a new Dialog and replaces the one that dismiss() acts on.
         * After a second call the first dialog stays open and the builder can no longer reach it.
         */
        public AlertDialog build() {
            Dialog dialog;

            if (animation == Animation.POP)
                dialog = new Dialog(activity, R.style.PopTheme);
            else if (animation == Animation.SIDE)
                dialog = new Dialog(activity, R.style.SideTheme);
            else if (animation == Animation.SLIDE)
                dialog = new Dialog(activity, R.style.SlideTheme);
            else if (animation == Animation.ZOOM)
                dialog = new Dialog(activity, R.style.ZoomTheme);
            else
                dialog = new Dialog(activity);

            // Window features must be requested before setContentView adds content, which Android
            // enforces, so this step has to come first.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            // A transparent window background lets only the layout's own views, such as the card,
            // be visible instead of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setCancelable(cancelable);
            // Stored before the views are wired and shown, so dismiss() can reach this dialog even
            // if show() fails below.
            this.dialog = dialog;

            // Both layouts must contain every id looked up below, because the found views are used
            // without null checks.
            if (type == 3)
                dialog.setContentView(R.layout.dialog2);
            else
                dialog.setContentView(R.layout.dialog);

            View v_separator = dialog
                    .findViewById(R.id.v_separator);
            TextView bt_negative = (TextView) dialog.findViewById(R.id.bt_negative);
            TextView bt_positive = (TextView) dialog.findViewById(R.id.bt_positive);
            MaterialRippleLayout lay_negative = (MaterialRippleLayout) dialog.findViewById(R.id.lay_negative);
            MaterialRippleLayout lay_positive = (MaterialRippleLayout) dialog.findViewById(R.id.lay_positive);
            TextView tv_message = (TextView) dialog.findViewById(R.id.tv_message);
            // This local EditText shadows the builder's String field of the same name. The click
            // listener below reaches the string through Builder.this.
            EditText et_message = (EditText) dialog.findViewById(R.id.et_message);
            TextView tv_title = (TextView) dialog
                    .findViewById(R.id.tv_title);
            ImageView iv_image = (ImageView) dialog.findViewById(R.id.iv_image);
            CardView cv_background = (CardView) dialog.findViewById(R.id.cv_background_alertdialog);
            LinearLayout ll_buttons = (LinearLayout) dialog.findViewById(R.id.ll_buttons);

            // A null or empty message hides the view. messageColor is used as a raw color value,
            // and 0 keeps the layout's color.
            if (message == null) tv_message.setVisibility(View.GONE);
            else if (message.equals("")) tv_message.setVisibility(View.GONE);
            else {
                tv_message.setVisibility(View.VISIBLE);
                tv_message.setText(message);
                if (messageColor != 0)
                    tv_message.setTextColor(messageColor);
            }

            // types 2, 22 and 33 show an input field
            if (type == 2 || type == 22 || type == 33) {
                et_message.setVisibility(View.VISIBLE);
                // Type 22 shows the stored text as a hint with the phone keyboard. Type 33
                // prefills it as editable text with the number keyboard. Type 2 shows it as a hint
                // with the text keyboard.
                if (type == 22) {
                    et_message.setInputType(InputType.TYPE_CLASS_PHONE);
                    et_message.setHint(this.et_message);
                } else if (type == 33) {
                    et_message.setInputType(InputType.TYPE_CLASS_NUMBER);
                    et_message.setText(this.et_message);
                } else {
                    et_message.setInputType(InputType.TYPE_CLASS_TEXT);
                    et_message.setHint(this.et_message);
                }
                // Applied last, so an explicit hint wins over the hint set from the stored text.
                if (hint != null) {
                    et_message.setHint(hint);
                }
            } else
                et_message.setVisibility(View.GONE);


            // A null or empty title hides both the title and its separator, so the separator only
            // appears above a visible title.
            if (title != null) {
                if (title.equals("")) {
                    v_separator.setVisibility(View.GONE);
                    tv_title.setVisibility(View.GONE);
                } else {
                    v_separator.setVisibility(View.VISIBLE);
                    tv_title.setVisibility(View.VISIBLE);
                    tv_title.setText(title);
                    if (titleColor != 0)
                        tv_title.setTextColor(titleColor);
                }
            } else {
                v_separator.setVisibility(View.GONE);
                tv_title.setVisibility(View.GONE);
            }

            // With neither text set, the whole button row is hidden. Otherwise each button is
            // hidden on its own when its text is null or empty.
            if (positiveButtonText == null && negativeButtonText == null) {
                ll_buttons.setVisibility(View.GONE);
            } else {
                ll_buttons.setVisibility(View.VISIBLE);

                if (positiveButtonText == null) lay_positive.setVisibility(View.GONE);
                else if (positiveButtonText.equals("")) lay_positive.setVisibility(View.GONE);
                else {
                    lay_positive.setVisibility(View.VISIBLE);
                    bt_positive.setText(positiveButtonText);
                    // Unlike messageColor and titleColor, button text colors are color resource
                    // ids resolved to a ColorStateList, not raw color values.
                    if (positiveButtonTextColor != 0)
                        bt_positive.setTextColor(AppCompatResources.getColorStateList(
                                activity,
                                positiveButtonTextColor
                        ));
                    if (positiveButtonListener != null) {
                        bt_positive.setOnClickListener(new View.OnClickListener() {
                            @SuppressLint("ClickableViewAccessibility")
                            @Override
                            public void onClick(View view) {
                                // Input types proceed only when the field is non-empty. Typing 42
                                // first stores "42" in the builder, so getText() returns it inside
                                // the listener; then the dialog closes. An empty field shows the
                                // required-field error and leaves the dialog open without calling
                                // the listener.
                                if (type == 2 || type == 22 || type == 33) {
                                    String STR_message = et_message.getText().toString();
                                    Builder.this.et_message = STR_message;
                                    if (Builder.this.et_message.length() > 0) {
                                        et_message.setText(Builder.this.et_message);
                                        if (messageColor != 0)
                                            tv_message.setTextColor(messageColor);
                                        positiveButtonListener.onClick();
                                        dialog.dismiss();
                                    } else {
                                        et_message.setError(activity.getResources().getString(R.string.error_field_required));
                                    }
                                } else {
                                    // In both branches the listener runs before the dialog is
                                    // dismissed.
                                    positiveButtonListener.onClick();
                                    dialog.dismiss();
                                }
                            }
                        });
                    } else {
                        // Without a listener the button still closes the dialog.
                        bt_positive.setOnClickListener(new View.OnClickListener() {
                            @SuppressLint("ClickableViewAccessibility")
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }
                }

                // Mirrors the positive button but never checks the input field, so this button
                // closes the dialog even when the field is empty.
                if (negativeButtonText == null) lay_negative.setVisibility(View.GONE);
                else if (negativeButtonText.equals("")) lay_negative.setVisibility(View.GONE);
                else {
                    lay_negative.setVisibility(View.VISIBLE);
                    bt_negative.setText(negativeButtonText);
                    if (negativeButtonTextColor != 0)
                        bt_negative.setTextColor(AppCompatResources.getColorStateList(
                                activity,
                                negativeButtonTextColor
                        ));
                    if (negativeButtonListener != null) {
                        bt_negative.setOnClickListener(new View.OnClickListener() {
                            @SuppressLint("ClickableViewAccessibility")
                            @Override
                            public void onClick(View view) {
                                negativeButtonListener.onClick();
                                dialog.dismiss();
                            }
                        });
                    } else {
                        bt_negative.setOnClickListener(new View.OnClickListener() {
                            @SuppressLint("ClickableViewAccessibility")
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }
                }
            }

            // An image id of 0 means none, and the view is hidden.
            if (image != 0) {
                iv_image.setImageResource(image);
                iv_image.setVisibility(View.VISIBLE);
            } else {
                iv_image.setVisibility(View.GONE);
            }
            // backgroundColor is a color resource id, like the button text colors; 0 keeps the
            // card's layout color.
            if (backgroundColor != 0) {
                cv_background.setCardBackgroundColor(AppCompatResources.getColorStateList(
                        activity,
                        backgroundColor
                ));
            }
            // show() is skipped without an activity. Any exception it throws is printed rather
            // than passed up, so build() still returns a result.
            try {
                if (activity != null)
                    dialog.show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            // AlertDialog itself declares no methods, so closing later goes through
            // Builder.dismiss().
            return new AlertDialog(this);
        }

    }

}
