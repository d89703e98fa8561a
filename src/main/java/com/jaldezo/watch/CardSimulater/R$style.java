package com.jaldezo.watch.CardSimulater;

/**
 * Style resource IDs; values must match the compiled resources.
 */
public final class R$style {
    private R$style() {}

    public static int Theme_BandSync = 2131755553;
}
