/*
 * Holds a reply that pairs an error part with a WorkoutGeneralResp in Response; each field stays
 * null until its setter runs, and the getters return the stored objects.
 */
package com.fennovel.data.response;

import com.fennovel.data.model.ErrorResp;

public class WorkoutGeneralResponse {

    private ErrorResp Error;
    private WorkoutGeneralResp Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    public WorkoutGeneralResp getResponse() {
        return Response;
    }

    public void setResponse(WorkoutGeneralResp response) {
        Response = response;
    }
}
