package calibration;

import org.jetbrains.annotations.NotNull;

/**
 * SwitchMappings lists every constant here; one added without an entry there maps to 0.
 */
public enum CalibrationResult {
    SUCCESS,
    ERROR,
    CALIBRATION;

    private static final hv.a_2 $ENTRIES = Jm.a_2.v(values());

    @NotNull
    public static hv.a_2 getEntries() {
        return $ENTRIES;
    }
}
