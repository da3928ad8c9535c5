/*
 * Maps each Direction ordinal to a switch case number: STRAIGHT to 1 and DOWN to 2. Any constant
 * that is absent at run time keeps the default 0.
 */
package calibration;

public abstract class DirectionMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[CalibrationViewModel.Direction.values().length];
        // Catching NoSuchFieldError lets initialization go on when the loaded enum lacks a
        // constant.
        try {
            iArr[CalibrationViewModel.Direction.STRAIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CalibrationViewModel.Direction.DOWN.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
