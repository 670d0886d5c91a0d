/*
 * Holds an ArrayList of Chat objects beside an ErrorResp; getResponse returns the stored list
 * itself, which is null rather than empty until setResponse has been called.
 */
package com.fennovel.data.response;

import com.fennovel.data.model.Chat;
import com.fennovel.data.model.ErrorResp;

import java.util.ArrayList;

public class ChatResponse {

    private ErrorResp Error;
    private ArrayList<Chat> Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    public ArrayList<Chat> getResponse() {
        return Response;
    }

    public void setResponse(ArrayList<Chat> response) {
        Response = response;
    }
}
