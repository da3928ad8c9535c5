package app.image2;

import enums.EnumEntries;
import enumsupport.EnumEntriesFactory;
import org.jetbrains.annotations.NotNull;

public enum DataSource {
    MEMORY_CACHE,
    MEMORY,
    DISK,
    NETWORK;

    /**
     * Built once from values(), so reordering the constants changes the order callers see.
     */
    private static final EnumEntries ENTRIES = EnumEntriesFactory.create(values());
    @NotNull
    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
