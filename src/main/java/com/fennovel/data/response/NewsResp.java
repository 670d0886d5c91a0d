/*
 * Nests a NewsResponse payload, which has its own ErrorResp and data list, under an outer
 * ErrorResp, so an error can appear at either level.
 */
package com.fennovel.data.response;

import com.fennovel.data.model.ErrorResp;

import java.io.Serializable;

public class NewsResp implements Serializable {

    private ErrorResp Error;
    private NewsResponse Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    public NewsResponse getResponse() {
        return Response;
    }

    public void setResponse(NewsResponse response) {
        Response = response;
    }
}
