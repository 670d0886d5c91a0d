/*
 * Stores an ArrayList of GymSlots and an ErrorResp through plain accessors; a null list passed to
 * setResponse is kept as is, and getResponse gives back whatever reference was last set.
 */
package com.fennovel.data.response;

import com.fennovel.data.model.ErrorResp;
import com.fennovel.data.model.GymSlots;

import java.util.ArrayList;

public class GymSlotsResponse {

    private ErrorResp Error;
    private ArrayList<GymSlots> Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    public ArrayList<GymSlots> getResponse() {
        return Response;
    }

    public void setResponse(ArrayList<GymSlots> response) {
        Response = response;
    }
}
