/*
 * Holds seven string values for one entry of JsonIndex's list and passes them between Android
 * components as a Parcelable. The protected constructor, used by CREATOR, reads the strings in
 * exactly the order writeToParcel writes them, Name through Type. Because all seven share one
 * type, a mismatch would not fail; it would silently shift values into the wrong fields.
 */
package com.gardaria.wholesale.api.indexlist;

import android.os.Parcel;
import android.os.Parcelable;

public class List implements Parcelable {

    public String Name;
    public String Value;
    public String Image;
    public String Search;
    public String Url;
    public String Message;
    public String Type;

    /**
     * Null strings survive the round trip, since Parcel writes and reads a null marker for them.
     */
    protected List(Parcel in) {
        Name = in.readString();
        Value = in.readString();
        Image = in.readString();
        Search = in.readString();
        Url = in.readString();
        Message = in.readString();
        Type = in.readString();
    }

    public static final Creator<List> CREATOR = new Creator<List>() {
        @Override
        public List createFromParcel(Parcel in) {
            return new List(in);
        }

        @Override
        public List[] newArray(int size) {
            return new List[size];
        }
    };

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String Image) {
        this.Image = Image;
    }

    public String getSearch() {
        return Search;
    }

    public void setSearch(String Search) {
        this.Search = Search;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A new field must go in at the same position here and in the constructor, or every field
     * after it is read from the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Name);
        dest.writeString(Value);
        dest.writeString(Image);
        dest.writeString(Search);
        dest.writeString(Url);
        dest.writeString(Message);
        dest.writeString(Type);
    }
}
