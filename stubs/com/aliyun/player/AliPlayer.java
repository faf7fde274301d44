// Stand-in for the Aliyun player SDK (com.aliyun.player, not served): only the members this app
// calls. A plain stand-in: there is no decoder or renderer here.
package com.aliyun.player;

import com.aliyun.player.source.VidAuth;
import com.aliyun.player.source.VidSts;

public interface AliPlayer extends IPlayer {
    void setDataSource(VidAuth source);

    void setDataSource(VidSts source);
}
