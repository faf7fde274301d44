/*
 * Holds a brand entry for coupons: a name, an id and an Image. It is parceled as Name, then Id,
 * then the Image through writeParcelable, so a null Image is kept as null.
 */
package com.gardaria.wholesale.api.dismantle.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardaria.wholesale.api.dismantle.Image;

public class BrandIds implements Parcelable {
    public String Name;
    public String Id;
    /**
     * The field has the same name as its type, so the getter, the setter and the class loader
     * lookup below spell the type out in full.
     */
    public Image Image;

    protected BrandIds(Parcel in) {
        Name = in.readString();
        Id = in.readString();
        // The Image class loader lets the nested Parcelable be rebuilt through Image.CREATOR.
        Image = in.readParcelable(com.gardaria.wholesale.api.dismantle.Image.class.getClassLoader());
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public com.gardaria.wholesale.api.dismantle.Image getImage() {
        return Image;
    }

    public void setImage(com.gardaria.wholesale.api.dismantle.Image image) {
        Image = image;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Name);
        dest.writeString(Id);
        dest.writeParcelable(Image, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BrandIds> CREATOR = new Creator<BrandIds>() {
        @Override
        public BrandIds createFromParcel(Parcel in) {
            return new BrandIds(in);
        }

        @Override
        public BrandIds[] newArray(int size) {
            return new BrandIds[size];
        }
    };
}
