/*
 * Abstract adapter that gives both OnGlideShowListener callbacks empty bodies, so a subclass
 * overrides only the one it needs.
 */
package com.gardaria.wholesale.listener;

/**
 * Glide简化类
 */
public abstract class OnGlideShowSimpleListener implements OnGlideShowListener {
    @Override
    public void onSuccess() {

    }

    @Override
    public void onFail() {

    }
}
