/*
 * Decorates an OkHttp RequestBody. The content type and length come from the wrapped body, and
 * writeTo sends that body through a counting sink that reports each chunk to the listener.
 */
package com.gardaria.wholesale.im.helper;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Wraps a request body and tells the listener how many bytes have been written.
 */
public class ProgressRequestBody extends RequestBody {

    private final RequestBody requestBody;
    private final ProgressListener progressListener;

    public ProgressRequestBody(RequestBody requestBody, ProgressListener progressListener) {
        this.requestBody = requestBody;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The length is read once per write. If the wrapped body reports -1 (unknown), done is
        // never true.
        final long contentLength = contentLength();
        // Each writeTo call creates a new counter, so a body that is written again starts counting
        // from 0.
        BufferedSink countingSink = Okio.buffer(new ForwardingSink(sink) {
            long bytesWritten = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                bytesWritten += byteCount;
                if (progressListener != null) {
                    // Called after every chunk is passed on. For example, three 8192-byte chunks
                    // of a 24576-byte body report 8192, 16384 and 24576, and done is true only on
                    // the last.
                    progressListener.onProgress(bytesWritten, contentLength, bytesWritten == contentLength);
                }
            }
        });
        requestBody.writeTo(countingSink);
        // The flush is required. The buffered wrapper may still hold the last bytes, which would
        // otherwise never reach the sink or be counted.
        countingSink.flush();
    }
}
