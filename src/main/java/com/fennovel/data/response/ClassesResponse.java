/*
 * Serializable holder for an ArrayList of Classes and an ErrorResp; ArrayList itself is
 * serializable, but writing an instance still needs every Classes element and the ErrorResp to be
 * serializable too.
 */
package com.fennovel.data.response;

import com.fennovel.data.model.Classes;
import com.fennovel.data.model.ErrorResp;

import java.io.Serializable;
import java.util.ArrayList;

public class ClassesResponse implements Serializable {

    private ErrorResp Error;
    private ArrayList<Classes> Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    public ArrayList<Classes> getResponse() {
        return Response;
    }

    public void setResponse(ArrayList<Classes> response) {
        Response = response;
    }
}
