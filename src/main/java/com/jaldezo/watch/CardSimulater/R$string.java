package com.jaldezo.watch.CardSimulater;

/**
 * String resource IDs; values must match the compiled resources.
 */
public final class R$string {
    private R$string() {}

    public static int app_name = 2131689500;
}
