/*
 * Gets each message a band sends as raw bytes; ApiCallWithArg kind 1 registers it.
 */
package com.xiaomi.xms.wearable.message;

public interface OnMessageReceivedListener {
    void onMessageReceived(String nodeId, byte[] message);
}
