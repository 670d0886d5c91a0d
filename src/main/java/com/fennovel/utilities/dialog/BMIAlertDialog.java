/*
 * Builds and shows a dialog that reports one numeric result with a label, advice text and a color.
 * build() formats the value to one decimal and picks one of four string-and-color sets by range.
 * It also wires the single button to call the listener and close the dialog. The Builder keeps the
 * shown Dialog for a later dismiss().
 */
package com.fennovel.utilities.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.fennovel.R;

public class BMIAlertDialog {

    private Dialog dialog;
    private Activity activity;
    private double result;
    private OnClickListener positiveButtonListener;
    private Animation animation;

    /**
     * Copies the builder's fields, including the dialog stored at the end of build().
     */
    public BMIAlertDialog(Builder builder) {
        result = builder.result;
        dialog = builder.dialog;
        activity = builder.activity;
        animation = builder.animation;
        positiveButtonListener = builder.positiveButtonListener;
    }


    public static class Builder {
        private Dialog dialog;
        private Activity activity;
        private double result;
        private OnClickListener positiveButtonListener;
        private Animation animation;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * This value is shown and compared against the range bounds in build(). If unset, it stays
         * 0.0, which falls in the lowest range.
         */
        public Builder setResult(double result) {
            this.result = result;
            return this;
        }

        /**
         * Set this before the user can press the button, because the click handler calls the
         * listener without a null check.
         */
        public Builder setPositiveButton(OnClickListener positiveButtonListener) {
            this.positiveButtonListener = positiveButtonListener;
            return this;
        }

        /**
         * Acts on the dialog from the last build(). The field is null until build() has stored a
         * dialog.
         */
        public Builder dismiss() {
            dialog.dismiss();
            return this;
        }

        public BMIAlertDialog build() {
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

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Always cancelable; this builder has no setting for it.
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_bmi);

            TextView result_num = (TextView) dialog.findViewById(R.id.result_num);
            TextView result_text = (TextView) dialog.findViewById(R.id.result_text);
            TextView result_advice = (TextView) dialog.findViewById(R.id.result_advice);
            TextView bt_positive = (TextView) dialog.findViewById(R.id.bt_positive);


            // Formats with one decimal in the default locale, so 22.46 shows as "(22.5)". The
            // range checks below still use the unrounded value.
            result_num.setText("(" + String.format("%.1f", result) + ")");


            //Result Value
            if (result <= 19) {
                // Upper bounds are inclusive: 19.0 falls in this first range and 19.01 in the
                // next, and 25.0 and 30.0 likewise stay in the lower range. NaN matches none of
                // the four branches, which leaves the label and advice as the layout set them.
                result_num.setTextColor(activity.getResources().getColor(R.color.yellow));
                result_text.setText(activity.getResources().getString(R.string.BMII1));
                result_text.setTextColor(activity.getResources().getColor(R.color.yellow));
                result_advice.setText(activity.getResources().getString(R.string.BMI1));

            } else if (result <= 25) {
                result_num.setTextColor(activity.getResources().getColor(R.color.price));
                result_text.setText(activity.getResources().getString(R.string.BMII2));
                result_text.setTextColor(activity.getResources().getColor(R.color.price));
                result_advice.setText(activity.getResources().getString(R.string.BMI2));

            } else if (result <= 30) {
                result_num.setTextColor(activity.getResources().getColor(R.color.back_color));
                result_text.setText(R.string.BMII3);
                result_text.setTextColor(activity.getResources().getColor(R.color.back_color));
                result_advice.setText(activity.getResources().getString(R.string.BMI3));

            } else if (result > 30) {
                result_num.setTextColor(activity.getResources().getColor(R.color.red));
                result_text.setText(activity.getResources().getString(R.string.BMII4));
                result_text.setTextColor(activity.getResources().getColor(R.color.red));
                result_advice.setText(activity.getResources().getString(R.string.BMI4));

            }

            // Only this button calls the listener; cancelling the dialog closes it without the
            // call.
            bt_positive.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public void onClick(View view) {
                    positiveButtonListener.onClick();
                    dialog.dismiss();
                }
            });


            // show() is skipped without an activity, and any exception from it is printed rather
            // than passed up.
            try {
                if (activity != null)
                    dialog.show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            // Stored only after show(), so dismiss() can act only once build() has reached this
            // point.
            this.dialog = dialog;
            return new BMIAlertDialog(this);
        }

    }

}
