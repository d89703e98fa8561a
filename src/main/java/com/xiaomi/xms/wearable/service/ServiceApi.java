/*
 * Reports the service API level and manages connection listeners held in the inherited apiClient.
 */
package com.xiaomi.xms.wearable.service;

import helper.BaseWearableHelper;

import android.content.Context;

import com.xiaomi.xms.wearable.GetApiLevelCall;
import com.xiaomi.xms.wearable.WearableApi;
import com.xiaomi.xms.wearable.tasks.Task;

public class ServiceApi extends WearableApi {


    public ServiceApi(Context context) {
        super(context);
    }

    public Task<Integer> getServiceApiLevel() {
        return BaseWearableHelper.runTask(new GetApiLevelCall(apiClient, 0));
    }

    public void registerServiceConnectionListener(OnServiceConnectionListener listener) {
        // The listener is added first, so it stays in the list even when the service is not yet
        // connected.
        apiClient.connectionListeners.add(listener);
        // 服务已连接时立即通知新的监听器
        if (!apiClient.disconnected && apiClient.service != null) {
            // Both a false disconnected flag and a non-null service are required, so a service
            // marked disconnected gets no immediate call.
            listener.onServiceConnected();
        }
    }

    public void unregisterServiceConnectionListener(OnServiceConnectionListener listener) {
        apiClient.connectionListeners.remove(listener);
    }

}
