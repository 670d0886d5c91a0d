/*
 * Wraps a single Setting with an ErrorResp, whereas GymResponse carries a list of Setting; here
 * only one object is stored and returned.
 */
package com.fennovel.data.response;

import com.fennovel.data.model.ErrorResp;
import com.fennovel.data.model.Setting;

public class SettingsResponse {

    private ErrorResp Error;
    private Setting Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    public Setting getResponse() {
        return Response;
    }

    public void setResponse(Setting response) {
        Response = response;
    }
}
