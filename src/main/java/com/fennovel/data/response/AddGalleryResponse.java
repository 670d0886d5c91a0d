/*
 * Wraps one Gallery together with an ErrorResp; the two fields are independent, start out null,
 * and are only read and replaced through the plain accessors below.
 */
package com.fennovel.data.response;

import com.fennovel.data.model.ErrorResp;
import com.fennovel.data.model.Gallery;

public class AddGalleryResponse {

    private ErrorResp Error;
    private Gallery Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    public Gallery getResponse() {
        return Response;
    }

    public void setResponse(Gallery response) {
        Response = response;
    }
}
