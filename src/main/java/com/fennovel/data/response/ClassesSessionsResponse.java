/*
 * Carries an ArrayList of ClassSessions together with an ErrorResp and is marked Serializable; the
 * getter hands back the same list object the setter received, so edits made through it show up in
 * the holder.
 */
package com.fennovel.data.response;

import com.fennovel.data.model.ClassSessions;
import com.fennovel.data.model.ErrorResp;

import java.io.Serializable;
import java.util.ArrayList;

public class ClassesSessionsResponse implements Serializable {

    private ErrorResp Error;
    private ArrayList<ClassSessions> Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    public ArrayList<ClassSessions> getResponse() {
        return Response;
    }

    public void setResponse(ArrayList<ClassSessions> response) {
        Response = response;
    }
}
