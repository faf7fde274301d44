/*
 * Abstract click handler whose isDoubleClick reports whether a call came within 500 ms of the
 * previous call.
 */
package com.gardaria.wholesale.listener;

import android.view.View;

/**
 *
 * 点击监听
 */

public abstract class OnClickListener implements View.OnClickListener{

    private long lastClickTime = 0;// 上次点击的时间
    private final int SPACE_TIME = 500;// 时间间隔

    public boolean isDoubleClick(){
        long currentTime = System.currentTimeMillis();

        // The comparison is inclusive and starts from 0, so the first call is false; calls at 1000
        // and then 1400 ms give 400 ≤ 500, which is true.
        boolean isDoubleClick = (currentTime-lastClickTime<=SPACE_TIME); // 判断是否双击

        this.lastClickTime = currentTime;
        return isDoubleClick;
    }
}
