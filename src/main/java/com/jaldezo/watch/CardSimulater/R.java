package com.jaldezo.watch.CardSimulater;

/**
 * The app's resource IDs; values must match the compiled resources.
 */
public final class R {
    private R() {}

    /**
     * Color resource IDs; values must match the compiled resources.
     */
    public static final class color {
        private color() {}

        public static int black = 2131034145;

        public static int purple_200 = 2131034840;

        public static int purple_500 = 2131034841;

        public static int purple_700 = 2131034842;

        public static int teal_200 = 2131034855;

        public static int teal_700 = 2131034856;

        public static int white = 2131034859;
    }

    /**
     * Drawable resource IDs; values must match the compiled resources.
     */
    public static final class drawable {
        private drawable() {}

        public static int ic_launcher_background = 2131165323;

        public static int ic_launcher_foreground = 2131165324;
    }

    /**
     * View IDs used by findViewById and to compare the checked radio button.
     */
    public static final class id {
        private id() {}

        public static int btn_send_message = 2131230818;

        public static int connection_status = 2131230844;

        public static int main = 2131230961;

        public static int radio_cardSimulator = 2131231077;

        public static int radio_fish = 2131231078;

        public static int radio_furina = 2131231079;

        public static int radio_group = 2131231080;

        public static int textView = 2131231173;
    }

    /**
     * Layout resource IDs; values must match the compiled resources.
     */
    public static final class layout {
        private layout() {}

        public static int activity_main = 2131427356;
    }

    /**
     * Mipmap resource IDs; values must match the compiled resources.
     */
    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131558400;

        public static int ic_launcher_round = 2131558401;
    }

    /**
     * String resource IDs; values must match the compiled resources.
     */
    public static final class string {
        private string() {}

        public static int app_name = 2131689500;
    }

    /**
     * Style resource IDs; values must match the compiled resources.
     */
    public static final class style {
        private style() {}

        public static int Theme_BandSync = 2131755553;
    }

    /**
     * XML resource IDs; values must match the compiled resources.
     */
    public static final class xml {
        private xml() {}

        public static int backup_rules = 2131886080;

        public static int data_extraction_rules = 2131886081;
    }
}
