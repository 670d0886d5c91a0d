/*
 * Holds only an error part, which stays null until setError stores one.
 */
package com.fennovel.data.response;

import com.fennovel.data.model.ErrorResp;

public class TokenResponse {

    private ErrorResp Error;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }
}
