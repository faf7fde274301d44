/*
 * Carries string messages both ways between a WebView page and the app. Every outgoing call,
 * whether from send or from a handler's answer, is built by callPage as a guarded call to a window
 * function and is run on the UI thread. Incoming page calls pass through PageInterface, which
 * moves to the UI thread before it reads handlers or responseCallbacks. Handlers should be
 * registered before the page calls them, because a call that arrives first goes to the default
 * handler.
 */
package com.gardaria.wholesale.activity.user.jsbridge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * JS bridge of the app's web pages (WebViewJavascriptBridge style), exposed to the page as the
 * object {@code DengAppJsBridge}. It leaves the page's WebViewClient alone, so link routing stays
 * with the screen that hosts the page.
 * <p>
 * Page to app: {@code DengAppJsBridge.callHandler(name, data, callbackId)} runs the handler
 * registered under name (an unknown name, or an empty one, goes to the default handler);
 * {@code DengAppJsBridge.respond(callbackId, data)} answers a message the app sent.
 * App to page: {@link #send} calls {@code window.DengAppJsBridgeReceive(data, callbackId)}; a
 * handler's answer calls {@code window.DengAppJsBridgeCallback(callbackId, data)}. Ids are plain
 * strings chosen by the side that waits for the answer; an empty id means no answer is wanted.
 */
public class DengAppJsBridge {

    /**
     * The callback is null when the page sent no callback id, so a handler must check it before it
     * answers.
     */
    public interface WVJBHandler {
        void handle(String message, WVJBResponseCallback callback);
    }

    /**
     * For send, it runs at most once per id, because respond removes the entry before calling it.
     * For page calls, each call to callback posts a new DengAppJsBridgeCallback to the page.
     */
    public interface WVJBResponseCallback {
        void callback(String data);
    }

    private final Activity activity;
    private final WebView webView;
    private final WVJBHandler defaultHandler;
    private final Map<String, WVJBHandler> handlers = new HashMap<>();
    /**
     * Pending answers, keyed by the ids that send hands out; an entry leaves the map only when the
     * page responds with its id.
     */
    private final Map<String, WVJBResponseCallback> responseCallbacks = new HashMap<>();
    /**
     * Pre-incremented before use, so the first id is java_cb_1.
     */
    private long uniqueId = 0;

    /**
     * Enables JavaScript on the given WebView and installs the page interface. An object added
     * with addJavascriptInterface appears to the page only after its next load, so the bridge
     * should exist before the page is loaded.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public DengAppJsBridge(Activity activity, WebView webView, WVJBHandler defaultHandler) {
        this.activity = activity;
        this.webView = webView;
        this.defaultHandler = defaultHandler;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new PageInterface(), "DengAppJsBridge");
    }

    public void registerHandler(String handlerName, WVJBHandler handler) {
        // A later registration under the same name replaces the earlier one. A null name can be
        // stored, but callHandler never looks it up, since a null handlerName goes straight to the
        // default handler.
        handlers.put(handlerName, handler);
    }

    public void send(String data) {
        // Fire-and-forget: the page receives an empty id and is not expected to respond.
        send(data, null);
    }

    public void send(String data, WVJBResponseCallback responseCallback) {
        String callbackId = "";
        if (responseCallback != null) {
            // Example: the third send that has a callback stores it under java_cb_3 and passes
            // that id to the page.
            callbackId = "java_cb_" + (++uniqueId);
            responseCallbacks.put(callbackId, responseCallback);
        }
        callPage("DengAppJsBridgeReceive", data, callbackId);
    }

    /**
     * Calls a page function with two string arguments; JSONObject.quote makes each a safe JS
     * string literal.
     */
    private void callPage(final String function, String first, String second) {
        // Example: with function DengAppJsBridgeReceive, data {"a":1} and id java_cb_1, the script
        // is
        // window.DengAppJsBridgeReceive&&window.DengAppJsBridgeReceive("{\"a\":1}","java_cb_1").
        // The && guard makes it do nothing while the page has not defined the function, and null
        // arguments become empty strings.
        final String script = "window." + function + "&&window." + function + "("
                + JSONObject.quote(first == null ? "" : first) + ","
                + JSONObject.quote(second == null ? "" : second) + ");";
        // evaluateJavascript must run on the WebView's thread, and a handler may answer from any
        // thread, so every call is posted to the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript(script, null);
            }
        });
    }

    /**
     * Page calls arrive on a WebView binder thread; handlers run on the UI thread.
     */
    private class PageInterface {

        @JavascriptInterface
        public void callHandler(final String handlerName, final String data, final String callbackId) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A null name, or one that is not registered, falls back to defaultHandler.
                    // With no default either, the call is dropped and the page never gets an
                    // answer.
                    WVJBHandler handler = handlerName == null ? null : handlers.get(handlerName);
                    if (handler == null) handler = defaultHandler;
                    if (handler == null) return;
                    WVJBResponseCallback callback = null;
                    // A null or empty id means the page wants no answer, so the handler receives a
                    // null callback.
                    if (callbackId != null && !callbackId.isEmpty()) {
                        callback = new WVJBResponseCallback() {
                            @Override
                            public void callback(String response) {
                                // Argument order here is (id, response), the reverse of
                                // DengAppJsBridgeReceive's (data, id).
                                callPage("DengAppJsBridgeCallback", callbackId, response);
                            }
                        };
                    }
                    handler.handle(data, callback);
                }
            });
        }

        @JavascriptInterface
        public void respond(final String callbackId, final String data) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // remove makes each callback fire at most once; a repeated or unknown id finds
                    // nothing and is ignored.
                    WVJBResponseCallback callback = responseCallbacks.remove(callbackId);
                    if (callback != null) callback.callback(data);
                }
            });
        }
    }

    /**
     * Joins the stream's lines with a newline after each one, so a last line without a newline
     * gains one and \r\n becomes \n. On an IOException it returns what was read so far. Closing
     * the reader also closes the stream, whatever the outcome.
     */
    public static String convertStreamToString(InputStream is) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
