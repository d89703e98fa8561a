package com.jaldezo.watch.CardSimulater;

/**
 * Mipmap resource IDs; values must match the compiled resources.
 */
public final class R$mipmap {
    private R$mipmap() {}

    public static int ic_launcher = 2131558400;

    public static int ic_launcher_round = 2131558401;
}
