/*
 * Pairs one Home object with an ErrorResp; both fields start null and change only through their
 * setters, with no checks on what is passed in.
 */
package com.fennovel.data.response;

import com.fennovel.data.model.ErrorResp;
import com.fennovel.data.model.Home;

public class HomeResponse {

    private ErrorResp Error;
    private Home Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    public Home getResponse() {
        return Response;
    }

    public void setResponse(Home response) {
        Response = response;
    }
}
