package app.reflect;

import app.enumutil.EnumEntriesFactory;

import app.enums.EnumEntryList;

public enum CallMode {
    CALL_BY_NAME,
    POSITIONAL_CALL;

    /**
     * Built from values(), so its order follows the declaration order of the constants.
     */
    private static final EnumEntryList ENTRIES = EnumEntriesFactory.of(values());

    private CallMode() {
    }
}
