package app.reflect;

import app.enumutil.EnumEntriesFactory;

import app.enums.EnumEntryList;

public enum SourceLanguage {
    JAVA,
    KOTLIN;

    /**
     * Built from values(), so its order follows the declaration order of the constants.
     */
    private static final EnumEntryList ENTRIES = EnumEntriesFactory.of(values());

    private SourceLanguage() {
    }
}
