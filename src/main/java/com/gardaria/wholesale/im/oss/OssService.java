/*
 * Uploads local files to Alibaba Cloud OSS with temporary STS credentials. Each constructor builds
 * one OSSClient from a token's key id, secret, security token and endpoint, with the same
 * timeouts, concurrency and retry limits. Each upload method then builds a PutObjectRequest,
 * reports whole-number percentage progress, and turns the asynchronous completion into a listener
 * call. postToOss reads the StsToken kept by the first constructor and returns that token on
 * success. postFileToOss takes its bucket and key details on each call and returns a public URL
 * together with the object key.
 */
package com.gardaria.wholesale.im.oss;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.gardaria.wholesale.bean.after.MtStsToken;
import com.gardaria.wholesale.bean.im.StsToken;

import java.io.File;

public class OssService {

    /**
     * Shared by both upload methods and created once, in whichever constructor runs.
     */
    private OSSClient oss;
    /**
     * Assigned only by the StsToken constructor; postToOss reads the bucket, object key and file
     * info from it.
     */
    private StsToken stsToken;


    public OssService(Context context,  StsToken stsToken) {
        this.stsToken = stsToken;
        OSSStsTokenCredentialProvider credentialProvider;
        credentialProvider = new OSSStsTokenCredentialProvider(stsToken.getAccessKeyId(), stsToken.getAccessKeySecret(), stsToken.getSecurityToken());
        //该配置类如果不设置，会有默认配置，具体可看该类
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次
        oss = new OSSClient(context, stsToken.getEndPoint(), credentialProvider, conf);

    }

    //上传
    public OSSAsyncTask postToOss(String path, final UploadListener listener) {

        //构造上传请求
        PutObjectRequest put = new PutObjectRequest(stsToken.getBucketName(), stsToken.getObjectKey(), path);
        // 设置上传进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                if (listener != null) {
                    // Multiplying by 100.0 forces floating-point division, so 512 of 2048 bytes
                    // gives 25.0 and then 25, instead of truncating to 0 first.
                    listener.onProgress((int) (currentSize * 100.0 / totalSize));
                }

            }
        });

        //开始上传
        return oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // A finished upload counts as success only when the token carries file info;
                // otherwise the listener gets a failure message even though the object was stored.
                if (stsToken.getFileInfo()!= null) {
                    listener.onSuccess(stsToken);
                }else {
                    listener.onFailure("获取返问链接异常");
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Kept as the message when neither exception is set.
                String info = "接口异常";
                if (clientExcepion != null) {
                    // 网络错误
                    clientExcepion.printStackTrace();
                    info = "网络异常";
                }
                // Checked after the client exception, so when both are present the server message
                // is the one reported.
                if (serviceException != null) {
                    // 服务器错误
                    info = "服务器异常";
                }
                listener.onFailure(info);
            }
        });
    }


    //上传回调接口
    public interface UploadListener {
        /**
         * Receives the same token that configured the upload, not the PutObjectResult.
         */
        void onSuccess(StsToken sts);

        void onProgress(int progress);

        void onFailure(String info);
    }


    /**
     * Builds the client with the same settings but does not keep the token; postFileToOss is given
     * one on each call instead.
     */
    public OssService(Context context, MtStsToken.MtStsData stsToken) {
        OSSStsTokenCredentialProvider credentialProvider;
        credentialProvider = new OSSStsTokenCredentialProvider(stsToken.getAccessKeyId(), stsToken.getAccessKeySecret(), stsToken.getSecurityToken());
        //该配置类如果不设置，会有默认配置，具体可看该类
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次
        oss = new OSSClient(context, stsToken.getEndPoint(), credentialProvider, conf);

    }

    //上传
    public OSSAsyncTask postFileToOss(String path, MtStsToken.MtStsData stsToken, UploadListenerWithObjectKey listener) {
        String objectName = stsToken.getObjectName();
        String finalObjectKey;
        // With no object name, the key is filePath + objectPrefix + file name, so
        // "/sdcard/a/photo.jpg" with "img/" and "u1_" becomes "img/u1_photo.jpg".
        if (TextUtils.isEmpty(objectName)) {
            String name = new File(path).getName();
            finalObjectKey = stsToken.getFilePath() + stsToken.getObjectPrefix() + name;
        } else {
            String name = new File(path).getName();
            // 保留原文件扩展名，无扩展名时为空
            int dot = name.lastIndexOf(".");
            // lastIndexOf keeps only the last extension with its dot, so "a.tar.gz" gives ".gz".
            // With object name "order7" and prefix "u1_", the key becomes "u1_order7.gz", and
            // filePath is not used.
            String substring = dot >= 0 ? name.substring(dot) : "";
            finalObjectKey = stsToken.getObjectPrefix() + objectName + substring;
        }
        //构造上传请求
        PutObjectRequest put = new PutObjectRequest(stsToken.getBucketName(), finalObjectKey, path);
        // 设置上传进度回调
        put.setProgressCallback((request1, currentSize, totalSize) -> {
            if (listener != null) {
                // Uses the same percentage formula as postToOss.
                listener.onProgress((int) (currentSize * 100.0 / totalSize));
            }
        });

        //开始上传
        return oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Builds the object's public URL from the bucket and the key computed above; both
                // values go to the listener.
                String s = oss.presignPublicObjectURL(stsToken.getBucketName(), finalObjectKey);
                listener.onSuccess(s, finalObjectKey);
                Log.d("OSS_URl", s);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                String info = "接口异常";
                if (clientExcepion != null) {
                    // 网络错误
                    clientExcepion.printStackTrace();
                    info = "网络异常";
                }
                if (serviceException != null) {
                    // 服务器错误
                    info = "服务器异常";
                }
                listener.onFailure(info);
            }
        });
    }

    /**
     * onSuccess receives the public URL and the final object key derived in postFileToOss.
     */
    public interface UploadListenerWithObjectKey {
        void onSuccess(String url, String objectKey);

        void onProgress(int progress);

        void onFailure(String info);
    }

}
