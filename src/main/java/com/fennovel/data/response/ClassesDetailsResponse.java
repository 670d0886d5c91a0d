/*
 * Holds one Classes object with an ErrorResp and implements Serializable, so Java serialization of
 * an instance succeeds only when the referenced ErrorResp and Classes objects are serializable as
 * well.
 */
package com.fennovel.data.response;

import com.fennovel.data.model.Classes;
import com.fennovel.data.model.ErrorResp;

import java.io.Serializable;

public class ClassesDetailsResponse implements Serializable {

    private ErrorResp Error;
    private Classes Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    public Classes getResponse() {
        return Response;
    }

    public void setResponse(Classes response) {
        Response = response;
    }
}
