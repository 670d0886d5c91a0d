/*
 * Wraps one Gallery and an ErrorResp with exactly the same shape as AddGalleryResponse; the two
 * types carry identical fields but are distinct classes.
 */
package com.fennovel.data.response;

import com.fennovel.data.model.ErrorResp;
import com.fennovel.data.model.Gallery;

public class GalleryDetailsResponse {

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
