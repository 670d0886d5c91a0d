/*
 * Holds a list of Comment objects next to an ErrorResp; the setter keeps the caller's ArrayList
 * reference directly, so later changes to that list are visible through getResponse.
 */
package com.fennovel.data.response;

import com.fennovel.data.model.Comment;
import com.fennovel.data.model.ErrorResp;

import java.util.ArrayList;

public class CommentResponse {

    private ErrorResp Error;
    private ArrayList<Comment> Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    public ArrayList<Comment> getResponse() {
        return Response;
    }

    public void setResponse(ArrayList<Comment> response) {
        Response = response;
    }
}
