package com.netease.nrtc.engine;

/**
 * Reports the two fps values as given; skipped when no event handler is set.
 */
final class FpsReportTask implements Runnable {

    private RtcEngineImpl RtcEngineImpl;
    private long in;
    private int out;

    FpsReportTask(RtcEngineImpl RtcEngineImpl, long in, int out) {
        this.RtcEngineImpl = RtcEngineImpl;
        this.in = in;
        this.out = out;
    }

    public void run() {
        if (RtcEngineImpl.eventHandler != null) {
            RtcEngineImpl.eventHandler.onVideoFpsReported(in, out);
        }
    }
}
