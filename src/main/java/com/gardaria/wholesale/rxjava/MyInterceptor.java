/*
 * intercept reads the level once and logs the request line, the headers and, at BODY, a text
 * request body. It then proceeds with the call and logs the status, the elapsed time, the headers
 * and a text response body. isText decides which bodies are logged, and charset chooses how they
 * are decoded, falling back to UTF-8.
 */
package com.gardaria.wholesale.rxjava;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * 日志拦截器: hands each request and response to the Logger line by line. Headers are logged as
 * "Name: value" (RetrofitUtil reads the Set-Cookie lines from them), and at BODY the text bodies
 * too, without consuming the response body.
 */
public class MyInterceptor implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public enum Level {
        /**
         * 不输出
         */
        NONE,
        /**
         * 请求行、响应行和头信息
         */
        HEADERS,
        /**
         * 头信息加上请求体和响应体
         */
        BODY
    }

    public interface Logger {
        void log(String message);
    }

    private final Logger logger;
    /**
     * The field is volatile, so a setLevel from another thread is seen by later calls on OkHttp's
     * threads. It starts as NONE, so nothing is logged until setLevel is called.
     */
    private volatile Level level = Level.NONE;

    public MyInterceptor(Logger logger) {
        this.logger = logger;
    }

    public MyInterceptor setLevel(Level level) {
        this.level = level;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Copied into a local so that one call logs at a single level even if setLevel runs
        // midway.
        Level level = this.level;
        Request request = chain.request();
        // At NONE all logging work is skipped and the request is passed on unchanged.
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        boolean logBody = level == Level.BODY;

        logger.log("--> " + request.method() + ' ' + request.url());
        logHeaders(request.headers());
        RequestBody requestBody = request.body();
        if (logBody && requestBody != null && isText(requestBody.contentType())) {
            Buffer buffer = new Buffer();
            // The request body is written into a separate Buffer just for the log. The network
            // write that follows is a separate one.
            requestBody.writeTo(buffer);
            logger.log(buffer.readString(charset(requestBody.contentType())));
        }
        logger.log("--> END " + request.method());

        long startNs = System.nanoTime();
        Response response;
        // A failed call is logged and the same exception is rethrown, so callers still see the
        // failure.
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            logger.log("<-- HTTP FAILED: " + e);
            throw e;
        }
        // The time covers the rest of the chain, including the network. For example, 250,000,000
        // ns is logged as (250ms).
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        logger.log("<-- " + response.code() + ' ' + response.message() + ' '
                + response.request().url() + " (" + tookMs + "ms)");
        logHeaders(response.headers());
        ResponseBody responseBody = response.body();
        // The response body is logged only at BODY and only when isText accepts its type.
        if (logBody && responseBody != null && isText(responseBody.contentType())) {
            // Reads the whole body into the source's buffer and logs a copy, so the caller can
            // still read it.
            BufferedSource source = responseBody.source();
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            logger.log(buffer.clone().readString(charset(responseBody.contentType())));
        }
        logger.log("<-- END HTTP");
        // The same response object is returned, and the caller has not yet read its body.
        return response;
    }

    private void logHeaders(Headers headers) {
        // Each header gets its own log line, so repeated names such as Set-Cookie appear on
        // separate lines.
        for (int i = 0, count = headers.size(); i < count; i++) {
            logger.log(headers.name(i) + ": " + headers.value(i));
        }
    }

    /**
     * Text, JSON, XML and form bodies are logged; others (images, files) are not.
     */
    private static boolean isText(MediaType type) {
        // A body with no declared type is treated as text and logged.
        if (type == null) {
            return true;
        }
        String subtype = type.subtype();
        // For example, application/json; charset=utf-8 has the subtype json and is logged, while
        // image/png is not.
        return "text".equals(type.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("x-www-form-urlencoded");
    }

    private static Charset charset(MediaType type) {
        // The type's charset parameter is used when present, and UTF-8 otherwise. For example,
        // text/plain; charset=GBK is decoded as GBK.
        return type == null ? UTF8 : type.charset(UTF8);
    }
}
