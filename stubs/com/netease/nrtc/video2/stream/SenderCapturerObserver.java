// Stand-in for the NetEase SDK class com.netease.nrtc.video2.stream.SenderCapturerObserver (not served):
// only the constructor the files in src/main/java/com/netease call; no camera behind it, so no events come.
package com.netease.nrtc.video2.stream;

import com.netease.nrtc.video2.capture.CapturerObserver;

final class SenderCapturerObserver implements CapturerObserver {

    SenderCapturerObserver(VideoSender sender) {
    }
}
