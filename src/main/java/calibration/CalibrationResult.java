/*
 * Lists the three calibration outcomes. getEntries returns a Kotlin EnumEntries view that is built
 * once from values().
 */
package calibration;

import org.jetbrains.annotations.NotNull;

public enum CalibrationResult {
    SUCCESS,
    ERROR,
    CALIBRATION;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
