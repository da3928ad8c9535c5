/*
 * Two-state enum, ACTIVATED or DEACTIVATED; getEntries returns an EnumEntries list built once from
 * values() at class initialization.
 */
package device.activation;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import org.jetbrains.annotations.NotNull;

public enum ActivationState {
    ACTIVATED,
    DEACTIVATED,
    ;

    public static @NotNull EnumEntries getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
