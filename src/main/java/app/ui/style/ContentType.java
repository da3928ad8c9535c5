package app.ui.style;

import app.enums.EnumEntries;
import app.enumsupport.EnumEntriesFactory;

import org.jetbrains.annotations.NotNull;

public enum ContentType {
    LOADING,
    TEXT,
    ICON;

    /**
     * Built once at class initialisation; getEntries returns this same instance on every call.
     */
    private static final EnumEntries entries = EnumEntriesFactory.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
