/*
 * Routes video control calls either to the one local video pipeline or to remote sinks kept in a
 * SinkHub map keyed by uid. A uid equal to localUid goes to the local pipeline; any other uid is
 * looked up under the hub's read lock, and the call is silently ignored if no sink is found.
 * addSink and removeSink take the write lock because they change the map. Rotation and mirror
 * settings are broadcast to existing sinks and also stored in the hub, so addSink can apply them
 * to sinks created later.
 */
package com.netease.nrtc.video2.engine;

import android.content.Context;

import com.netease.nrtc.engine.EngineConfig;
import com.netease.nrtc.rec.UidHolder;
import com.netease.nrtc.trace.OrcTrace;
import com.netease.nrtc.util.render.RenderContext;
import com.netease.nrtc.video2.SinkHub;
import com.netease.nrtc.video2.pipeline.LocalVideo;
import com.netease.nrtc.video2.pipeline.LocalVideoImpl;
import com.netease.nrtc.video2.pipeline.RemoteVideoSink;
import com.netease.nrtc.video2.pipeline.VideoSink;

import java.util.Collection;

public final class VideoEngine2 implements UidHolder {

    public LocalVideo engine = null;
    public SinkHub sinkHub = null;
    /**
     * Defaults to 0 and is read by the setSink* methods; setUid stores the uid here and passes it
     * to the local video.
     */
    public long localUid;
    /**
     * The local pipeline and the sink hub share the same context and callback.
     */
    public VideoEngine2(Context context, EngineConfig config, VideoEngineCallback callback) {
        engine = new LocalVideoImpl(context, config, callback);
        sinkHub = new SinkHub(context, callback);
        OrcTrace.info("VideoEngine2_J", "video engine 2 create");
    }

    @Override
    public final void setUid(long uid) {
        localUid = uid;
        engine.setUid(uid);
    }

    public final void start() {
        engine.setRunning(true);
    }

    public final void setSinkRotation(long uid, int rotationDegree) {
        if (uid == localUid) {
            // The local uid changes only display rotation; the capture rotation is set by
            // setRotation.
            engine.setDisplayRotation(rotationDegree);
        } else {
            SinkHub hub = sinkHub;
            try {
                // A read lock is enough here because the map itself is not changed; only the sink
                // that is found is updated.
                hub.lock.readLock().lock();
                VideoSink sink = (VideoSink) hub.sinks.get(uid);
                if (sink != null) {
                    sink.setDisplayRotation(rotationDegree);
                }
            } finally {
                hub.lock.readLock().unlock();
            }
        }
    }

    public final void stop() {
        engine.setRunning(false);
    }

    /**
     * Sets the local capture rotation and the rotation of every remote sink.
     */
    public final void setRotation(int rotationDegree) {
        engine.setRotation(rotationDegree);
        SinkHub hub = sinkHub;
        try {
            hub.lock.readLock().lock();
            for (VideoSink sink : (Collection<VideoSink>) hub.sinks.values()) {
                sink.setRotation(rotationDegree);
            }
            // The value is stored while the read lock is held, and addSink holds the write lock,
            // so a new sink is either already in the map and gets the broadcast, or is added later
            // and reads the stored value.
            hub.rotation.set(rotationDegree);
        } finally {
            hub.lock.readLock().unlock();
        }
    }

    /**
     * Only remote sinks are affected; the local pipeline's mirror is set through setLocalMirror.
     */
    public final void setMirror(boolean enable) {
        SinkHub hub = sinkHub;
        try {
            hub.lock.readLock().lock();
            for (VideoSink sink : (Collection<VideoSink>) hub.sinks.values()) {
                sink.setMirror(enable);
            }
            hub.mirror.set(enable);
        } finally {
            hub.lock.readLock().unlock();
        }
    }

    public final void setLocalMirror(boolean enable) {
        engine.setMirror(enable);
    }

