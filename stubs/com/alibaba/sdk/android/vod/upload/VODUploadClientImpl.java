// Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload, not served): only the
// members this app calls. A plain stand-in: there is no upload service here.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the file list; start() reports each file as started, then as failed, since no upload
 * service is in this build. Nothing is sent anywhere.
 */
public class VODUploadClientImpl implements VODUploadClient {
    private final List<UploadFileInfo> files = new ArrayList<>();
    private VODUploadCallback callback;

    public VODUploadClientImpl(Context context) {
    }

    @Override
    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void addFile(String filePath, VodInfo vodInfo) {
        files.add(new UploadFileInfo(filePath, vodInfo));
    }

    @Override
    public void clearFiles() {
        files.clear();
    }

    @Override
    public void start() {
        List<UploadFileInfo> queued = new ArrayList<>(files);
        files.clear();
        for (UploadFileInfo info : queued) {
            if (callback == null) return;
            callback.onUploadStarted(info);
            callback.onUploadFailed(info, "NoUploadService", "no video upload service in this build");
        }
    }

    /**
     * Ignores both values here, while the SDK uses them as the file's upload credentials; start()
     * has already reported the file as failed.
     */
    @Override
    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
    }

    @Override
    public void resumeWithAuth(String uploadAuth) {
    }
}
