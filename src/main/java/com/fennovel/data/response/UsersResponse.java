/*
 * Holds a reply that pairs an error part with a UsersResp in Response, and each field stays null
 * until its setter runs.
 */
package com.fennovel.data.response;

import com.fennovel.data.model.ErrorResp;

public class UsersResponse {

    private ErrorResp Error;
    private UsersResp Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    public UsersResp getResponse() {
        return Response;
    }

    public void setResponse(UsersResp response) {
        Response = response;
    }
}
