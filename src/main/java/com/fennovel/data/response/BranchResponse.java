/*
 * Holds an ArrayList of Branch objects next to an ErrorResp; the list reference is stored and
 * returned as given, so callers share and can mutate the same list.
 */
package com.fennovel.data.response;

import com.fennovel.data.model.Branch;
import com.fennovel.data.model.ErrorResp;

import java.util.ArrayList;

public class BranchResponse {

    private ErrorResp Error;
    private ArrayList<Branch> Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    public ArrayList<Branch> getResponse() {
        return Response;
    }

    public void setResponse(ArrayList<Branch> response) {
        Response = response;
    }
}
