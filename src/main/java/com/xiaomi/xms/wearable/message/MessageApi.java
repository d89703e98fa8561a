/*
 * Sends byte messages to a node and attaches or removes its message listener, with each call
 * returning a Task from BaseWearableHelper.runTask.
 */
package com.xiaomi.xms.wearable.message;

import helper.BaseWearableHelper;

import android.content.Context;

import com.xiaomi.xms.wearable.ApiCallWithArg;
import com.xiaomi.xms.wearable.RemoveListenerCall;
import com.xiaomi.xms.wearable.WearableApi;
import com.xiaomi.xms.wearable.tasks.Task;

public class MessageApi extends WearableApi {

    public MessageApi(Context context) {
        super(context);
    }

    public Task<Void> sendMessage(String nodeId, byte[] message) {
        // sendMessage and addListener both use ApiCallWithArg and are told apart only by codes 0
        // and 1.
        return BaseWearableHelper.runTask(new ApiCallWithArg(apiClient, nodeId, message, 0));
    }

    public Task<Void> addListener(String nodeId, OnMessageReceivedListener listener) {
        return BaseWearableHelper.runTask(new ApiCallWithArg(apiClient, nodeId, listener, 1));
    }

    public Task<Void> removeListener(String nodeId) {
        // Removal is keyed by node id alone, and no listener reference is passed.
        return BaseWearableHelper.runTask(new RemoveListenerCall(apiClient, nodeId, 0));
    }
}