    /**
     * Always turns display mirroring on; clearSinkMirror is the only way to turn it off.
     */
    public final void setSinkMirror(long uid) {
        if (uid == localUid) {
            engine.setDisplayMirror(true);
        } else {
            SinkHub hub = sinkHub;
            try {
                hub.lock.readLock().lock();
                VideoSink sink = (VideoSink) hub.sinks.get(uid);
                if (sink != null) {
                    sink.setDisplayMirror(true);
                }
            } finally {
                hub.lock.readLock().unlock();
            }
        }
    }

    public final void clearSinkMirror(long uid) {
        if (uid == localUid) {
            engine.setDisplayMirror(false);
        } else {
            SinkHub hub = sinkHub;
            try {
                hub.lock.readLock().lock();
                VideoSink sink = (VideoSink) hub.sinks.get(uid);
                if (sink != null) {
                    sink.setDisplayMirror(false);
                }
            } finally {
                hub.lock.readLock().unlock();
            }
        }
    }

    public final void setSinkScale(long uid, int scaleType) {
        if (uid == localUid) {
            engine.setScaleType(scaleType);
        } else {
            SinkHub hub = sinkHub;
            try {
                hub.lock.readLock().lock();
                VideoSink sink = (VideoSink) hub.sinks.get(uid);
                if (sink != null) {
                    sink.setScaleType(scaleType);
                }
            } finally {
                hub.lock.readLock().unlock();
            }
        }
    }

    /**
     * If the uid already has a sink, the call does nothing: the existing sink keeps its mode, and
     * no new sink is created.
     */
    public final void addSink(long uid, int mode) {
        SinkHub hub = sinkHub;
        try {
            hub.lock.writeLock().lock();
            if (!hub.sinks.containsKey(uid)) {
                Context context = hub.context;
                RenderContext renderContext = hub.renderContext;
                VideoEngineCallback callback = hub.callback;
                // Each new sink is built from the context, render context and callback held by the
                // hub.
                VideoSink sink = new RemoteVideoSink(context, renderContext, callback, uid, mode);
                hub.sinks.put(uid, sink);
                // new sinks pick up the current rotation and mirror state
                sink.setRotation(hub.rotation.get());
                sink.setMirror(hub.mirror.get());
            }
        } finally {
            hub.lock.writeLock().unlock();
        }
    }

    public final void removeSink(long uid) {
        SinkHub hub = sinkHub;
        try {
            hub.lock.writeLock().lock();
            // The sink is released while the write lock is held, so no reader can reach it during
            // release.
            VideoSink sink = (VideoSink) hub.sinks.remove(Long.valueOf(uid));
            if (sink != null) {
                sink.release();
            }
        } finally {
            hub.lock.writeLock().unlock();
        }
    }

    /**
     * Has no effect for a uid that has not yet been added with addSink.
     */
    public final void startSink(long uid) {
        SinkHub hub = sinkHub;
        try {
            hub.lock.readLock().lock();
            VideoSink sink = (VideoSink) hub.sinks.get(uid);
            if (sink != null) {
                sink.setRunning(true);
            }
        } finally {
            hub.lock.readLock().unlock();
        }
    }

    public final void stopSink(long uid) {
        SinkHub hub = sinkHub;
        try {
            hub.lock.readLock().lock();
            VideoSink sink = (VideoSink) hub.sinks.get(uid);
            if (sink != null) {
                sink.setRunning(false);
            }
        } finally {
            hub.lock.readLock().unlock();
        }
    }

    /**
     * true refreshes only the local pipeline, and false refreshes only the remote sinks.
     */
    public final void setStreaming(boolean enable) {
        if (enable) {
            engine.refresh();
        } else {
            SinkHub hub = sinkHub;
            try {
                hub.lock.readLock().lock();
                for (VideoSink sink : (Collection<VideoSink>) hub.sinks.values()) {
                    sink.refresh();
                }
            } finally {
                hub.lock.readLock().unlock();
            }
        }
    }

    /**
     * Only the local pipeline gets the frame rate; remote sinks are not affected.
     */
    public final void setFrameRate(int frameRate) {
        engine.setFrameRate(frameRate);
    }
}
