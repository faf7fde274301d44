/*
 * Parcelable record for one team-buy offer: start and finish Time values, Number, the offer, goods
 * and goods-series ids, a list of Level tiers and a list of TeamBuyHelp strings. A Parcel stores
 * only values, not field names, so the Parcel constructor and writeToParcel must stay in lockstep,
 * field by field. The getLevel and setLevel pair reads and writes the Level_2 list.
 */
package com.gardaria.wholesale.api.teambuy;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardaria.wholesale.api.Time;

import java.util.ArrayList;

public class data implements Parcelable {
    public Time TimeStart;
    public Time TimeFinish;
    public String Number;
    public String Id;
    public String GoodsId;
    public String GoodsSeriesId;
    public ArrayList<Level> Level_2;
    public ArrayList<String> TeamBuyHelp;

    protected data(Parcel in) {
        TimeStart = in.readParcelable(Time.class.getClassLoader());
        TimeFinish = in.readParcelable(Time.class.getClassLoader());
        Number = in.readString();
        Id = in.readString();
        GoodsId = in.readString();
        GoodsSeriesId = in.readString();
        // Each tier is rebuilt through Level.CREATOR; a list written as null comes back as null,
        // and an empty list comes back as an empty ArrayList.
        Level_2 = in.createTypedArrayList(Level.CREATOR);
        TeamBuyHelp = in.createStringArrayList();
    }

    public static final Creator<data> CREATOR = new Creator<data>() {
        @Override
        public data createFromParcel(Parcel in) {
            return new data(in);
        }

        @Override
        public data[] newArray(int size) {
            return new data[size];
        }
    };

    public Time getTimeStart() {
        return TimeStart;
    }

    public void setTimeStart(Time timeStart) {
        TimeStart = timeStart;
    }

    public Time getTimeFinish() {
        return TimeFinish;
    }

    public void setTimeFinish(Time timeFinish) {
        TimeFinish = timeFinish;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(String goodsId) {
        GoodsId = goodsId;
    }

    public String getGoodsSeriesId() {
        return GoodsSeriesId;
    }

    public void setGoodsSeriesId(String goodsSeriesId) {
        GoodsSeriesId = goodsSeriesId;
    }

    /**
     * The accessor names drop the _2 suffix; they hand back the live list, so a caller that
     * modifies it changes this record.
     */
    public ArrayList<Level> getLevel() {
        return Level_2;
    }

    public void setLevel(ArrayList<Level> level) {
        Level_2 = level;
    }

    public ArrayList<String> getTeamBuyHelp() {
        return TeamBuyHelp;
    }

    public void setTeamBuyHelp(ArrayList<String> teamBuyHelp) {
        TeamBuyHelp = teamBuyHelp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(TimeStart, flags);
        dest.writeParcelable(TimeFinish, flags);
        dest.writeString(Number);
        dest.writeString(Id);
        dest.writeString(GoodsId);
        dest.writeString(GoodsSeriesId);
        // writeTypedList stores no class name per element, so the reader has to name
        // Level.CREATOR, as the constructor does.
        dest.writeTypedList(Level_2);
        dest.writeStringList(TeamBuyHelp);
    }
}
