/*
 * An abstract full-size overlay that shows or hides itself and switches the host activity's window
 * between fullscreen and forced non-fullscreen. LockHandler turns message 0 into show and message
 * 1 into hide. LockTimerTask sends message 0 from a Timer thread, so show runs on the handler's
 * thread rather than the timer's. Both show and hide cancel any hideTimer, so a pending timer
 * cannot fire after an explicit change.
 */
package com.netease.nrtc.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Registers itself as its own touch listener in every constructor.
 */
public abstract class ScreenLocker extends RelativeLayout implements View.OnTouchListener {
    private Activity activity;
    private Handler handler;
    Timer hideTimer;

    /**
     * Holds the view only through a WeakReference, so queued messages do not keep a detached view
     * alive; if the view is gone, the message is dropped.
     */
    static final class LockHandler extends Handler {
        private WeakReference owner;

        LockHandler(ScreenLocker lockView) {
            owner = new WeakReference(lockView);
        }

        public final void handleMessage(Message message) {
            ScreenLocker screenLocker = (ScreenLocker) owner.get();
            if (screenLocker == null) {
                return;
            }
            switch (message.what) {
                default:
                    super.handleMessage(message);
                    return;
                case 0:
                    screenLocker.show();
                    return;
                case 1:
                    screenLocker.hide();
                    return;
            }
        }
    }

    final class LockTimerTask extends TimerTask {
        private ScreenLocker locker;

        public final void run() {
            locker.handler.sendMessage(locker.handler.obtainMessage(0));
        }

        private LockTimerTask() {
            locker = ScreenLocker.this;
        }
    }

    public ScreenLocker(Context context) {
        super(context);
        // The no-argument Handler constructor binds to the creating thread's looper, so the view
        // should be built on a looper thread such as the UI thread.
        handler = new LockHandler(this);
        setOnTouchListener(this);
    }

    public ScreenLocker(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        handler = new LockHandler(this);
        setOnTouchListener(this);
    }

    public ScreenLocker(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        handler = new LockHandler(this);
        setOnTouchListener(this);
    }

    public final void show() {
        setVisibility(View.VISIBLE);
        // Without an activity, only the visibility changes.
        if (activity != null) {
            // 设置为全屏
            activity.getWindow().addFlags(1024);
            // 清除强制非全屏标志
            activity.getWindow().clearFlags(2048);
        }
        cancelTimer();
    }

    public final void hide() {
        setVisibility(View.GONE);
        if (activity != null) {
            activity.getWindow().addFlags(2048); // 窗口标志：强制一个窗口为非全屏模式 (FLAG_FORCE_NOT_FULLSCREEN)
            activity.getWindow().clearFlags(1024); // 取消全屏
        }
        cancelTimer();
    }

    /**
     * Cancels the timer, purges it and clears the field; calling it again does nothing.
     */
    void cancelTimer() {
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer.purge();
            hideTimer = null;
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }


}
