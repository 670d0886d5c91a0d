/*
 * Holds a reply that pairs an error part with a list of Workout items; both fields start null, and
 * setResponse keeps the caller's list itself, not a copy.
 */
package com.fennovel.data.response;

import com.fennovel.data.model.ErrorResp;
import com.fennovel.data.model.Workout;

import java.util.ArrayList;

public class WorkoutResponse {

    private ErrorResp Error;
    private ArrayList<Workout> Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    public ArrayList<Workout> getResponse() {
        return Response;
    }

    public void setResponse(ArrayList<Workout> response) {
        Response = response;
    }
}
