/*
 * Holds an ErrorResp and an ArrayList of GallerySlider items and is Serializable; unlike the other
 * holders here, it names its payload data, exposed through getData and setData rather than
 * getResponse.
 */
package com.fennovel.data.response;

import com.fennovel.data.model.ErrorResp;
import com.fennovel.data.model.GallerySlider;

import java.io.Serializable;
import java.util.ArrayList;

public class NewsResponse implements Serializable {

    private ErrorResp Error;
    private ArrayList<GallerySlider> data;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    public ArrayList<GallerySlider> getData() {
        return data;
    }

    public void setData(ArrayList<GallerySlider> data) {
        this.data = data;
    }
}
