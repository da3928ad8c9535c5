/*
 * Built once at class load, the table is indexed by HearingMode ordinal: ANC gets 1, TRANSPARENCY
 * 2 and OFF 3, and every other slot stays 0.
 */
package app.galvozo;

import com.rentenia.sdk.android.api.model.audio.HearingMode;

/** Maps hearing mode ordinals to switch labels; constants missing at runtime are skipped. */
public abstract class HearingModeMapping {
    public static final int[] $SwitchMap$com$rentenia$sdk$android$api$model$audio$HearingMode;

    static {
        int[] ordinals = new int[HearingMode.values().length];
        // Each entry has its own try, so one NoSuchFieldError leaves only that slot at 0 while the
        // rest are still filled.
        try {
            ordinals[HearingMode.ANC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[HearingMode.TRANSPARENCY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[HearingMode.OFF.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$rentenia$sdk$android$api$model$audio$HearingMode = ordinals;
    }
}
