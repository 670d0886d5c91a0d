/*
 * Stores an ArrayList of Country objects and an ErrorResp, each behind a getter and setter pair
 * with no validation, so a null list is accepted and returned unchanged.
 */
package com.fennovel.data.response;

import com.fennovel.data.model.Country;
import com.fennovel.data.model.ErrorResp;

import java.util.ArrayList;

public class CountriesResponse {

    private ErrorResp Error;
    private ArrayList<Country> Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    public ArrayList<Country> getResponse() {
        return Response;
    }

    public void setResponse(ArrayList<Country> response) {
        Response = response;
    }
}
