// Stand-in for the NetEase SDK class com.netease.nimlib.message.MessageHelper (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nimlib.message;

import com.netease.nimlib.ipc.Transaction;
import com.netease.nimlib.task.request.base.Request;

import java.util.ArrayList;

public class MessageHelper {

    protected static void applyExtra(MessageImpl message, String extra) {
    }

    public static Request packMessage(MessageImpl message, boolean canModify, Transaction transaction, Callback callback) {
        return null;
    }

    public static void processMessages(ArrayList<MessageImpl> messages, Callback callback) {
    }

    public static class Callback {
        public void notifyMessage(MessageImpl message) {
        }

        public void notifyProgress(MessageImpl message, long progress, long total) {
        }
    }
}
