package com.jaldezo.watch.CardSimulater;

/**
 * Color resource IDs; values must match the compiled resources.
 */
public final class R$color {
    private R$color() {}

    public static int black = 2131034145;

    public static int purple_200 = 2131034840;

    public static int purple_500 = 2131034841;

    public static int purple_700 = 2131034842;

    public static int teal_200 = 2131034855;

    public static int teal_700 = 2131034856;

    public static int white = 2131034859;
}
