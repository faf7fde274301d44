// Stand-in for UMeng share (com.umeng.socialize, not served): only the members this app calls.
// A plain stand-in: there is no share service here.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
