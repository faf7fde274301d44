/*
 * Sends control notifications to other call members as JSON strings and checks that stateful ones
 * get through by retrying them. Callers use send and sendAck, which hand SendTask or CommandTask
 * objects to one single-thread executor, so queued work runs in the order it was submitted. The
 * public entry points lock on the manager and do nothing unless started is set; start sets it and
 * shutdown clears it, each after queuing its own task on the same executor. dispatch turns a
 * NotifyMessage into JSON with serialize and passes it to the listener. When the message has a
 * timeout, dispatch arms a RetryTimerTask, which later queues a RetryTask back on the executor.
 */
package com.netease.nrtc.engine;

import com.netease.nrtc.trace.OrcTrace;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public final class RtcNotifyManager {

    /**
     * May be null; dispatch then sends nothing, but it still arms the retry timer.
     */
    NotifyListener listener;
    /**
     * Read and written only inside the synchronized methods.
     */
    private boolean started = false;
    long serial = 0;

    /**
     * Armed RetryTimerTasks, keyed by message serial; a later message with the same serial
     * replaces the entry.
     */
    ConcurrentHashMap retryTasks = new ConcurrentHashMap();
    Timer timer;
    /**
     * Sync state keyed by serial; removeMessage drops an entry.
     */
    Map<Long, SyncStatus> sentMessages = new HashMap<>();

    /**
     * A single worker thread, so queued tasks never overlap and run in the order they were
     * submitted.
     */
    final Executor executor = Executors.newSingleThreadExecutor(new NotifyThreadFactory(this));

    /**
     * type holds a NotifyType tag, timeout is the retry delay in milliseconds given to
     * Timer.schedule, and timestamps holds target account ids, of which dispatch uses only the
     * first, and only when broadcast is false.
     */
    static final class NotifyMessage {
        public int type;
        public int timeout;
        public int retryCount;
        public boolean broadcast;
        public List<Long> timestamps;
        public long serial;
        public SyncStatus status;
    }

    /**
     * Runs on the Timer thread and only forwards the message to the executor, so retry handling
     * stays in line with the other queued tasks.
     */
    final class RetryTimerTask extends TimerTask {
        public NotifyMessage message;
        private RtcNotifyManager engine;

        public RetryTimerTask(NotifyMessage message) {
            engine = RtcNotifyManager.this;
            this.message = message;
        }

        @Override
        public final void run() {
            engine.executor.execute(new com.netease.nrtc.engine.RetryTask(engine, message));
        }
    }

    /**
     * The boxed fields stay null when not set; serialize leaves null fields out of an all-status
     * message, and parse fills only the fields its type carries.
     */
    public static final class SyncStatus {
        public Boolean mute;
        public Boolean camera;
        public Integer mode;
        public Boolean record;

        /**
         * Serials start at -1.
         */
        public long muteSerial = -1;
        public long cameraSerial = -1;
        public long modeSerial = -1;
        public long recordSerial = -1;

        public SyncStatus() {
        }

        public SyncStatus(boolean mute, boolean camera, int mode, boolean record) {
            this.mode = mode;
            this.mute = mute;
            this.camera = camera;
            this.record = record;
        }
    }

    /**
     * onSend receives the serialized JSON and the target account id, which is 0 for a broadcast.
     */
    public interface NotifyListener {
        void onSend(String notification, long accountId);

        void onTimeout(long accountId);

        void onMuteChanged(long accountId, boolean mute);

        void onCameraChanged(long accountId, boolean camera);

        void onModeChanged(long accountId, int newMode);

        void onRecordChanged(long accountId, boolean newRecord);
    }

    public RtcNotifyManager(NotifyListener listener) {
        this.listener = listener;
    }

    /**
     * Arguments are the wire tag written as "c", the retry timeout in milliseconds, the retry
     * count, whether the message is broadcast, and whether it carries state; a timeout of 0 means
     * dispatch arms no retry.
     */
    public enum NotifyType {
        REQ_VIDEO_KEY_FRAME(1, 0, 0, false, false),
        SYNC_AUDIO_MUTE(2, 300, 5, true, true),
        SYNC_VIDEO_CAMERA(3, 300, 10, true, true),
        SYNC_MODE(4, 300, 10, true, true),
        SYNC_RECORD(5, 300, 10, true, true),
        SYNC_ALL_STATUS(10, 300, 10, false, true),
        ACK(100, 0, 0, false, false);

        public int mTag;

        public int mTimeout;

        public int mRetry;

        public boolean mBroadcast;

        public boolean mStateful;

        NotifyType(int tag, int timeout, int retry, boolean broadcast, boolean stateful) {
            mTag = tag;
            mTimeout = timeout;
            mRetry = retry;
            mBroadcast = broadcast;
            mStateful = stateful;
        }
    }

    // 将数据messages解析到NotifyMessage 解析失败 message为空
    final static NotifyMessage parse(String messages) {
        // Reads {"c":tag,"v":{...}}. If parsing fails, the fields keep their defaults: type 0,
        // serial 0, status null.
        NotifyMessage message = new NotifyMessage();
        try {
            JSONObject object = new JSONObject(messages);
            int c = object.getInt("c");
            message.type = c;
            if (!object.isNull("v")) {
                long senderServiceId;
                SyncStatus status = new SyncStatus();
                JSONObject v = object.getJSONObject("v");
                // A missing serial becomes 0, so such messages all share serial 0.
                if (v.isNull("serial")) {
                    // serial不存在
                    senderServiceId = 0;
                } else {
                    senderServiceId = v.getLong("serial");
                }
                // For a single-field type, a missing field throws JSONException, which the outer
                // catch handles; type is already set, but serial stays 0 and status stays null.
                // Example: {"c":2,"v":{"serial":7,"mute":true}} yields type 2, serial 7, mute
                // true.
                if (c == NotifyType.SYNC_AUDIO_MUTE.mTag) {
                    status.mute = v.getBoolean("mute");
                }
                if (c == NotifyType.SYNC_VIDEO_CAMERA.mTag) {
                    status.camera = v.getBoolean("camera");
                }
                if (c == NotifyType.SYNC_MODE.mTag) {
                    status.mode = v.getInt("mode");
                }
                if (c == NotifyType.SYNC_RECORD.mTag) {
                    status.record = v.getBoolean("record");
                }
                // Each field is read in its own try, so an all-status message that lacks "camera"
                // still keeps mute, mode and record, and camera stays null.
                if (c == NotifyType.SYNC_ALL_STATUS.mTag) {
                    try {
                        status.mute = v.getBoolean("mute");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        status.camera = v.getBoolean("camera");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        status.mode = v.getInt("mode");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        status.record = v.getBoolean("record");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                message.serial = senderServiceId;
                message.status = status;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return message;
    }

    // 将NotifyMessage序列化成字符串
    private final static String serialize(NotifyMessage message) {
        // Builds the inverse of parse's format; the result is null if building the JSON fails.
        try {
            JSONObject object = new JSONObject();
            object.put("c", message.type);
            JSONObject v = new JSONObject();
            // serial is written for every type, including those without status.
            v.put("serial", message.serial);
            if (message.type == NotifyType.SYNC_AUDIO_MUTE.mTag) {
                v.put("mute", message.status.mute);
            }
            if (message.type == NotifyType.SYNC_VIDEO_CAMERA.mTag) {
                v.put("camera", message.status.camera);
            }
            if (message.type == NotifyType.SYNC_MODE.mTag) {
                v.put("mode", message.status.mode);
            }
            if (message.type == NotifyType.SYNC_RECORD.mTag) {
                v.put("record", message.status.record);
            }
            // Only the non-null fields are written, which parse's per-field reads accept.
            if (message.type == NotifyType.SYNC_ALL_STATUS.mTag) {
                if (message.status.mute != null) {
                    v.put("mute", message.status.mute);
                }
                if (message.status.camera != null) {
                    v.put("camera", message.status.camera);
                }
                if (message.status.mode != null) {
                    v.put("mode", message.status.mode);
                }
                if (message.status.record != null) {
                    v.put("record", message.status.record);
                }
            }
            object.put("v", v);
            return object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    // type:信息类型 storage:信息 accountId对接方账号(uid)
    public final synchronized int send(NotifyType type, SyncStatus storage, List accountId) {
        // Returns -1 if type is null, the account list is empty, or the manager is not started;
        // otherwise it returns 0 after queuing, before anything is sent.
        if ((type == null) || (accountId.size() == 0) || !started) {
            return -1;
        } else {
            executor.execute(new SendTask(this, type, accountId, storage));
            return 0;
        }
    }

    public final synchronized int sendAck(String messages, long accountId) {
        // Acks are refused with -1 until start has run; otherwise the ack string and account are
        // queued as a CommandTask.
        if (!started) {
            return -1;
        } else {
            executor.execute(new CommandTask(this, messages, accountId));
            return 0;
        }
    }

    public final synchronized void start() {
        OrcTrace.log("RtcNotifyManager_J", "start");
        // A repeated start is ignored, so StartTask is queued only once per started period.
        if (!started) {
            executor.execute(new StartTask(this));
            started = true;
        }
    }

    public final synchronized void removeMessage(long senderServiceId) {
        // Ignored while the manager is stopped.
        if (started) {
            sentMessages.remove(senderServiceId);
        }
    }

    // 通知监听者发送消息，需要时安排超时重试
    void dispatch(NotifyMessage message) {
        if (listener != null) {
            // Example: with broadcast false and timestamps [42, 57], onSend gets account 42; with
            // broadcast true it gets 0.
            listener.onSend(serialize(message),
                    message.broadcast ? 0 : ((Long) message.timestamps.get(0)).longValue());
        }
        // Only messages with a positive timeout get a retry timer; the tag table gives 0 to key
        // frame requests and acks.
        if (message.timeout > 0) {
            try {
                RetryTimerTask task = new RetryTimerTask(message);
                // timer must already exist here; any exception from scheduling is caught and
                // printed, and the task is then not recorded.
                timer.schedule(task, message.timeout);
                retryTasks.put(message.serial, task);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final synchronized void shutdown() {
        OrcTrace.log("RtcNotifyManager_J", "shutdown start");
        if (started) {
            executor.execute(new ShutdownTask(this));
            // Cleared right away, so send and sendAck return -1 even while ShutdownTask is still
            // waiting in the queue; the "done" log means queued, not finished.
            started = false;
            OrcTrace.log("RtcNotifyManager_J", "shutdown done");
        } else {
            OrcTrace.log("RtcNotifyManager_J", "shutdown no start");
        }
    }
}
