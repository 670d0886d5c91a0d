/*
 * Wraps a single Customer with an ErrorResp; LoginResponse has the same two field types, but the
 * classes are separate and not interchangeable in Java.
 */
package com.fennovel.data.response;

import com.fennovel.data.model.Customer;
import com.fennovel.data.model.ErrorResp;

public class CustomerResponse {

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
