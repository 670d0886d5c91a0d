/*
 * Holds a reply that pairs an error part with a single Customer in Response; both fields start
 * null, and each setter stores the object exactly as it was passed.
 */
package com.fennovel.data.response;

import com.fennovel.data.model.Customer;
import com.fennovel.data.model.ErrorResp;

public class TeamDetailsResponse {

    private ErrorResp Error;
    private Customer Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    public Customer getResponse() {
        return Response;
    }

    public void setResponse(Customer response) {
        Response = response;
    }
}
