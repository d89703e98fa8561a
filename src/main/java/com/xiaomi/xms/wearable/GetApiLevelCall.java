/*
 * Asks the band's service for its API level, which the task receives boxed as an Integer; kind
 * does not affect the call.
 */
package com.xiaomi.xms.wearable;

import android.os.RemoteException;

public final class GetApiLevelCall extends ApiCall {
    public final int kind;

    public GetApiLevelCall(ApiClient apiClient, int kind) {
        super(apiClient);
        this.kind = kind;
    }

    @Override
    protected Object answer() throws RemoteException {
        return service.getServiceApiLevel();
    }
}
