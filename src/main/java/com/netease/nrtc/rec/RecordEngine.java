/*
 * Owns a native recording engine and shares its handle with two recorders. start initializes the
 * engine from a path, gives each non-null recorder the native handle, and begins a storage check
 * on the main thread. shutdown clears the recorders' handles and stops the check. It also
 * decrements the engine's reference count under the engine's lock and disposes the native engine
 * when the count reaches zero. Both methods lock on this object, and started makes each one act
 * only once per cycle.
 */
package com.netease.nrtc.rec;

import android.os.Handler;
import android.os.Looper;

import com.netease.nrtc.trace.OrcTrace;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RecordEngine {
    private boolean started = false;
    private RecEngineNative nativeEngine;
    private List recorders;
    StorageListener listener;
    private Runnable storageCheck;
    /**
     * Bound to the main looper, so StorageChecker always runs on the main thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Either recorder may be null; start and shutdown skip null entries.
     */
    public RecordEngine(StorageListener listener, Recorder first, Recorder second) {
        storageCheck = new StorageChecker(this);
        this.listener = listener;
        nativeEngine = new RecEngineNative();
        recorders = new ArrayList();
        recorders.add(first);
        recorders.add(second);
    }

    public interface StorageListener {
        void onLowSpace(long availableSize);
    }

    public final synchronized void shutdown() {
        OrcTrace.log("RecordEngine_J", "shutdown");
        if (started) {
            // 将录制器的引擎地址清零
            Iterator iterator = recorders.iterator();
            while (iterator.hasNext()) {
                Recorder recorder = (Recorder) iterator.next();
                if (recorder != null) {
                    recorder.setNativeRecEngine(0L);
                }
            }

            // 录制引擎 引用计数器 减一同步
            RecEngineNative engine = nativeEngine;
            try {
                // The count lives on the engine object and is changed only under its lock; the
                // engine is disposed only when this decrement reaches 0, and a negative count is
                // reset to 0.
                engine.lock.lock();
                if (--engine.refCount == 0) {
                    long currentTimeMillis = System.currentTimeMillis();
                    engine.dispose();
                    OrcTrace.flush();
                    engine.nativeRecEngine = 0L;
                    OrcTrace.log("RecEngineNative_J",
                            "dispose rec engine:" + (System.currentTimeMillis() - currentTimeMillis));
                } else if (engine.refCount < 0) {
                    engine.refCount = 0;
                }
            } finally {
                engine.lock.unlock();
            }
            // Removes the pending storage check, which would otherwise keep reposting itself every
            // second.
            handler.removeCallbacks(storageCheck); // 停止掉任务
            started = false;
            OrcTrace.log("RecordEngine_J", "shutdown  done");
        } else {
            OrcTrace.log("RecordEngine_J", "shutdown  no start");
        }
    }

    public final synchronized boolean start(String path) {
        boolean flag = false;
        OrcTrace.log("RecordEngine_J", "start");
        // Returns false when already started or when native init fails; recorders are attached
        // only after a successful init.
        if (!started && nativeEngine.init(path)) {
            Iterator iterator = recorders.iterator();

            while (iterator.hasNext()) {
                Recorder recorder = (Recorder) iterator.next();
                if (recorder != null) {
                    // recorder设置 native engine 引擎地址
                    recorder.setNativeRecEngine(nativeEngine.nativeRecEngine);
                }
            }
            // The first check runs at once on the main looper and then repeats itself.
            handler.post(storageCheck);
            started = true;
            flag = true;
        }
        return flag;
    }

    public final synchronized boolean isStarted() {
        return started;
    }
}
