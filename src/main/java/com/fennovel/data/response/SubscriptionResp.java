/*
 * Nests a SubscriptionResponse payload under an ErrorResp; the class only stores and returns these
 * references, so anything inside the payload is reached through that object's own accessors.
 */
package com.fennovel.data.response;

import com.fennovel.data.model.ErrorResp;

public class SubscriptionResp {

    private ErrorResp Error;
    private SubscriptionResponse Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    public SubscriptionResponse getResponse() {
        return Response;
    }

    public void setResponse(SubscriptionResponse response) {
        Response = response;
    }
}
