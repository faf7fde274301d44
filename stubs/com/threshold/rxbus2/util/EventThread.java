// Stand-in for RxBus2 (com.threshold:rxbus2, not served): only the members this app calls.
package com.threshold.rxbus2.util;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The thread an @RxSubscribe method is called on. */
public enum EventThread {
    MAIN, IO, NEW, COMPUTATION, SINGLE, TRAMPOLINE;

    public static Scheduler getScheduler(EventThread thread) {
        switch (thread) {
            case IO: return Schedulers.io();
            case NEW: return Schedulers.newThread();
            case COMPUTATION: return Schedulers.computation();
            case SINGLE: return Schedulers.single();
            case TRAMPOLINE: return Schedulers.trampoline();
            default: return AndroidSchedulers.mainThread();
        }
    }
}
