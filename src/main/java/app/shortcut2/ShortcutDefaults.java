package app.shortcut2;

import config.ConfigFlags;

public abstract class ShortcutDefaults {

    /**
     * Always 0. The value is set in the static block next to the ConfigFlags read.
     */
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        // Reading the flag makes sure ConfigFlags is initialized.
        int flag = ConfigFlags.value;
    }

}
