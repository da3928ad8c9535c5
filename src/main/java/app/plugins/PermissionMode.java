package app.plugins;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import enumutil.EnumEntriesFactory;

public enum PermissionMode {
    ALLOW,
    DENY;

    /**
     * Built once from values(), so the list follows declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesFactory.entriesOf(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
