/*
 * Callback contract that receives bytes read, the total length, and a completion flag.
 */
package com.gardaria.wholesale.download;

public interface DownloadProgressListener {
    void update(long bytesRead, long contentLength, boolean done);
}
