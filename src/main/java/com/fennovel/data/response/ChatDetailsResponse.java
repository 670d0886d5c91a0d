/*
 * Pairs an ErrorResp with a ChatDetailsResp2 payload, so the is_block value and the messages are
 * reached through getResponse() and then that object's own getters.
 */
package com.fennovel.data.response;

import com.fennovel.data.model.ErrorResp;

public class ChatDetailsResponse {

    private ErrorResp Error;
    private ChatDetailsResp2 Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    public ChatDetailsResp2 getResponse() {
        return Response;
    }

    public void setResponse(ChatDetailsResp2 response) {
        Response = response;
    }
}
