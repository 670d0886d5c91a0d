/*
 * Pairs an ErrorResp with one Chat object; unlike ChatResponse, the payload here is a single Chat
 * rather than a list, and both fields begin null.
 */
package com.fennovel.data.response;

import com.fennovel.data.model.Chat;
import com.fennovel.data.model.ErrorResp;

public class ChatSendResponse {

    private ErrorResp Error;
    private Chat Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    public Chat getResponse() {
        return Response;
    }

    public void setResponse(Chat response) {
        Response = response;
    }
}
