package com.jaldezo.watch.CardSimulater;

/**
 * Layout resource IDs; values must match the compiled resources.
 */
public final class R$layout {
    private R$layout() {}

    public static int activity_main = 2131427356;
}
