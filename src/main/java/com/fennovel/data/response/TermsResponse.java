/*
 * Holds a reply that pairs an error part with a list of Terms; both fields start null, and
 * setResponse keeps the caller's list itself rather than a copy.
 */
package com.fennovel.data.response;

import com.fennovel.data.model.ErrorResp;
import com.fennovel.data.model.Terms;

import java.util.ArrayList;

public class TermsResponse {

    private ErrorResp Error;
    private ArrayList<Terms> Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    public ArrayList<Terms> getResponse() {
        return Response;
    }

    public void setResponse(ArrayList<Terms> response) {
        Response = response;
    }
}
