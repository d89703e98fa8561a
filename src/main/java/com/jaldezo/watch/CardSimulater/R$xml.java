package com.jaldezo.watch.CardSimulater;

/**
 * XML resource IDs; values must match the compiled resources.
 */
public final class R$xml {
    private R$xml() {}

    public static int backup_rules = 2131886080;

    public static int data_extraction_rules = 2131886081;
}
