/*
 * SdkTest expects code 0 for a notification the band received.
 */
package com.xiaomi.xms.wearable;

/**
 * The band's answer to a notification.
 */
public class Status {
    public final int code;

    public Status(int code) {
        this.code = code;
    }
}
