/*
 * Builds two ordinal-to-case tables. CalibrationResult maps CALIBRATION to 1, SUCCESS to 2 and
 * ERROR to 3; Direction maps STRAIGHT to 1 and DOWN to 2. A constant missing at run time keeps 0.
 */
package calibration;

public abstract class SwitchMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // The table is sized by values().length so that every ordinal is a valid index.
        int[] iArr = new int[CalibrationResult.values().length];
        try {
            iArr[CalibrationResult.CALIBRATION.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CalibrationResult.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[CalibrationResult.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $EnumSwitchMapping$0 = iArr;
        // Builds the same Direction table as DirectionMappings.
        int[] iArr2 = new int[CalibrationViewModel.Direction.values().length];
        try {
            iArr2[CalibrationViewModel.Direction.STRAIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr2[CalibrationViewModel.Direction.DOWN.ordinal()] = 2;
        } catch (NoSuchFieldError unused5) {
        }
        $EnumSwitchMapping$1 = iArr2;
    }
}
