/*
 * Wraps a ServicesHistoryResp payload with an ErrorResp; the payload is a separate type from
 * ServicesResp, so it cannot be read through ServicesResponse.
 */
package com.fennovel.data.response;

import com.fennovel.data.model.ErrorResp;

public class ServicesHistoryResponse {

    private ErrorResp Error;
    private ServicesHistoryResp Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    public ServicesHistoryResp getResponse() {
        return Response;
    }

    public void setResponse(ServicesHistoryResp response) {
        Response = response;
    }
}
