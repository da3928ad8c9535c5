/*
 * Lists five regions, each with a fixed three-letter code that getRegionCode returns. getEntries
 * returns one entries list, built once from values() when the enum is initialized.
 */
package app.analytics4;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import org.jetbrains.annotations.NotNull;

public enum Region2 {
    UNITED_STATES("usa"),
    CANADA("can"),
    UNITED_KINGDOM("gbr"),
    EUROPE("eur"),
    OTHER("oth");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String regionCode;

    private Region2(String str) {
        this.regionCode = str;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    @NotNull
    public final String getRegionCode() {
        return this.regionCode;
    }
}
