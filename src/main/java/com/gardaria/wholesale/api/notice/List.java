/*
 * Describes one notice entry and lets it travel through a Parcel: sender id and name, title,
 * content, a Time object, system and read flags held as strings, and an id. writeToParcel writes
 * the eight fields in a fixed order. The protected constructor, used by CREATOR and by the
 * typed-list read in JsonNotice, reads them back in exactly that order. Swapping two String fields
 * would not be caught at compile time and would put values in the wrong fields, so both methods
 * must be edited together.
 */
package com.gardaria.wholesale.api.notice;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardaria.wholesale.api.Time;

public class List implements Parcelable {

    public String FromMemberId;
    public String Title;
    public String Content;
    public Time Time;
    /**
     * IsSystem and IsRead are kept as strings, not booleans, and are parcelled as strings, so
     * whatever text they hold is carried unchanged.
     */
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
        // Time is the only nested Parcelable in the entry; it sits fourth in the layout, between
        // Content and IsSystem.
        dest.writeParcelable(this.Time, flags);
        dest.writeString(this.IsSystem);
        dest.writeString(this.IsRead);
        dest.writeString(this.Id);
        dest.writeString(this.FromMemberName);
    }

    protected List(Parcel in) {
        this.FromMemberId = in.readString();
        this.Title = in.readString();
        this.Content = in.readString();
        this.Time = in.readParcelable(com.gardaria.wholesale.api.Time.class.getClassLoader());
        this.IsSystem = in.readString();
        this.IsRead = in.readString();
        this.Id = in.readString();
        this.FromMemberName = in.readString();
    }

    public static final Creator<List> CREATOR = new Creator<List>() {
        @Override
        public List createFromParcel(Parcel source) {
            return new List(source);
        }

        @Override
        public List[] newArray(int size) {
            // Parcel uses this when it needs an array of this type; the slots start out null.
            return new List[size];
        }
    };
}
