/*
 * Pairs a single Offers object with an ErrorResp, while OfferResponse holds an OfferResp instead,
 * so the two offer holders carry different payload types.
 */
package com.fennovel.data.response;

import com.fennovel.data.model.ErrorResp;
import com.fennovel.data.model.Offers;

public class OfferDetailsResponse {

    private ErrorResp Error;
    private Offers Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    public Offers getResponse() {
        return Response;
    }

    public void setResponse(Offers response) {
        Response = response;
    }
}
