/*
 * Wraps an OfferResp payload with an ErrorResp; neither field is checked or defaulted, so both
 * read null until set.
 */
package com.fennovel.data.response;

import com.fennovel.data.model.ErrorResp;

public class OfferResponse {

    private ErrorResp Error;
    private OfferResp Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    public OfferResp getResponse() {
        return Response;
    }

    public void setResponse(OfferResp response) {
        Response = response;
    }
}
