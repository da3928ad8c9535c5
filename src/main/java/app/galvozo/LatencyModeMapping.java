/*
 * Built once at class load, the table is indexed by LatencyMode ordinal: ON gets 1, PERMANENTLY 2
 * and OFF 3, and every other slot stays 0.
 */
package app.galvozo;

import com.rentenia.sdk.android.api.model.latency.LatencyMode;

/** Maps latency mode ordinals to switch labels; constants missing at runtime are skipped. */
public abstract class LatencyModeMapping {
    public static final int[] $SwitchMap$com$rentenia$sdk$android$api$model$latency$LatencyMode;

    static {
        int[] ordinals = new int[LatencyMode.values().length];
        // Each entry has its own try, so one NoSuchFieldError leaves only that slot at 0 while the
        // rest are still filled.
        try {
            ordinals[LatencyMode.ON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LatencyMode.PERMANENTLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LatencyMode.OFF.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$rentenia$sdk$android$api$model$latency$LatencyMode = ordinals;
    }
}
