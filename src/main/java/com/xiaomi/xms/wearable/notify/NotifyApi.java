/*
 * Sends a notification with a title and content to a node and returns a Task that yields a Status.
 */
package com.xiaomi.xms.wearable.notify;

import helper.BaseWearableHelper;

import android.content.Context;

import com.xiaomi.xms.wearable.Status;
import com.xiaomi.xms.wearable.SendNotifyCall;
import com.xiaomi.xms.wearable.WearableApi;
import com.xiaomi.xms.wearable.tasks.Task;

public class NotifyApi extends WearableApi {

    public NotifyApi(Context context) {
        super(context);
    }

    public Task<Status> sendNotify(String nodeId, String title, String content) {
        // SendNotifyCall takes title and content before the node id, the reverse of this method's
        // parameter order.
        return BaseWearableHelper.runTask(new SendNotifyCall(apiClient, title, content, nodeId));
    }

}
