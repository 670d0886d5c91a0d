/*
 * Holds an ArrayList of GymReservation entries and an ErrorResp; the fields are independent, and
 * the list is copied neither on set nor on get, so every holder of it shares one instance.
 */
package com.fennovel.data.response;

import com.fennovel.data.model.ErrorResp;
import com.fennovel.data.model.GymReservation;

import java.util.ArrayList;

public class GymReservationResponse {

    private ErrorResp Error;
    private ArrayList<GymReservation> Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    public ArrayList<GymReservation> getResponse() {
        return Response;
    }

    public void setResponse(ArrayList<GymReservation> response) {
        Response = response;
    }
}
