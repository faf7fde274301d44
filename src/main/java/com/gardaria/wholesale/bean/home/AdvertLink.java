/*
 * Gson-filled link bean whose getters return each field as parsed. No fallback between lilink and
 * link, or between liname and name, happens here, so a caller that wants the li* value first has
 * to check it itself.
 */
package com.gardaria.wholesale.bean.home;

/**
 * An advert / button link of the home and activity pages: liimglink is the picture, lilink or
 * link the target and liname or name its title (the li* pair wins when set). type picks the
 * brand page of a recommend-brand tab.
 */
public class AdvertLink {
    private String liname;
    private String liimglink;
    private String lilink;
    private String link;
    private String name;
    /**
     * type stays a raw string; any mapping from it to a brand page is done by the caller.
     */
    private String type;

    public String getLiname() {
        return liname;
    }

    public void setLiname(String liname) {
        this.liname = liname;
    }

    public String getLiimglink() {
        return liimglink;
    }

    public String getLilink() {
        return lilink;
    }

    public void setLilink(String lilink) {
        this.lilink = lilink;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public AdvertLink() {
    }
}
