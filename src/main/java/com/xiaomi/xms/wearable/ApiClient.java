/*
 * Owns one binding to the companion app's service and holds calls until the binding settles. Calls
 * made before then wait in waiting and are replayed on connection; once unavailable is set, calls
 * fail at once. Connection listeners are told only after a usable service arrives, and every
 * method that touches this shared state is synchronized.
 */
package com.xiaomi.xms.wearable;

import service.WearableService;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.tasks.ExecutorHolder;

import com.xiaomi.xms.wearable.service.OnServiceConnectionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The connection to the band companion app's service. Calls made before the service is bound wait
 * for it; where no service can be bound, they fail.
 */
public final class ApiClient implements ServiceConnection {
    /** The companion app's service that the SDK binds. */
    public static final ComponentName COMPANION_SERVICE =
            new ComponentName("com.mi.health", "com.xiaomi.xms.wearable.service.WearableService");

    /**
     * Stays set after a disconnect, so submit also checks disconnected before handing it out.
     */
    public volatile WearableService service;
    public volatile boolean disconnected;
    public final List<OnServiceConnectionListener> connectionListeners = new ArrayList<>();
    private final List<ApiCall> waiting = new ArrayList<>();
    /**
     * Once set it is never cleared, so every later call fails with this exception.
     */
    private Exception unavailable;

    public ApiClient(Context context) {
        boolean bound;
        try {
            // The service arrives later through onServiceConnected, and calls made in the meantime
            // wait.
            bound = context.bindService(new Intent().setComponent(COMPANION_SERVICE), this, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            bound = false;
        }
        if (!bound) {
            unavailable = new IllegalStateException("The band companion app's service can't be bound");
        }
    }

    /** Runs the call on the thread pool once the service is bound. */
    public synchronized void submit(ApiCall call) {
        // When binding has failed, the call completes on the caller's thread rather than on the
        // pool.
        if (unavailable != null) {
            call.complete(null, unavailable);
        } else if (service == null || disconnected) {
            waiting.add(call);
        } else {
            // The call reads the service from its own field, so the field is set before the pool
            // runs it.
            call.service = service;
            ExecutorHolder.INSTANCE.threadPool.execute(call);
        }
    }

    @Override
    public synchronized void onServiceConnected(ComponentName name, IBinder binder) {
        // service or unavailable is set before the replay below, so submit never adds to waiting
        // while the loop iterates over it.
        if (binder instanceof WearableService) {
            service = (WearableService) binder;
            disconnected = false;
        } else {
            unavailable = new IllegalStateException("The band companion app's service is not available");
        }
        for (ApiCall call : waiting) {
            submit(call);
        }
        waiting.clear();
        if (unavailable == null) {
            for (OnServiceConnectionListener listener : connectionListeners) {
                listener.onServiceConnected();
            }
        }
    }

    @Override
    public synchronized void onServiceDisconnected(ComponentName name) {
        disconnected = true;
    }
}
