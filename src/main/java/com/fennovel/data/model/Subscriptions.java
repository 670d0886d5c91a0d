/*
 * Holds one subscription with its name, description, image, duration and price. It is Parcelable,
 * so it moves between Android components as a Parcel rather than through Java serialization.
 */
package com.fennovel.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Subscriptions implements Parcelable {
    private String desc;
    private String duration;
    private int id;
    private String image;
    private String name;
    private String price;

    public String getDesc() {
        return desc;
    }

    public String getDuration() {
        return duration;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Reads in the same order writeToParcel writes: desc, duration, id, image, name, price. The
     * int sits third, so reordering either side alone makes every later field read the wrong
     * value.
     */
    protected Subscriptions(Parcel in) {
        desc = in.readString();
        duration = in.readString();
        id = in.readInt();
        image = in.readString();
        name = in.readString();
        price = in.readString();
    }

    /**
     * Android looks up this factory by the field name CREATOR. It builds one Subscriptions per
     * Parcel and gives typed arrays for parcelled lists.
     */
    public static final Creator<Subscriptions> CREATOR = new Creator<Subscriptions>() {
        @Override
        public Subscriptions createFromParcel(Parcel in) {
            return new Subscriptions(in);
        }

        @Override
        public Subscriptions[] newArray(int size) {
            return new Subscriptions[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all six fields; this order must stay matched with the Parcel constructor above.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(desc);
        dest.writeString(duration);
        dest.writeInt(id);
        dest.writeString(image);
        dest.writeString(name);
        dest.writeString(price);
    }
}
