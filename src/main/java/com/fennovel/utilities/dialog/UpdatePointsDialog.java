/*
 * Shows a modal for changing a customer's points. The title carries the customer's name, the
 * message carries the current wallet value, and an input field takes the points amount. The caller
 * sets the customer and the add and remove-wallet listeners, then calls build(), which shows the
 * dialog. A non-empty entry is saved into the Builder's points field before the add listener runs,
 * so that listener reads it through getPoints(). The remove-wallet button runs its listener
 * without checking the input.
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
import com.fennovel.data.model.Customer;
import com.fennovel.data.model.Recharge;

/**
 * Fields are copied from the Builder at build time, so points here keeps the value it had then,
 * not the amount typed later.
 */
public class UpdatePointsDialog {
    private OnClickListener addButtonListener;
    private OnClickListener removeButtonListener;
    private OnClickListener removeWalletButtonListener;
    private Customer customer;
    private Recharge recharge;
    private Dialog dialog;
    private Activity activity;
    private String points;

    public UpdatePointsDialog(Builder builder) {
        this.customer = builder.customer;
        this.points = builder.points;
        this.recharge = builder.recharge;
        this.dialog = builder.dialog;
        this.activity = builder.activity;
        this.addButtonListener = builder.addButtonListener;
        this.removeButtonListener = builder.removeButtonListener;
        this.removeWalletButtonListener = builder.removeWalletButtonListener;
    }

    public static class Builder {
        private OnClickListener addButtonListener;
        private OnClickListener removeButtonListener;
        private OnClickListener removeWalletButtonListener;
        private String points;
        private Customer customer;
        private Recharge recharge;
        private Dialog dialog;
        private Activity activity;

        public Builder(Activity context) {
            this.activity = context;
        }

        public Builder setCustomer(Customer customer) {
            this.customer = customer;
            return this;
        }

        public Builder setPoints(String points) {
            this.points = points;
            return this;
        }
        /**
         * Returns the amount accepted by the add button, or the value from setPoints if add has
         * not been accepted yet.
         */
        public String getPoints() {
            return points;
        }
        public Builder setAddButton(OnClickListener listener) {
            this.addButtonListener = listener;
            return this;
        }

        public Builder setRemoveButton(OnClickListener listener) {
            this.removeButtonListener = listener;
            return this;
        }

        public Builder setRemoveWalletButton(OnClickListener listener) {
            this.removeWalletButtonListener = listener;
            return this;
        }

        /**
         * Valid only after build(); closes the dialog created there.
         */
        public Builder dismiss() {
            this.dialog.dismiss();
            return this;
        }

        public UpdatePointsDialog build() {

            final Dialog dialog = new Dialog(activity, R.style.PopTheme);
            // Kept so that dismiss() can close the shown dialog.
            this.dialog = dialog;
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // Not cancelable, so the back key and taps outside do not close it; only cancel, a
            // valid add or remove wallet do.
            dialog.setCancelable(false);

            dialog.setContentView(R.layout.dialog_update_points);
            final TextView title = (TextView) dialog.findViewById(R.id.tv_title);
            final TextView message = (TextView) dialog.findViewById(R.id.tv_message);
            final EditText etMessage = (EditText) dialog.findViewById(R.id.et_message);
            final TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
            final TextView addCoins = (TextView) dialog.findViewById(R.id.addCoins);
            final TextView removeWallet = (TextView) dialog.findViewById(R.id.removeWallet);

            // Both lines append a value in parentheses to a string resource, so a wallet of 120
            // shows as the points message followed by " (120)". The customer must be set before
            // build().
            title.setText(activity.getResources().getString(R.string.updatePoints)+" ("+customer.getName()+")");
            message.setText(activity.getResources().getString(R.string.points_message)+" ("+customer.getWallet()+")");

            addCoins.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty entry shows a required-field error and leaves the dialog open.
                    // Otherwise the raw text, not parsed as a number, becomes points, and the add
                    // listener runs before the dialog closes.
                    if (etMessage.getText().toString().isEmpty()) {
                        etMessage.setError(activity.getResources().getString(R.string.error_field_required));
                    }else {
                        points = etMessage.getText().toString();
                        addButtonListener.onClick();
                        dialog.dismiss();
                    }
                }
            });

            removeWallet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Runs on each press without reading the input field, then closes the dialog.
                    removeWalletButtonListener.onClick();
                    dialog.dismiss();
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Errors from show() are printed, and an UpdatePointsDialog is still returned.
            try {
                if (activity != null) {
                    dialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return new UpdatePointsDialog(this);
        }

    }
}
