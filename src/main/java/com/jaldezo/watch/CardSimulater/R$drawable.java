package com.jaldezo.watch.CardSimulater;

/**
 * Drawable resource IDs; values must match the compiled resources.
 */
public final class R$drawable {
    private R$drawable() {}

    public static int ic_launcher_background = 2131165323;

    public static int ic_launcher_foreground = 2131165324;
}
