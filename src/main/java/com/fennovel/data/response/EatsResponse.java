/*
 * Holds an ArrayList of PlansItems beside an ErrorResp; getResponse returns null, not an empty
 * list, until setResponse has stored a list, so callers that iterate must handle that case.
 */
package com.fennovel.data.response;

import com.fennovel.data.model.ErrorResp;
import com.fennovel.data.model.PlansItems;

import java.util.ArrayList;

public class EatsResponse {

    private ErrorResp Error;
    private ArrayList<PlansItems> Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    public ArrayList<PlansItems> getResponse() {
        return Response;
    }

    public void setResponse(ArrayList<PlansItems> response) {
        Response = response;
    }
}
