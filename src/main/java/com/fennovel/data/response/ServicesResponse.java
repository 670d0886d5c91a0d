/*
 * Pairs a ServicesResp payload with an ErrorResp through plain accessors; both references start
 * null and are returned exactly as last set.
 */
package com.fennovel.data.response;

import com.fennovel.data.model.ErrorResp;

public class ServicesResponse {

    private ErrorResp Error;
    private ServicesResp Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    public ServicesResp getResponse() {
        return Response;
    }

    public void setResponse(ServicesResp response) {
        Response = response;
    }
}
