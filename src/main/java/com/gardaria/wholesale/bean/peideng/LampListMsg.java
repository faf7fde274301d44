package com.gardaria.wholesale.bean.peideng;

/**
 * Lamp-matching list response. Only its nested LampListData is referenced (onShowListener); no
 * caller reads fields of either yet, so they declare none.
 */
public class LampListMsg {

    /**
     * One lamp entry of the list.
     */
    public static class LampListData {
    }
}
