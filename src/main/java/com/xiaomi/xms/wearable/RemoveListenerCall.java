/*
 * Detaches the band's message listener for one node. The task succeeds with a null result, and
 * kind does not affect the call.
 */
package com.xiaomi.xms.wearable;

import android.os.RemoteException;

public final class RemoveListenerCall extends ApiCall {
    public final String nodeId;
    public final int kind;

    public RemoveListenerCall(ApiClient apiClient, String nodeId, int kind) {
        super(apiClient);
        this.nodeId = nodeId;
        this.kind = kind;
    }

    @Override
    protected Object answer() throws RemoteException {
        service.removeListener(nodeId);
        return null;
    }
}
