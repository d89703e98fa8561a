/*
 * Base of the APIs, giving each API object its own connection.
 */
package com.xiaomi.xms.wearable;

import android.content.Context;

/**
 * Each API binds the band companion app's service through its own apiClient.
 */
public abstract class WearableApi {
    public final ApiClient apiClient;

    public WearableApi(Context context) {
        // Binding goes through the application context, so it is tied to the application rather
        // than to the caller's context.
        apiClient = new ApiClient(context.getApplicationContext());
    }
}
