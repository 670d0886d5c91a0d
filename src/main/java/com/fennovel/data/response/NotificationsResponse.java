/*
 * Pairs an ErrorResp with a NotificationsResp payload object reached through getResponse; the
 * class adds nothing beyond storing and returning these two references.
 */
package com.fennovel.data.response;

import com.fennovel.data.model.ErrorResp;

public class NotificationsResponse {

    private ErrorResp Error;
    private NotificationsResp Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    public NotificationsResp getResponse() {
        return Response;
    }

    public void setResponse(NotificationsResp response) {
        Response = response;
    }
}
