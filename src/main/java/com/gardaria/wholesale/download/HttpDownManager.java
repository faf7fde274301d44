/*
 * Runs each DownInfo as an RxJava Observable. download() does the blocking OkHttp call and the
 * file writes on an io thread and emits byte counts. The Observer in startDown updates the task's
 * state and calls its listener on the main thread. downMap maps a url to the Disposable of its
 * running task: startDown adds an entry, and stopDown, onError and onComplete remove it. Resuming
 * depends on readLength being kept current while writing.
 */
package com.gardaria.wholesale.download;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载管理类: downloads a DownInfo's url into its savePath on a background thread and reports to
 * its listener on the main thread. A stopped task starts again from its readLength with a RANGE
 * header; if the server answers the whole file instead of the range, the file is written anew.
 */
public class HttpDownManager {

    /**
     * volatile, so that the double-checked lock in getInstance only sees a fully built instance.
     */
    private static volatile HttpDownManager instance;

    /**
     * One client is shared by all tasks. The read timeout applies to each read, so a stalled
     * stream fails after 30 seconds without data.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * Running tasks by url, so a task is not started twice and can be stopped.
     */
    private final Map<String, Disposable> downMap = new HashMap<>();

    private HttpDownManager() {
    }

    public static HttpDownManager getInstance() {
        if (instance == null) {
            synchronized (HttpDownManager.class) {
                if (instance == null) {
                    instance = new HttpDownManager();
                }
            }
        }
        return instance;
    }

    public void startDown(final DownInfo info) {
        // A null task or url is ignored, and so is a url already in downMap, so starting a task
        // that is already running does nothing.
        if (info == null || info.getUrl() == null || downMap.containsKey(info.getUrl())) {
            return;
        }
        final HttpDownOnNextListener listener = info.getListener();
        // The emitter goes to download, which emits byte counts and ends with onComplete or
        // tryOnError.
        Observable.create((ObservableEmitter<Long> emitter) -> download(info, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The task is recorded in onSubscribe, before any byte is read, so a
                        // stopDown right after startDown can already find and dispose it.
                        downMap.put(info.getUrl(), d);
                        info.setState(DownState.DOWN);
                        if (listener != null) {
                            listener.onStart();
                        }
                    }

                    @Override
                    public void onNext(Long readLength) {
                        if (listener != null) {
                            // Progress is the bytes written so far against the full size, which is
                            // -1 when the length is unknown.
                            listener.updateProgress(readLength, info.getCountLength());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        downMap.remove(info.getUrl());
                        info.setState(DownState.ERROR);
                        if (listener != null) {
                            listener.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        downMap.remove(info.getUrl());
                        info.setState(DownState.FINISH);
                        if (listener != null) {
                            // The finished DownInfo is handed to the listener through onNext
                            // before onComplete.
                            listener.onNext(info);
                            listener.onComplete();
                        }
                    }
                });
    }

    public void stopDown(DownInfo info) {
        if (info == null) {
            return;
        }
        // Removing the entry lets startDown run this url again later, resuming from the readLength
        // saved so far.
        Disposable disposable = downMap.remove(info.getUrl());
        if (disposable != null) {
            disposable.dispose();
        }
        // The state becomes STOP and onStop is called even when no task was running for this url.
        info.setState(DownState.STOP);
        if (info.getListener() != null) {
            info.getListener().onStop();
        }
    }

    /**
     * Runs on the io thread. Emits the bytes written so far each time the percentage changes.
     */
    private void download(DownInfo info, ObservableEmitter<Long> emitter) {
        long start = info.getReadLength();
        Request request = new Request.Builder()
                .url(info.getUrl())
                .header("RANGE", "bytes=" + start + "-")
                .build();
        Call call = client.newCall(request);
        // Disposing cancels the call, which makes a blocked execute() or read fail with an
        // IOException.
        emitter.setCancellable(call::cancel);
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            // 206 means the server honoured the range; any other success code sends the whole file.
            if (response.code() != 206) {
                start = 0;
            }
            // Example: resuming at 5000 with a 206 response and a body length of 15000 gives a
            // count of 20000. A 200 response with 20000 resets start to 0 and also gives 20000.
            long count = body.contentLength() < 0 ? -1 : start + body.contentLength();
            info.setCountLength(count);
            try (RandomAccessFile file = new RandomAccessFile(info.getSavePath(), "rw");
                 InputStream in = body.byteStream()) {
                // Truncating to start drops any bytes past the resume point, or the whole old file
                // when start was reset to 0, before writing begins.
                file.setLength(start);
                file.seek(start);
                byte[] buffer = new byte[8192];
                long read = start;
                int lastPercent = -1;
                int len;
                // Checking isDisposed ends the loop after stopDown, even if the stream still has
                // data.
                while (!emitter.isDisposed() && (len = in.read(buffer)) != -1) {
                    file.write(buffer, 0, len);
                    read += len;
                    info.setReadLength(read);
                    // With a count of 20000, reaching read 8192 gives 40. A count is emitted only
                    // when the whole percentage changes, which keeps main-thread updates to about
                    // one per percent.
                    int percent = count > 0 ? (int) (read * 100 / count) : -1;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        emitter.onNext(read);
                    }
                }
            }
            // This is also reached when the loop ends by disposal, in which case the disposed
            // emitter does not deliver onComplete.
            emitter.onComplete();
        } catch (IOException e) {
            // After stopDown the cancelled call fails here; tryOnError drops that quietly.
            emitter.tryOnError(e);
        }
    }
}
