/*
 * Holds a reply made of an error part and two lists of Subscriptions, Response and data, and each
 * field stays null until its setter runs.
 */
package com.fennovel.data.response;

import com.fennovel.data.model.ErrorResp;
import com.fennovel.data.model.Subscriptions;

import java.util.ArrayList;

public class SubscriptionResponse {

    private ErrorResp Error;
    private ArrayList<Subscriptions> Response;

    /**
     * This list is independent of Response even though it has the same type, so setting one list
     * never changes the other.
     */
    private ArrayList<Subscriptions> data;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp Error) {
        this.Error = Error;
    }

    public ArrayList<Subscriptions> getResponse() {
        return Response;
    }

    public void setResponse(ArrayList<Subscriptions> Response) {
        this.Response = Response;
    }

    public ArrayList<Subscriptions> getData() {
        return data;
    }

    public void setData(ArrayList<Subscriptions> data) {
        this.data = data;
    }
}
