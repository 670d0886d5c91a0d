/*
 * Holds an ErrorResp and an ArrayList of PlansResp, so reaching a Plans object takes two list
 * steps: an entry of getResponse, then an entry of its getMeals list.
 */
package com.fennovel.data.response;

import com.fennovel.data.model.ErrorResp;

import java.io.Serializable;
import java.util.ArrayList;

public class PlansResponse implements Serializable {

    private ErrorResp Error;
    private ArrayList<PlansResp> Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    public ArrayList<PlansResp> getResponse() {
        return Response;
    }

    public void setResponse(ArrayList<PlansResp> response) {
        Response = response;
    }
}
