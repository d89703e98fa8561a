/*
 * Asks the band's service about nodes and makes the answer the task's result.
 */
package com.xiaomi.xms.wearable;

import android.os.RemoteException;

/**
 * Kind 0 lists the connected nodes, any other kind asks whether the node has the band's app.
 */
public final class NodeCall extends ApiCall {
    public final String nodeId;
    public final int kind;

    public NodeCall(ApiClient apiClient, String nodeId, int kind) {
        super(apiClient);
        this.nodeId = nodeId;
        this.kind = kind;
    }

    @Override
    protected Object answer() throws RemoteException {
        if (kind == 0) {
            // nodeId is ignored here, and NodeApi passes null for it.
            return service.getConnectedNodes();
        }
        return service.isWearAppInstalled(nodeId);
    }
}
