/*
 * PermissionCheckSuccessCallback requests DEVICE_MANAGER when the band reports it missing.
 */
package com.xiaomi.xms.wearable.auth;

/**
 * Permission groups that the band's user grants to the phone app.
 */
public enum Permission {
    DEVICE_MANAGER
}
