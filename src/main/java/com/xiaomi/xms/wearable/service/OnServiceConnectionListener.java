/*
 * ApiClient calls it only after a usable service has been bound.
 */
package com.xiaomi.xms.wearable.service;

public interface OnServiceConnectionListener {
    void onServiceConnected();
}
