/*
 * Builds and shows a dialog for a Customer with their name, membership dates, member type, a
 * customer photo, a wallet image and a barcode made from the member id. build() reads the customer
 * set through setCustomer(). Each image is first loaded by Picasso from its cache only, then
 * retried over the network on failure, with drawable fallbacks. The close button calls the
 * listener and dismisses the dialog. The Builder keeps the dialog for a later dismiss().
 */
package com.fennovel.utilities.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.zxing.WriterException;
import com.fennovel.R;
import com.fennovel.app.Constants;
import com.fennovel.data.model.Customer;
import com.fennovel.tools.Settings;
import com.fennovel.tools.Tools;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

public class BarcodeAlertDialog {

    private Dialog dialog;
    private Activity activity;
    private Customer customer;
    private OnClickListener positiveButtonListener;
    private Animation animation;

    public BarcodeAlertDialog(Builder builder) {
        customer = builder.customer;
        dialog = builder.dialog;
        activity = builder.activity;
        animation = builder.animation;
        positiveButtonListener = builder.positiveButtonListener;
    }


    public static class Builder {
        private Dialog dialog;
        private Activity activity;
        private Customer customer;
        private OnClickListener positiveButtonListener;
        private Animation animation;


        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * Must be set before build(), which reads the customer's fields without checking the
         * customer itself for null.
         */
        public Builder setCustomer(Customer customer) {
            this.customer = customer;
            return this;
        }

        /**
         * Set this before the user can press close, because the close button calls the listener
         * without a null check.
         */
        public Builder setPositiveButton(OnClickListener positiveButtonListener) {
            this.positiveButtonListener = positiveButtonListener;
            return this;
        }

        /**
         * Acts on the dialog stored by build(); before build() the field is null.
         */
        public Builder dismiss() {
            dialog.dismiss();
            return this;
        }

        public BarcodeAlertDialog build() {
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
            // Stored before the content is set up, so dismiss() can reach the dialog even if a
            // later step in build() throws.
            this.dialog = dialog;

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_barcode);

            TextView barcodeText = dialog.findViewById(R.id.barcode_text);
            TextView customerName = dialog.findViewById(R.id.customer_name);
            FloatingActionButton btnClose = dialog.findViewById(R.id.close);
            ImageView customerPhoto = dialog.findViewById(R.id.customer_photo);
            ImageView walletPhoto = dialog.findViewById(R.id.wallet_photo);
            ImageView imgBarcode = dialog.findViewById(R.id.barcode_image);
            TextView memberSinceText = dialog.findViewById(R.id.memberSince);
            TextView expireAtText = dialog.findViewById(R.id.expireAt);
            TextView memberTypeText = dialog.findViewById(R.id.memberType);
            TextView memberSinceTitle = dialog.findViewById(R.id.memberSince_lay);
            TextView expireAtTitle = dialog.findViewById(R.id.expireAt_lay);
            TextView memberTypeTitle = dialog.findViewById(R.id.memberType_lay);
            new Settings(activity);


            // Each optional field hides both its value and its title view when missing, so a title
            // never appears without a value.
            if (customer.getCreated_at() != null) {
                memberSinceText.setText("" + Tools.convertToDate(customer.getCreated_at()));
                memberSinceText.setVisibility(View.VISIBLE);
                memberSinceTitle.setVisibility(View.VISIBLE);
            } else {
                memberSinceText.setVisibility(View.GONE);
                memberSinceTitle.setVisibility(View.GONE);
            }
            if (customer.getExpire_date() != null) {
                expireAtText.setText("" + Tools.convertToDate(customer.getExpire_date()));
                expireAtText.setVisibility(View.VISIBLE);
                expireAtTitle.setVisibility(View.VISIBLE);
            } else {
                expireAtText.setVisibility(View.GONE);
                expireAtTitle.setVisibility(View.GONE);
            }

            customerName.setText(customer.getName());
            // A non-empty wallet name takes precedence for the member type row. Otherwise any
            // non-null member type is shown, converted to text by the string concatenation.
            if (customer.getWallet_object() != null && customer.getWallet_object().getName() != null && !customer.getWallet_object().getName().isEmpty()) {
                if (customer.getWallet_object().getName() != null && !customer.getWallet_object().getName().isEmpty()) {
                    memberTypeText.setText("" + customer.getWallet_object().getName());
                    memberTypeText.setVisibility(View.VISIBLE);
                    memberTypeTitle.setVisibility(View.VISIBLE);
                } else {
                    memberTypeText.setVisibility(View.GONE);
                    memberTypeTitle.setVisibility(View.GONE);
                }
            } else {
                if (customer.getMember_type() != null) {
                    memberTypeText.setText("" + customer.getMember_type());
                    memberTypeText.setVisibility(View.VISIBLE);
                    memberTypeTitle.setVisibility(View.VISIBLE);
                } else {
                    memberTypeText.setVisibility(View.GONE);
                    memberTypeTitle.setVisibility(View.GONE);
                }
            }


