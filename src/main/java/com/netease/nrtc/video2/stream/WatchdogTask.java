/*
 * Checks a VideoWorker's heartbeat: if its last alive time is more than 60 seconds old it reports
 * the worker dead and stops, otherwise it reposts itself 30 seconds later on the worker's handler,
 * so each timeout window gets about two checks; rescheduling stops once that handler is null.
 */
package com.netease.nrtc.video2.stream;

import android.os.SystemClock;

import com.netease.nrtc.trace.OrcTrace;

final class WatchdogTask implements Runnable {
    private VideoWorker owner;

    WatchdogTask(VideoWorker owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // No heartbeat from the worker for over a minute: treat it as dead
        if (SystemClock.elapsedRealtime() - this.owner.lastAliveTime.get() > 60000) {
            OrcTrace.info(this.owner.tag, this.owner.getId(), "worker died!");
            this.owner.onWorkerDied();
            return;
        }
        synchronized (this.owner.handlerLock) {
            if (this.owner.handler != null) {
                this.owner.handler.postDelayed(this, 30000);
            }
        }
    }
}
