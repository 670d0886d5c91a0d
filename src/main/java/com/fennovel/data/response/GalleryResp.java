/*
 * Nests a GalleryResponse payload under an ErrorResp and is Serializable, so serializing an
 * instance also requires the referenced GalleryResponse and ErrorResp objects to be serializable.
 */
package com.fennovel.data.response;

import com.fennovel.data.model.ErrorResp;

import java.io.Serializable;

public class GalleryResp implements Serializable {

    private ErrorResp Error;
    private GalleryResponse Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    public GalleryResponse getResponse() {
        return Response;
    }

    public void setResponse(GalleryResponse response) {
        Response = response;
    }
}
