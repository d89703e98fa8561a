/*
 * Wraps node calls in tasks through BaseWearableHelper.runTask. Each task is answered once the
 * shared ApiClient is bound.
 */
package com.xiaomi.xms.wearable.node;

import helper.BaseWearableHelper;

import android.content.Context;

import com.xiaomi.xms.wearable.ApiCallWithArg;
import com.xiaomi.xms.wearable.NodeCall;
import com.xiaomi.xms.wearable.WearableApi;
import com.xiaomi.xms.wearable.tasks.Task;

import java.util.List;

/**
 * Finds the connected bands and opens the app on one of them.
 */
public class NodeApi extends WearableApi {

    public NodeApi(Context context) {
        super(context);
    }

    public Task<List<Node>> getConnectedNodes() {
        // Kind 0 lists the nodes, so no node id is needed.
        return BaseWearableHelper.runTask(new NodeCall(apiClient, null, 0));
    }

    public Task<Boolean> isWearAppInstalled(String nodeId) {
        return BaseWearableHelper.runTask(new NodeCall(apiClient, nodeId, 1));
    }

    public Task<Void> launchWearApp(String nodeId, String uri) {
        // Kind 3 of ApiCallWithArg launches the app, and on success the result is null.
        return BaseWearableHelper.runTask(new ApiCallWithArg(apiClient, nodeId, uri, 3));
    }
}
