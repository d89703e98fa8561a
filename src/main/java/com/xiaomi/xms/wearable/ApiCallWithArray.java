/*
 * Sends a whole array of permissions to the band's service in one call and makes the service's
 * array answer the task's result.
 */
package com.xiaomi.xms.wearable;

import android.os.RemoteException;

import com.xiaomi.xms.wearable.auth.Permission;

/**
 * Kind 0 checks the permissions, any other kind requests them.
 */
public final class ApiCallWithArray extends ApiCall {
    public final String nodeId;
    public final Permission[] permissions;
    public final int kind;

    public ApiCallWithArray(ApiClient apiClient, String nodeId, Permission[] permissions, int kind) {
        super(apiClient);
        this.nodeId = nodeId;
        this.permissions = permissions;
        this.kind = kind;
    }

    @Override
    protected Object answer() throws RemoteException {
        if (kind == 0) {
            // SdkTest reads index 0 of this boolean[] as the answer for the first permission
            // asked.
            return service.checkPermissions(nodeId, permissions);
        }
        return service.requestPermission(nodeId, permissions);
    }
}
