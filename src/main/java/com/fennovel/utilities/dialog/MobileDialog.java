/*
 * Asks the user to add or edit a phone number in a modal with an add/update button and a cancel
 * button. The caller sets the mode with setEdit, an existing number with setMobile, and a
 * listener, then calls build(), which shows the dialog. On a valid press the typed text is written
 * back into the Builder's mobile field before the listener runs, so the listener reads the new
 * number through getMobile(). The MobileDialog returned by build() copies mobile at build time and
 * does not see later input.
 */
package com.fennovel.utilities.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.fennovel.R;

public class MobileDialog {
    private OnClickListener positiveButtonListener;
    private Dialog dialog;
    private Activity activity;
    boolean isEdit = false;
    private Animation animation;
    String mobile = "";

    public MobileDialog(Builder builder) {
        this.mobile = builder.mobile;
        this.dialog = builder.dialog;
        this.isEdit = builder.isEdit;
        this.activity = builder.activity;
        this.animation = builder.animation;
        this.positiveButtonListener = builder.positiveButtonListener;
    }

    /**
     * Holds the mode, number and listener; mobile starts empty and also serves as the result slot
     * that the add button fills.
     */
    public static class Builder {
        private OnClickListener positiveButtonListener;
        String mobile = "";
        boolean isEdit = false;
        private Animation animation;
        private Dialog dialog;
        private Activity activity;

        public Builder(Activity context) {
            this.activity = context;
        }

        public Builder setMobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        public Builder setEdit(boolean isEdit) {
            this.isEdit = isEdit;
            return this;
        }

        /**
         * Returns the text read at the last add press, or the value from setMobile if add has not
         * been pressed yet.
         */
        public String getMobile() {
            return mobile;
        }

        public Builder setPositiveButton(OnClickListener listener) {
            this.positiveButtonListener = listener;
            return this;
        }

        /**
         * Valid only after build(); closes the dialog most recently created there.
         */
        public Builder dismiss() {
            this.dialog.dismiss();
            return this;
        }

        public MobileDialog build() {

            final Dialog dialog = new Dialog(activity, R.style.PopTheme);
            // Kept so that dismiss() can close the shown dialog.
            this.dialog = dialog;
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setCancelable(true);

            dialog.setContentView(R.layout.dialog_mobile_add);
            final TextView add = (TextView) dialog.findViewById(R.id.add);
            final TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
            final EditText phone = (EditText) dialog.findViewById(R.id.phone);

            TextView title = (TextView) dialog.findViewById(R.id.title);

            // Edit mode swaps the title and button texts and prefills the field with the stored
            // number; add mode leaves the field empty.
            if (isEdit) {
                title.setText(activity.getResources().getString(R.string.updateMobile));
                add.setText(activity.getResources().getString(R.string.update));
                phone.setText(mobile);
            } else {
                title.setText(activity.getResources().getString(R.string.addMobile));
                add.setText(activity.getResources().getString(R.string.add));
            }

            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The typed text replaces the Builder's mobile before it is checked, so even
                    // an empty entry overwrites the earlier number. Empty input then shows a
                    // required-field error and keeps the dialog open; otherwise the listener runs
                    // and the dialog closes.
                    mobile = phone.getText().toString();
                    if (mobile.isEmpty()) {
                        phone.setError(activity.getResources().getString(R.string.error_field_required));
                    } else {
                        positiveButtonListener.onClick();
                        dialog.dismiss();
                    }
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Errors from show() are printed, and a MobileDialog is still returned.
            try {
                if (activity != null) {
                    dialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return new MobileDialog(this);
        }

    }
}
