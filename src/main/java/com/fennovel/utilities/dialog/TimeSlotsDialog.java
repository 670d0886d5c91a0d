/*
 * Shows a modal for adding or editing a gym time slot, with from and to fields and a two-way
 * sliding switch for the time value. The caller may pass an existing GymSlots to edit, or only a
 * default time through setGymTime, then calls build(), which shows the dialog. When add is pressed
 * with both fields filled, a new GymSlots is stored back into the Builder before the listener
 * runs, so the listener reads it with getGymSlots(). The id and time fields are shared by the
 * prefill step, the switch callbacks and the add handler.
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
import com.fennovel.data.model.GymSlots;
import com.fennovel.utilities.slidingswitch.SlideListener;
import com.fennovel.utilities.slidingswitch.SlidingSwitch;

public class TimeSlotsDialog {
    private OnClickListener positiveButtonListener;
    private GymSlots gymSlots;
    private Dialog dialog;
    private Activity activity;
    private Animation animation;
    /**
     * Switch value copied from the Builder: 0 for the first option, 1 for the second.
     */
    int time = 0;
    int id = 0;

    public TimeSlotsDialog(Builder builder) {
        this.gymSlots = builder.gymSlots;
        this.dialog = builder.dialog;
        this.time = builder.time;
        this.id = builder.id;
        this.activity = builder.activity;
        this.animation = builder.animation;
        this.positiveButtonListener = builder.positiveButtonListener;
    }

    /**
     * id stays 0 unless an edited slot supplies one; time holds the switch value.
     */
    public static class Builder {
        private OnClickListener positiveButtonListener;
        private int time = 0;
        private int id = 0;
        private GymSlots gymSlots;
        private Animation animation;
        private Dialog dialog;
        private Activity activity;

        public Builder(Activity context) {
            this.activity = context;
        }

        public Builder setGymTime(int time) {
            this.time = time;
            return this;
        }

        public Builder setGymSlots(GymSlots gymSlots) {
            this.gymSlots = gymSlots;
            return this;
        }

        /**
         * Before a valid add press this returns the slot passed in, or null; afterwards it returns
         * the slot built from the form.
         */
        public GymSlots getGymSlots() {
            return gymSlots;
        }

        public Builder setPositiveButton(OnClickListener listener) {
            this.positiveButtonListener = listener;
            return this;
        }

        public Builder dismiss() {
            this.dialog.dismiss();
            return this;
        }

        public TimeSlotsDialog build() {

            final Dialog dialog = new Dialog(activity, R.style.PopTheme);
            // Kept so that dismiss() can close the shown dialog.
            this.dialog = dialog;
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setCancelable(true);

            dialog.setContentView(R.layout.dialog_slot_add);
            final TextView add = (TextView) dialog.findViewById(R.id.add);
            final TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
            final EditText from = (EditText) dialog.findViewById(R.id.from);
            final EditText to = (EditText) dialog.findViewById(R.id.to);
            SlidingSwitch sliding_switch = (SlidingSwitch) dialog.findViewById(R.id.sliding_switch);

            // Editing copies the slot's from and to values into the fields as text and takes over
            // its id and time, replacing any value set through setGymTime.
            if (gymSlots != null) {
                add.setText(activity.getResources().getString(R.string.update));
                from.setText("" + gymSlots.getFrom());
                to.setText("" + gymSlots.getTo());
                id = gymSlots.getId();
                time = gymSlots.getTime();
            } else {
                add.setText(activity.getResources().getString(R.string.add));
            }

            // Only time 1 starts the switch on its right side; 0 or any other value starts it on
            // the left. The callbacks then keep time at 0 or 1 as the user slides.
            sliding_switch.setRight(time == 1 ? true : false);
            sliding_switch.setSlideListener(new SlideListener() {
                @Override
                public void onFirstOptionSelected() {
                    time = 0;
                }

                @Override
                public void onSecondOptionSelected() {
                    time = 1;
                }
            });

            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String from_value = from.getText().toString();
                    String to_value = to.getText().toString();

                    // The from field is checked first, so when both fields are empty only it shows
                    // the error. A valid press builds a slot from the current id, the time and the
                    // raw text; for a new slot that might be id 0, time 1, "10", "12".
                    if (from_value.isEmpty()) {
                        from.setError(activity.getResources().getString(R.string.error_field_required));
                    } else if (to_value.isEmpty()) {
                        to.setError(activity.getResources().getString(R.string.error_field_required));
                    } else {
                        setGymSlots( new GymSlots(id, time, from_value, to_value));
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

            // Errors from show() are printed, and a TimeSlotsDialog is still returned.
            try {
                if (activity != null) {
                    dialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return new TimeSlotsDialog(this);
        }

    }
}
