/*
 * An immutable pair of calibration flags that is compared, hashed and printed field by field.
 */
package app.gesture2;

public final class GestureCalibrationResult {

    public final boolean isCalibrationOn;

    public final boolean isCalibrated;

    public GestureCalibrationResult(boolean isCalibrationOn, boolean isCalibrated) {
        this.isCalibrationOn = isCalibrationOn;
        this.isCalibrated = isCalibrated;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GestureCalibrationResult)) {
            return false;
        }
        GestureCalibrationResult that = (GestureCalibrationResult) other;
        boolean oForce = that.isCalibrationOn;
        if (isCalibrationOn != oForce) {
            return false;
        }
        // Both flags must match: (true, false) and (false, true) are not equal.
        return isCalibrated == that.isCalibrated;
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(isCalibrationOn);
        // Boolean.hashCode gives 1231 for true and 1237 for false, so both true yields 1231*31 +
        // 1231 = 39392.
        return Boolean.hashCode(isCalibrated) + result * 31;
    }

    @Override
    public final String toString() {
        return "GestureCalibrationResult(isCalibrationOn=" + isCalibrationOn + ", isCalibrated=" + isCalibrated + ")";
    }

}
