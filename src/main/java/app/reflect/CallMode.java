/*
 * Lists the two ways to call a member, by parameter name or by position, and caches the enum
 * entries.
 */
package app.reflect;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum CallMode {
    CALL_BY_NAME,
    POSITIONAL_CALL;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    private CallMode() {
    }
}
