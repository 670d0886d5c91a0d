/*
 * Pairs one PlansItems object with an ErrorResp; EatsResponse carries the list form of the same
 * payload type, while this class holds just a single item.
 */
package com.fennovel.data.response;

import com.fennovel.data.model.ErrorResp;
import com.fennovel.data.model.PlansItems;

public class EatResponse {

    private ErrorResp Error;
    private PlansItems Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    public PlansItems getResponse() {
        return Response;
    }

    public void setResponse(PlansItems response) {
        Response = response;
    }
}
