/*
 * Holds the single notice carried by JsonNoticeContent and makes it Parcelable. It has the same
 * eight fields as the notice List entry, and writeToParcel and the protected constructor both
 * handle them in the same order: FromMemberId, Title, Content, Time, IsSystem, IsRead, Id,
 * FromMemberName. Parcel data is positional and carries no field names, so any change to one of
 * the two methods must be mirrored in the other.
 */
package com.gardaria.wholesale.api.notice;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardaria.wholesale.api.Time;

public class data implements Parcelable {

    public String FromMemberId;
    public String Title;
    public String Content;
    /**
     * Time may be null; writeParcelable then writes a null marker, and the constructor gets null
     * back.
     */
    public Time Time;
    public String IsSystem;
    public String IsRead;
    public String Id;
    public String FromMemberName;

    public String getFromMemberId() {
        return FromMemberId;
    }

    public void setFromMemberId(String fromMemberId) {
        FromMemberId = fromMemberId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public com.gardaria.wholesale.api.Time getTime() {
        return Time;
    }

    public void setTime(com.gardaria.wholesale.api.Time time) {
        Time = time;
    }

    public String getIsSystem() {
        return IsSystem;
    }

    public void setIsSystem(String isSystem) {
        IsSystem = isSystem;
    }

    public String getIsRead() {
        return IsRead;
    }

    public void setIsRead(String isRead) {
        IsRead = isRead;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getFromMemberName() {
        return FromMemberName;
    }

    public void setFromMemberName(String fromMemberName) {
        FromMemberName = fromMemberName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.FromMemberId);
        dest.writeString(this.Title);
        dest.writeString(this.Content);
        // Time is written with its class name, so the constructor must pass a class loader that
        // can see Time, as it does.
        dest.writeParcelable(this.Time, flags);
        dest.writeString(this.IsSystem);
        dest.writeString(this.IsRead);
        dest.writeString(this.Id);
        dest.writeString(this.FromMemberName);
    }

    protected data(Parcel in) {
        this.FromMemberId = in.readString();
        this.Title = in.readString();
        this.Content = in.readString();
        this.Time = in.readParcelable(com.gardaria.wholesale.api.Time.class.getClassLoader());
        this.IsSystem = in.readString();
        this.IsRead = in.readString();
        this.Id = in.readString();
        this.FromMemberName = in.readString();
    }

    /**
     * CREATOR is the public static field Android looks up to rebuild data from a Parcel;
     * JsonNoticeContent reaches it indirectly through readParcelable.
     */
    public static final Creator<data> CREATOR = new Creator<data>() {
        @Override
        public data createFromParcel(Parcel source) {
            return new data(source);
        }

        @Override
        public data[] newArray(int size) {
            return new data[size];
        }
    };
}
