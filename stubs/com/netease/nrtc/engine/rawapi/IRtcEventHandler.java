// Stand-in for the NetEase SDK class com.netease.nrtc.engine.rawapi.IRtcEventHandler (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nrtc.engine.rawapi;

public interface IRtcEventHandler {
    void onJoinedChannel(int code, String videoFile, String audioFile);

    void onLeaveChannel();

    void onCallEstablished();

    void onUserJoined(long uid);

    void onUserLeave(long uid, int event);

    void onProtocolIncompatible(int status);

    void onDisconnectServer();

    void onNetworkQuality(long uid, int quality);

    void onConnectionTypeChanged(int netType);

    void onUserMuteAudio(long uid, boolean muted);

    void onUserMuteVideo(long uid, boolean muted);

    void onUserSwitchToAudio(long uid);

    void onUserSwitchToVideo(long uid);

    void onUserRecordStatusChange(long uid, boolean recording);

    void onRecordEnd(String[] files, int result);

    void onTakeSnapshotResult(long uid, boolean success, String file);

    void onVideoCapturerStarted(boolean success);

    void onVideoCapturerStopped();

    void onFirstVideoFrameAvailable(long uid);

    void onFirstVideoFrameRendered(long uid);

    void onVideoFrameResolutionChanged(long uid, int width, int height, int rotation);

    void onVideoFpsReported(long uid, int fps);

    void onDeviceEvent(int event, String desc);
}
