// Stand-in for the NetEase SDK class com.netease.nrtc.engine.rawapi.IRtcEngine (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it (no build info either: the version getters return nothing).
package com.netease.nrtc.engine.rawapi;

/**
 * The build-info getters give null here, and versionCode gives 0, where the SDK reports the
 * details of its own build; the channel, media, recording and parameter methods are abstract and
 * left to a subclass.
 */
public abstract class IRtcEngine {

    public static String versionName() {
        return null;
    }

    public static int versionCode() {
        return 0;
    }

    public static String buildRevision() {
        return null;
    }

    public static String buildBranch() {
        return null;
    }

    public static String buildDate() {
        return null;
    }

    public static String serverEnv() {
        return null;
    }

    public static String buildHost() {
        return null;
    }

    public static String buildType() {
        return null;
    }

    public abstract boolean joinChannel(RtcConfig config);

    public abstract void leaveChannel();

    public abstract void dispose();

    public abstract boolean setRole(int role);

    public abstract int getRole();

    public abstract int getRtcMode();

    public abstract RtcStatistic getStatistic();

    public abstract boolean switchToAudioMode();

    public abstract boolean switchToVideoMode();

    public abstract boolean hasMultipleCameras();

    public abstract boolean frontCameraIsUsing();

    public abstract void switchCamera();

    public abstract void setupVideoCanvas(RtcVideoCanvasConfig config);

    public abstract boolean muteLocalAudioStream(boolean mute);

    public abstract boolean muteLocalVideoStream(boolean mute);

    public abstract void muteRemoteAudioStream(long uid, boolean mute);

    public abstract boolean muteRemoteVideoStream(long uid, boolean mute);

    public abstract boolean localAudioStreamMuted();

    public abstract boolean localVideoStreamMuted();

    public abstract boolean remoteAudioStreamMuted(long uid);

    public abstract boolean remoteVideoStreamMuted(long uid);

    public abstract boolean startLocalRecording();

    public abstract void stopLocalRecording();

    public abstract boolean isLocalRecording();

    public abstract void setSpeaker(boolean enable);

    public abstract boolean speakerEnabled();

    public abstract boolean takeSnapshot(long uid);

    public abstract int setVideoBitrate(int bitrate);

    public abstract int setVoiceBitrate(int bitrate);

    public abstract int adjustVoicePacketSize(int value);

    public abstract RtcParameters getParameters(RtcParameters parameters);

    public abstract void setParameters(RtcParameters parameters);
}
