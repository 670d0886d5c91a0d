/*
 * Wraps a NutritionGeneralResp payload with an ErrorResp; both references start null and are set
 * and read only through the getter and setter pairs.
 */
package com.fennovel.data.response;

import com.fennovel.data.model.ErrorResp;

public class NutritionGeneralResponse {

    private ErrorResp Error;
    private NutritionGeneralResp Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    public NutritionGeneralResp getResponse() {
        return Response;
    }

    public void setResponse(NutritionGeneralResp response) {
        Response = response;
    }
}
