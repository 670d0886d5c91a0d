/*
 * Holds an ArrayList of Setting objects next to an ErrorResp; SettingsResponse stores a single
 * Setting instead, so the same element type appears here in list form.
 */
package com.fennovel.data.response;

import com.fennovel.data.model.ErrorResp;
import com.fennovel.data.model.Setting;

import java.util.ArrayList;

public class GymResponse {

    private ErrorResp Error;
    private ArrayList<Setting> Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    public ArrayList<Setting> getResponse() {
        return Response;
    }

    public void setResponse(ArrayList<Setting> response) {
        Response = response;
    }
}
