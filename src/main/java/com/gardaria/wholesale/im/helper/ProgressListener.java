/*
 * Receives running byte counts while a request body is being written.
 */
package com.gardaria.wholesale.im.helper;

/**
 * Upload progress of a ProgressRequestBody.
 */
public interface ProgressListener {
    /**
     * done is true once bytesWritten equals contentLength.
     */
    void onProgress(long bytesWritten, long contentLength, boolean done);
}
