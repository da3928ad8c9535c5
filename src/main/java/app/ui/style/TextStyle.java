package app.ui.style;

import app.enums.EnumEntries;
import app.enumsupport.EnumEntriesFactory;

import org.jetbrains.annotations.NotNull;

public enum TextStyle {
    REGULAR,
    HEADLINE;

    /**
     * Built once at class initialisation; every getEntries call shares this instance.
     */
    private static final EnumEntries entries = EnumEntriesFactory.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