            // The image path is appended to Constants.APP_BASE_IMAGE_URL. The first request uses
            // NetworkPolicy.OFFLINE, so only Picasso's cache is consulted and the placeholder
            // shows meanwhile. On a miss, the error callback retries over the network. If the
            // retry also fails, the placeholder drawable is set as the final image.
            if (customer.getWallet_object() != null && customer.getWallet_object().getImage() != null && !customer.getWallet_object().getImage().isEmpty()) {
                Picasso.with(activity)
                        .load(Constants.APP_BASE_IMAGE_URL + customer.getWallet_object().getImage())
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .placeholder(R.drawable.ic_card_holder2)
                        .into(walletPhoto, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError() {
                                // The callback runs after build() has returned, so the wallet
                                // fields are read again at that time before the retry.
                                if (customer.getWallet_object() != null && customer.getWallet_object().getImage() != null && !customer.getWallet_object().getImage().isEmpty()) {
                                    Picasso.with(activity)
                                            .load(Constants.APP_BASE_IMAGE_URL + customer.getWallet_object().getImage())
                                            .placeholder(R.drawable.ic_card_holder2)
                                            .into(walletPhoto, new Callback() {
                                                @Override
                                                public void onSuccess() {

                                                }

                                                @Override
                                                public void onError() {
                                                    walletPhoto.setImageResource(R.drawable.ic_card_holder2);
                                                }
                                            });
                                }
                            }
                        });
            } else {
                walletPhoto.setImageResource(R.drawable.ic_card_holder2);
            }


            // Uses the same cache-then-network sequence as the wallet image. The first placeholder
            // is chosen by gender: 1 gives the male drawable and any other value the female one.
            // The network retry uses the card-holder placeholder, and a final failure restores the
            // gender drawable.
            if (customer.getImage() != null && !customer.getImage().isEmpty()) {
                Picasso.with(activity)
                        .load(Constants.APP_BASE_IMAGE_URL + customer.getImage())
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .placeholder(customer.getGender() == 1 ? R.drawable.ic_male : R.drawable.ic_female)
                        .into(customerPhoto, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError() {
                                if (customer.getImage() != null && !customer.getImage().isEmpty()) {
                                    Picasso.with(activity)
                                            .load(Constants.APP_BASE_IMAGE_URL + customer.getImage())
                                            .placeholder(R.drawable.ic_card_holder2)
                                            .into(customerPhoto, new Callback() {
                                                @Override
                                                public void onSuccess() {

                                                }

                                                @Override
                                                public void onError() {
                                                    customerPhoto.setImageResource(customer.getGender() == 1 ? R.drawable.ic_male : R.drawable.ic_female);
                                                }
                                            });
                                }
                            }
                        });
            } else {
                customerPhoto.setImageResource(customer.getGender() == 1 ? R.drawable.ic_male : R.drawable.ic_female);
            }

            // Stays null when there is no member id, so the barcode view keeps its layout content.
            Bitmap bitmapBarcode = null;
            try {
                // Runs only for a non-empty member id that parses as an int. For example, "12" is
                // padded to "00012" and passed through Tools.arabicToDecimal for both the "#"
                // label and the barcode bitmap, while "123456" stays unpadded. A non-numeric id
                // makes Integer.parseInt throw NumberFormatException, which this catch does not
                // handle, so it propagates out of build().
                if (customer.getMember_id() != null && !customer.getMember_id().isEmpty()) {
                    String num = String.format("%05d", Integer.parseInt(customer.getMember_id()));
                    barcodeText.setText("#" + Tools.arabicToDecimal(num));
                    bitmapBarcode = Tools.CreateImage(Tools.arabicToDecimal(num), "Barcode");
                }

            } catch (WriterException e) {
                e.printStackTrace();
            }

            if (bitmapBarcode != null)
                imgBarcode.setImageBitmap(bitmapBarcode);

            // Only this button calls the listener; cancelling the dialog closes it without the
            // call.
            btnClose.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public void onClick(View view) {
                    positiveButtonListener.onClick();
                    dialog.dismiss();
                }
            });


            // show() is skipped without an activity, and any exception from it is printed so
            // build() still returns.
            try {
                if (activity != null)
                    dialog.show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            // The result copies the builder, including the dialog stored before the content was
            // set up.
            return new BarcodeAlertDialog(this);
        }

    }

}
