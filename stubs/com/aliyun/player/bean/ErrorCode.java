// Stand-in for the Aliyun player SDK (com.aliyun.player, not served): only the members this app
// calls. A plain stand-in: there is no decoder or renderer here.
package com.aliyun.player.bean;

public enum ErrorCode {
    /**
     * Only this code exists here; the SDK's enum has many codes.
     */
    ERROR_UNKNOWN
}
