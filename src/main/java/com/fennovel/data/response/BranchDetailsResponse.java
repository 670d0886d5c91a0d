/*
 * Wraps a single Branch alongside an ErrorResp, with no logic beyond getters and setters, so
 * either field stays null until something calls its setter.
 */
package com.fennovel.data.response;

import com.fennovel.data.model.Branch;
import com.fennovel.data.model.ErrorResp;

public class BranchDetailsResponse {

    private ErrorResp Error;
    private Branch Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    public Branch getResponse() {
        return Response;
    }

    public void setResponse(Branch response) {
        Response = response;
    }
}
