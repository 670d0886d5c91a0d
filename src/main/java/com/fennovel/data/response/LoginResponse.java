/*
 * Wraps a single Customer with an ErrorResp, the same field types as CustomerResponse, with each
 * value stored and returned by reference through its accessor pair.
 */
package com.fennovel.data.response;

import com.fennovel.data.model.Customer;
import com.fennovel.data.model.ErrorResp;

public class LoginResponse {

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
