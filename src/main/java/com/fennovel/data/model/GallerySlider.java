/*
 * Carries one gallery slide, an int id and an image string, with read-only getters, and lets it
 * cross Android components as a Parcel or be Java-serialized. Within this class, only the Parcel
 * constructor and Java deserialization set the fields.
 */
package com.fennovel.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class GallerySlider implements Parcelable, Serializable {
    private int id;
    private String image;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    protected GallerySlider(Parcel in) {
        id = in.readInt();
        image = in.readString();
    }

    public static final Creator<GallerySlider> CREATOR = new Creator<GallerySlider>() {
        @Override
        public GallerySlider createFromParcel(Parcel in) {
            return new GallerySlider(in);
        }

        @Override
        public GallerySlider[] newArray(int size) {
            return new GallerySlider[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must keep the constructor's read order, id first and then image; a mismatch misreads
        // every later field.
        dest.writeInt(id);
        dest.writeString(image);
    }
}
