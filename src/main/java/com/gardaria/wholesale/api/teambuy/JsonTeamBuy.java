/*
 * Parcelable wrapper that pairs a message code string with one team-buy data record, so the pair
 * can be passed between Android components inside a Parcel. The Parcel constructor reads the
 * fields in the same order writeToParcel writes them, and CREATOR is the hook the platform uses to
 * rebuild an instance.
 */
package com.gardaria.wholesale.api.teambuy;

import android.os.Parcel;
import android.os.Parcelable;

public class JsonTeamBuy implements Parcelable {
    public String msgcode;
    public data data;

    protected JsonTeamBuy(Parcel in) {
        msgcode = in.readString();
        // A record written as null comes back as null here; the class loader is what lets the
        // platform locate data's CREATOR.
        data = in.readParcelable(com.gardaria.wholesale.api.teambuy.data.class.getClassLoader());
    }

    public String getMsgcode() {
        return msgcode;
    }

    public void setMsgcode(String msgcode) {
        this.msgcode = msgcode;
    }

    public com.gardaria.wholesale.api.teambuy.data getData() {
        return data;
    }

    public void setData(com.gardaria.wholesale.api.teambuy.data data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msgcode);
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<JsonTeamBuy> CREATOR = new Creator<JsonTeamBuy>() {
        @Override
        public JsonTeamBuy createFromParcel(Parcel in) {
            return new JsonTeamBuy(in);
        }

        @Override
        public JsonTeamBuy[] newArray(int size) {
            return new JsonTeamBuy[size];
        }
    };
}
