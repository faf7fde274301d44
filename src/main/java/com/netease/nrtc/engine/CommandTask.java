/*
 * Handles one notification string received from peer uid, using state held by RtcNotifyManager. An
 * ack removes that uid from the target list of the pending retry entry with the same serial, and
 * removes the entry once no targets remain. Any other message with a non-negative serial is first
 * acked back to the sender through owner.dispatch and then applied. Sync messages update the
 * per-uid SyncStatus in owner.sentMessages, where each field has its own serial. The listener is
 * told only when a field receives its first value or its value changes. Unknown types are logged.
 */
package com.netease.nrtc.engine;

import com.netease.nrtc.trace.OrcTrace;

import java.util.ArrayList;
import java.util.List;

final class CommandTask implements Runnable {
    private RtcNotifyManager owner;
    private String data;
    private long uid;

    CommandTask(RtcNotifyManager owner, String data, long uid) {
        this.owner = owner;
        this.data = data;
        this.uid = uid;
    }

    @Override
    public final void run() {
        RtcNotifyManager.NotifyMessage message = RtcNotifyManager.parse(data);
        if (message.type == RtcNotifyManager.NotifyType.ACK.mTag) {
            // an ack removes the sender from the pending targets of that message
            RtcNotifyManager.RetryTimerTask pending = (RtcNotifyManager.RetryTimerTask) owner.retryTasks.get(message.serial);
            if (pending != null) {
                RtcNotifyManager.NotifyMessage acked = pending.message;
                acked.timestamps.remove(Long.valueOf(this.uid));
                // Once the last target has acked, the entry is removed, so RetryTask finds nothing
                // under this serial and stops resending.
                if (acked.timestamps.size() == 0) {
                    owner.retryTasks.remove(Long.valueOf(message.serial));
                }
            }
            return;
        }
        // A negative serial means the sender asked for no ack; the message is still applied below.
        if (message.serial >= 0) {
            RtcNotifyManager.NotifyMessage ack = new RtcNotifyManager.NotifyMessage();
            ack.type = RtcNotifyManager.NotifyType.ACK.mTag;
            ack.serial = message.serial;
            ack.broadcast = false;
            ack.retryCount = 0;
            ack.timeout = 0;
            // The ack targets only the sender: its timestamps list holds that one uid, and its
            // zero retryCount and timeout mean it is never resent.
            List<Long> targets = new ArrayList<>();
            targets.add(Long.valueOf(this.uid));
            ack.timestamps = targets;
            owner.dispatch(ack);
        }

        // A key-frame request is reported to the listener as onTimeout for the sender uid.
        if (message.type == RtcNotifyManager.NotifyType.REQ_VIDEO_KEY_FRAME.mTag) {
            if (owner.listener != null) {
                owner.listener.onTimeout(this.uid);
            }
        } else if (message.type == RtcNotifyManager.NotifyType.SYNC_AUDIO_MUTE.mTag) {
            RtcNotifyManager.SyncStatus sync = owner.sentMessages.get(this.uid);
            // A uid with no entry yet gets a fresh SyncStatus, which is stored only if the serial
            // check below passes.
            if (sync == null) {
                sync = new RtcNotifyManager.SyncStatus();
            }
            // Drops stale and repeated messages: with a stored muteSerial of 5, serials 4 and 5
            // are ignored and 6 is applied. A negative stored serial counts as no value yet and
            // always leads to a notification.
            if (message.serial > sync.muteSerial) {
                boolean notify = false;
                if (sync.muteSerial < 0 || (sync.muteSerial >= 0 && sync.mute != message.status.mute)) {
                    notify = true;
                }
                sync.muteSerial = message.serial;
                sync.mute = message.status.mute;
                owner.sentMessages.put(this.uid, sync);

                if (owner.listener != null && notify) {
                    owner.listener.onMuteChanged(this.uid, sync.mute.booleanValue());
                }
            }
        } else if (message.type == RtcNotifyManager.NotifyType.SYNC_VIDEO_CAMERA.mTag) {
            RtcNotifyManager.SyncStatus sync = owner.sentMessages.get(this.uid);
            if (sync == null) {
                sync = new RtcNotifyManager.SyncStatus();
            }
            // The camera field follows the same serial and notify rule as mute.
            if (message.serial > sync.cameraSerial) {
                boolean notify = false;
                if (sync.cameraSerial < 0 || (sync.cameraSerial >= 0 && sync.camera != message.status.camera)) {
                    notify = true;
                }
                sync.cameraSerial = message.serial;
                sync.camera = message.status.camera;
                owner.sentMessages.put(this.uid, sync);

                if (owner.listener != null && notify) {
                    owner.listener.onCameraChanged(this.uid, sync.camera);
                }
            }
        } else if (message.type == RtcNotifyManager.NotifyType.SYNC_MODE.mTag) {
            RtcNotifyManager.SyncStatus sync = owner.sentMessages.get(this.uid);
            if (sync == null) {
                sync = new RtcNotifyManager.SyncStatus();
            }
            // The mode field follows the same rule, and its value is passed to the listener as an
            // int.
            if (message.serial > sync.modeSerial) {
                boolean notify = false;
                if (sync.modeSerial < 0 || (sync.modeSerial >= 0 && sync.mode != message.status.mode)) {
                    notify = true;
                }
                sync.modeSerial = message.serial;
                sync.mode = message.status.mode;
                owner.sentMessages.put(this.uid, sync);

                if (owner.listener != null && notify) {
                    owner.listener.onModeChanged(this.uid, sync.mode.intValue());
                }
            }
        } else if (message.type == RtcNotifyManager.NotifyType.SYNC_RECORD.mTag) {
            RtcNotifyManager.SyncStatus sync = owner.sentMessages.get(this.uid);
            if (sync == null) {
                sync = new RtcNotifyManager.SyncStatus();
            }
            // The record field follows the same rule, and its value is passed to the listener as a
            // boolean.
            if (message.serial > sync.recordSerial) {
                boolean notify = false;
                if (sync.recordSerial < 0 || (sync.recordSerial >= 0 && sync.record != message.status.record)) {
                    notify = true;
                }
                sync.recordSerial = message.serial;
                sync.record = message.status.record;
                owner.sentMessages.put(this.uid, sync);

                if (owner.listener != null && notify) {
                    owner.listener.onRecordChanged(this.uid, sync.record.booleanValue());
                }
            }
        } else if (message.type == RtcNotifyManager.NotifyType.SYNC_ALL_STATUS.mTag) {
            RtcNotifyManager.SyncStatus sync = owner.sentMessages.get(this.uid);
            if (sync == null) {
                sync = new RtcNotifyManager.SyncStatus();
            }
            // Each non-null field is checked against its own serial, so one status message can
            // update some fields and skip others it has already seen newer values for.
            if (message.status.mode != null && message.serial > sync.modeSerial) {
                boolean notify = sync.modeSerial < 0 || (sync.modeSerial >= 0 && !sync.mode.equals(message.status.mode));
                sync.modeSerial = message.serial;
                sync.mode = message.status.mode;
                if (owner.listener != null && notify) {
                    owner.listener.onModeChanged(this.uid, sync.mode.intValue());
                }
            }
            if (message.status.camera != null && message.serial > sync.cameraSerial) {
                boolean notify = sync.cameraSerial < 0 || (sync.cameraSerial >= 0 && !sync.camera.equals(message.status.camera));
                sync.cameraSerial = message.serial;
                sync.camera = message.status.camera;
                if (owner.listener != null && notify) {
                    owner.listener.onCameraChanged(this.uid, sync.camera);
                }
            }
            if (message.status.mute != null && message.serial > sync.muteSerial) {
                boolean notify = sync.muteSerial < 0 || (sync.muteSerial >= 0 && !sync.mute.equals(message.status.mute));
                sync.muteSerial = message.serial;
                sync.mute = message.status.mute;
                if (owner.listener != null && notify) {
                    owner.listener.onMuteChanged(this.uid, sync.mute.booleanValue());
                }
            }
            if (message.status.record != null && message.serial > sync.recordSerial) {
                // Unlike the other fields, a first record value notifies only when it is true; a
                // first false is stored without a notification.
                boolean notify = (sync.recordSerial < 0 && message.status.record.booleanValue()) || (sync.recordSerial >= 0 && !sync.record.equals(message.status.record));
                sync.recordSerial = message.serial;
                sync.record = message.status.record;
                if (owner.listener != null && notify) {
                    owner.listener.onRecordChanged(this.uid, sync.record.booleanValue());
                }
            }
            // Stored once after all fields, so a fresh SyncStatus reaches the map even when only
            // some fields changed.
            owner.sentMessages.put(this.uid, sync);
        } else {
            // An unknown type is only logged, after any ack has already been sent for it.
            OrcTrace.warn("RtcNotifyManager_J", "unsupported command ->" + message.type);
        }
    }
}
