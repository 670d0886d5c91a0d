/*
 * Uses ErrorResp as the type of both fields, so the payload from getResponse has the same shape as
 * the error from getError.
 */
package com.fennovel.data.response;

import com.fennovel.data.model.ErrorResp;

public class SetTokenResponse {

    private ErrorResp Error;
    private ErrorResp Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    public ErrorResp getResponse() {
        return Response;
    }

    public void setResponse(ErrorResp response) {
        Response = response;
    }
}
