// Stand-in for the Aliyun player SDK (com.aliyun.player, not served): only the members this app
// calls. A plain stand-in: there is no decoder or renderer here.
package com.aliyun.player;

import android.content.Context;
import android.view.Surface;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.source.VidAuth;
import com.aliyun.player.source.VidSts;

public class AliPlayerFactory {
    private AliPlayerFactory() {
    }

    public static AliPlayer createAliPlayer(Context context) {
        return new NoEnginePlayer();
    }

    /**
     * Keeps the source and listeners; prepare() reports through OnErrorListener (and the error
     * state) that no playback engine is in this build. Nothing is ever played or rendered.
     */
    private static final class NoEnginePlayer implements AliPlayer {
        private OnErrorListener errorListener;
        private OnStateChangedListener stateListener;
        private Object source;

        /**
         * These listeners are dropped here, so prepared, info, rendering-start, completion and
         * seek-complete callbacks never fire, unlike the SDK player.
         */
        @Override public void setOnPreparedListener(OnPreparedListener listener) { }
        @Override public void setOnInfoListener(OnInfoListener listener) { }
        @Override public void setOnRenderingStartListener(OnRenderingStartListener listener) { }
        @Override public void setOnCompletionListener(OnCompletionListener listener) { }
        @Override public void setOnSeekCompleteListener(OnSeekCompleteListener listener) { }

        @Override
        public void setOnErrorListener(OnErrorListener listener) {
            errorListener = listener;
        }

        @Override
        public void setOnStateChangedListener(OnStateChangedListener listener) {
            stateListener = listener;
        }

        @Override
        public void setDataSource(VidAuth source) {
            this.source = source;
            state(initalized);
        }

        @Override
        public void setDataSource(VidSts source) {
            this.source = source;
            state(initalized);
        }

        @Override public void setCacheConfig(CacheConfig config) { }
        @Override public void setSurface(Surface surface) { }
        @Override public void surfaceChanged() { }

        @Override
        public void prepare() {
            if (source == null) return;
            state(error);
            if (errorListener != null) {
                errorListener.onError(new ErrorInfo(ErrorCode.ERROR_UNKNOWN, "no video player engine in this build"));
            }
        }

        /**
         * start and pause do nothing and report no state change here, unlike the SDK.
         */
        @Override public void start() { }
        @Override public void pause() { }

        @Override
        public void stop() {
            if (source != null) state(stopped);
        }

        @Override
        public void release() {
            errorListener = null;
            stateListener = null;
            source = null;
        }

        @Override public void seekTo(long position) { }
        @Override public void setLoop(boolean loop) { }

        @Override
        public long getDuration() {
            // Always 0 here, since nothing is ever prepared; the SDK reports the media length.
            return 0;
        }

        private void state(int newState) {
            if (stateListener != null) stateListener.onStateChanged(newState);
        }
    }
}
