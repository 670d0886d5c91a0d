/*
 * Carries an ArrayList of Customer objects beside an ErrorResp, so each element here has the same
 * type as the single payload of CustomerResponse and LoginResponse.
 */
package com.fennovel.data.response;

import com.fennovel.data.model.Customer;
import com.fennovel.data.model.ErrorResp;

import java.util.ArrayList;

public class GymReservationUsersResponse {

    private ErrorResp Error;
    private ArrayList<Customer> Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    public ArrayList<Customer> getResponse() {
        return Response;
    }

    public void setResponse(ArrayList<Customer> response) {
        Response = response;
    }
}
