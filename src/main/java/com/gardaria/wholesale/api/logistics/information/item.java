/*
 * Plain record of one logistics company, read through getters; unlike the other beans here, it
 * does not implement Parcelable.
 */
package com.gardaria.wholesale.api.logistics.information;

/**
 * One logistics company entry of the member's consign list.
 */
public class item {
    public long Id;
    public String Name;
    public String Address;
    public String Phone;

    public long getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getAddress() {
        return Address;
    }

    public String getPhone() {
        return Phone;
    }
}
