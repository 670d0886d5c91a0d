/*
 * Pairs one Plans object with an ErrorResp; PlansResp groups lists of Plans, while this class
 * carries just a single one.
 */
package com.fennovel.data.response;

import com.fennovel.data.model.ErrorResp;
import com.fennovel.data.model.Plans;

public class MealResponse {

    private ErrorResp Error;
    private Plans Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    public Plans getResponse() {
        return Response;
    }

    public void setResponse(Plans response) {
        Response = response;
    }
}
