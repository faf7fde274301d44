// Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload, not served): only the
// members this app calls. A plain stand-in: there is no upload service here.
package com.alibaba.sdk.android.vod.upload.model;

public class UploadFileInfo {
    private final String filePath;

    public UploadFileInfo(String filePath, VodInfo vodInfo) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}
