package com.jaldezo.watch.CardSimulater;

/**
 * View IDs used by findViewById and to compare the checked radio button.
 */
public final class R$id {
    private R$id() {}

    public static int btn_send_message = 2131230818;

    public static int connection_status = 2131230844;

    public static int main = 2131230961;

    public static int radio_cardSimulator = 2131231077;

    public static int radio_fish = 2131231078;

    public static int radio_furina = 2131231079;

    public static int radio_group = 2131231080;

    public static int textView = 2131231173;
}
