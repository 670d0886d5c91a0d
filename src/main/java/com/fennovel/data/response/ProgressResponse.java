/*
 * Serializable holder for an ArrayList of Progress items and an ErrorResp; the list is stored and
 * handed back by reference, and serializing an instance requires every Progress element to be
 * serializable.
 */
package com.fennovel.data.response;

import com.fennovel.data.model.ErrorResp;
import com.fennovel.data.model.Progress;

import java.io.Serializable;
import java.util.ArrayList;

public class ProgressResponse implements Serializable {

    private ErrorResp Error;
    private ArrayList<Progress> Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    public ArrayList<Progress> getResponse() {
        return Response;
    }

    public void setResponse(ArrayList<Progress> response) {
        Response = response;
    }
}
