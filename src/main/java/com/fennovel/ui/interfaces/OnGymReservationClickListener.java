/*
 * Callbacks to reserve or open a reservation; both pass the reservation and its slot.
 */
package com.fennovel.ui.interfaces;

import com.fennovel.data.model.GymReservation;
import com.fennovel.data.model.GymSlots;

public interface OnGymReservationClickListener {
    void onReserve(GymReservation gymReservation, GymSlots gymSession);

    void onClick(GymReservation gymReservation, GymSlots gymSession);
}
