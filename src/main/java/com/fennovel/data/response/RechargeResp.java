/*
 * Nests a RechargeResponse, which carries its own ErrorResp and two Recharge lists, under an outer
 * ErrorResp, so an error may be set at either level.
 */
package com.fennovel.data.response;

import com.fennovel.data.model.ErrorResp;

public class RechargeResp {

    private ErrorResp Error;
    private RechargeResponse Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    public RechargeResponse getResponse() {
        return Response;
    }

    public void setResponse(RechargeResponse response) {
        Response = response;
    }
}
