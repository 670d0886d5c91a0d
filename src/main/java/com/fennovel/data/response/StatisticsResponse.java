/*
 * Pairs one Statistics object with an ErrorResp; the class holds the two references and performs
 * no checks, so either may be null when read.
 */
package com.fennovel.data.response;

import com.fennovel.data.model.ErrorResp;
import com.fennovel.data.model.Statistics;

public class StatisticsResponse {

    private ErrorResp Error;
    private Statistics Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    public Statistics getResponse() {
        return Response;
    }

    public void setResponse(Statistics response) {
        Response = response;
    }
}
