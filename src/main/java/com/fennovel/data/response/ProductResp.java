/*
 * Nests a ProductResponse payload under an ErrorResp; the class only stores and returns these two
 * references, with no logic of its own.
 */
package com.fennovel.data.response;

import com.fennovel.data.model.ErrorResp;

public class ProductResp {

    private ErrorResp Error;
    private ProductResponse Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    public ProductResponse getResponse() {
        return Response;
    }

    public void setResponse(ProductResponse response) {
        Response = response;
    }
}
