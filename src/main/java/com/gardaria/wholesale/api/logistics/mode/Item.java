/*
 * Parcelable carrier choice holding id, name and phone strings. The public no-argument constructor
 * lets code fill the fields directly, while the Parcel constructor restores them in the order
 * writeToParcel writes them.
 */
package com.gardaria.wholesale.api.logistics.mode;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One logistics mode (carrier) choice: id, name and phone.
 */
public class Item implements Parcelable {
    public String Id;
    public String Name;
    public String Phone;

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getPhone() {
        return Phone;
    }

    /**
     * Leaves all three fields null until they are assigned.
     */
    public Item() {
    }

    /**
     * Field order must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeString(this.Name);
        dest.writeString(this.Phone);
    }

    /**
     * Reads Id, Name, then Phone; a null that was written comes back as null.
     */
    protected Item(Parcel in) {
        this.Id = in.readString();
        this.Name = in.readString();
        this.Phone = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Item> CREATOR = new Parcelable.Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel source) {
            return new Item(source);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}
