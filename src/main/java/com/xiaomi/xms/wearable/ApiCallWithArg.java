/*
 * One class covers four single-argument service calls. Kind chooses the service method and arg is
 * cast to that method's parameter type, so kind and arg must agree.
 */
package com.xiaomi.xms.wearable;

import android.os.RemoteException;

import com.xiaomi.xms.wearable.auth.Permission;
import com.xiaomi.xms.wearable.message.OnMessageReceivedListener;

/**
 * A call naming a node and one argument: kind 0 sends a message, 1 adds a message listener,
 * 2 checks a permission, 3 launches the band's app.
 */
public final class ApiCallWithArg extends ApiCall {
    public final String nodeId;
    public final Object arg;
    public final int kind;

    public ApiCallWithArg(ApiClient apiClient, String nodeId, Object arg, int kind) {
        super(apiClient);
        this.nodeId = nodeId;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    protected Object answer() throws RemoteException {
        switch (kind) {
            // A mismatched arg, such as a String with kind 0, throws ClassCastException, which
            // call() records as the task's failure.
            case 0:
                service.sendMessage(nodeId, (byte[]) arg);
                return null;
            case 1:
                service.addListener(nodeId, (OnMessageReceivedListener) arg);
                return null;
            case 2:
                // The boolean comes back boxed, so the task's result is a Boolean.
                return service.checkPermission(nodeId, (Permission) arg);
            // Kind 3, and any value not listed, launches the app with arg as the uri.
            default:
                service.launchWearApp(nodeId, (String) arg);
                return null;
        }
    }
}
