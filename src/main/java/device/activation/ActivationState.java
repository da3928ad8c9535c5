package device.activation;

import entries.EnumEntriesFactory;
import enums.EnumEntries;
import org.jetbrains.annotations.NotNull;

public enum ActivationState {
    ACTIVATED,
    DEACTIVATED,
    ;

    public static @NotNull EnumEntries getEntries() {
        return ENTRIES;
    }

    /**
     * Built once from values(), so it follows the declaration order of the two constants.
     */
    private static final EnumEntries ENTRIES = EnumEntriesFactory.create(values());
}
