/*
 * Two access levels, each with a fixed string parameter returned by getParam; entries holds the
 * constants in declaration order and is built once when the enum class initializes.
 */
package access;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum ContentAccess {
    OPEN("open"),
    PAYWALL("paywall");

    private static final EnumEntries entries;
    @NotNull
    private final String param;

    static {
        ContentAccess[] contentAccessArray = ContentAccess.values();
        entries = EnumEntriesKt.enumEntries(contentAccessArray);
    }

    private ContentAccess(String param) {
        this.param = param;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    @NotNull
    public final String getParam() {
        return this.param;
    }
}
