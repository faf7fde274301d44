/*
 * Debounces keyword input: each optionSearch call stores the keyword and reschedules one shared
 * Runnable on the Handler, so only the last keyword of a burst reaches the listener.
 */
package com.gardaria.wholesale.utils.tools;

import android.os.Handler;
import android.os.Looper;

/**
 * 输入联想的防抖：连续输入时只在停顿 DELAY 毫秒后把最后一次的关键字交给 listener，
 * 回调运行在构造时传入的 Looper 上
 */
public class OptionSearch {

    private static final long DELAY = 500;

    private final Handler handler;
    private IFinishListener listener;
    private String keyword;

    private final Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            // If no listener is set when the delay runs out, that keyword is dropped.
            if (listener != null) {
                listener.getKeyword(keyword);
            }
        }
    };

    public OptionSearch(Looper looper) {
        handler = new Handler(looper);
    }

    public void setListener(IFinishListener listener) {
        this.listener = listener;
    }

    public void optionSearch(String keyword) {
        this.keyword = keyword;
        // Removing the pending run before posting restarts the delay: calls at 0, 200 and 400 ms
        // produce one callback at 900 ms, carrying the third keyword.
        handler.removeCallbacks(searchRunnable);
        handler.postDelayed(searchRunnable, DELAY);
    }

    public interface IFinishListener {
        void getKeyword(String keyword);
    }
}
