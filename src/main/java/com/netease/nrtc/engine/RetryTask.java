/*
 * Runs when a message's retry timer fires. It removes the pending entry by serial; if that entry's
 * timeout count is still positive, it decrements the count and dispatches the message again, and
 * at zero it logs a timeout. A missing entry means the acks already removed it.
 */
package com.netease.nrtc.engine;

import com.netease.nrtc.trace.OrcTrace;

final class RetryTask implements Runnable {
    private RtcNotifyManager owner;
    private RtcNotifyManager.NotifyMessage command;

    RetryTask(RtcNotifyManager owner, RtcNotifyManager.NotifyMessage msg) {
        this.owner = owner;
        this.command = msg;
    }

    @Override
    public final void run() {
        RtcNotifyManager.RetryTimerTask retry = (RtcNotifyManager.RetryTimerTask) owner.retryTasks.remove(Long.valueOf(command.serial));
        if (retry != null) {
            if (retry.message.timeout > 0) {
                retry.message.timeout--;
                owner.dispatch(command);
            } else {
                OrcTrace.warn("RtcNotifyManager_J", "timeout -> { c:" + command.type + ", s:" + command.serial + ", u:" + (command.broadcast ? 0L : command.timestamps.get(0).longValue()) + " }");
            }
        }
    }
}
