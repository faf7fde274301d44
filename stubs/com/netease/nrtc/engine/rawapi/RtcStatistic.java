// Stand-in for the NetEase SDK class com.netease.nrtc.engine.rawapi.RtcStatistic (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nrtc.engine.rawapi;

import java.util.HashMap;
import java.util.Map;

public class RtcStatistic {

    public final Map<Long, VoEStatRX> voEStatRXMap = new HashMap<>();
    public final TrafficStat trafficStat = new TrafficStat();
    public final VoEStatTX voEStatTX = new VoEStatTX();

    public static class VoEStatRX {
        public int gap, out, freeze;
    }

    public static class VoEStatTX {
        public int record, receive;
    }

    public static class TrafficStat {
        public long RX, TX;
    }
}
