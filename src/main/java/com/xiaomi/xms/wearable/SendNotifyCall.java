/*
 * Shows a notification on one band and wraps the returned status code in a Status.
 */
package com.xiaomi.xms.wearable;

import android.os.RemoteException;

public final class SendNotifyCall extends ApiCall {
    public final String title;
    public final String content;
    public final String nodeId;

    public SendNotifyCall(ApiClient apiClient, String title, String content, String nodeId) {
        super(apiClient);
        this.title = title;
        this.content = content;
        this.nodeId = nodeId;
    }

    @Override
    protected Object answer() throws RemoteException {
        // The constructor takes nodeId last, but the service expects it first.
        return new Status(service.sendNotify(nodeId, title, content));
    }
}
