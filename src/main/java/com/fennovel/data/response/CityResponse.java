/*
 * Keeps an ArrayList of City entries and an ErrorResp in separate fields; nothing ties them
 * together, so a caller may see both set, both null, or either one alone.
 */
package com.fennovel.data.response;

import com.fennovel.data.model.City;
import com.fennovel.data.model.ErrorResp;

import java.util.ArrayList;

public class CityResponse {

    private ErrorResp Error;
    private ArrayList<City> Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    public ArrayList<City> getResponse() {
        return Response;
    }

    public void setResponse(ArrayList<City> response) {
        Response = response;
    }
}
