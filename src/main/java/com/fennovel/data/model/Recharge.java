/*
 * Holds one recharge record with its id, name, image, points and price. It is Parcelable, not
 * Serializable, so it moves between Android components as a Parcel.
 */
package com.fennovel.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Recharge implements Parcelable {
    private int id;
    private String image;
    private String name;
    private String points;
    private String price;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getPoints() {
        return points;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Reads fields in the same order writeToParcel writes them: id, image, name, points, price. If
     * either side changes order without the other, every later field is misread.
     */
    protected Recharge(Parcel in) {
        id = in.readInt();
        image = in.readString();
        name = in.readString();
        points = in.readString();
        price = in.readString();
    }

    /**
     * Android finds this factory through the field name CREATOR when it rebuilds a Recharge from a
     * Parcel. newArray gives the typed array used for parcelled lists.
     */
    public static final Creator<Recharge> CREATOR = new Creator<Recharge>() {
        @Override
        public Recharge createFromParcel(Parcel in) {
            return new Recharge(in);
        }

        @Override
        public Recharge[] newArray(int size) {
            return new Recharge[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(image);
        dest.writeString(name);
        dest.writeString(points);
        dest.writeString(price);
    }
}
