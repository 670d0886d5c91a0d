/*
 * Holds an ErrorResp plus two independent ArrayList fields of Recharge, Response and data; nothing
 * links or copies between them, so a caller must read whichever one was actually filled, as the
 * other may stay null.
 */
package com.fennovel.data.response;

import com.fennovel.data.model.ErrorResp;
import com.fennovel.data.model.Recharge;

import java.util.ArrayList;

public class RechargeResponse {

    private ErrorResp Error;
    private ArrayList<Recharge> Response;
    private ArrayList<Recharge> data;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    public ArrayList<Recharge> getResponse() {
        return Response;
    }

    public void setResponse(ArrayList<Recharge> response) {
        Response = response;
    }

    public ArrayList<Recharge> getData() {
        return data;
    }

    public void setData(ArrayList<Recharge> data) {
        this.data = data;
    }
}
