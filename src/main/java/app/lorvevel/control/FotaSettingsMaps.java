/*
 * Tables that turn a FOTA settings enum constant into a small case number by its ordinal, for use
 * as switch case numbers.
 */
package app.lorvevel.control;

import com.lorvevel.sdk.api.ota.FotaSettings;

// Ordinal lookup tables for switches over the FOTA settings enums.
public abstract class FotaSettingsMaps {
    /**
     * Sized by the enum's constant count; Background, Active and Adaptive map to 1, 2 and 3, and
     * any other constant stays 0.
     */
    public static final int[] $SwitchMap$com$lorvevel$sdk$api$ota$FotaSettings$FotaModeEnum = new int[FotaSettings.FotaModeEnum.values().length];
    public static final int[] $SwitchMap$com$lorvevel$sdk$api$ota$FotaSettings$FotaTargetEnum;

    static {
        // Each lookup sits in its own try block. A constant absent at run time throws
        // NoSuchFieldError, which leaves its slot at 0 without stopping class initialization.
        try {
            $SwitchMap$com$lorvevel$sdk$api$ota$FotaSettings$FotaModeEnum[FotaSettings.FotaModeEnum.Background.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$lorvevel$sdk$api$ota$FotaSettings$FotaModeEnum[FotaSettings.FotaModeEnum.Active.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$lorvevel$sdk$api$ota$FotaSettings$FotaModeEnum[FotaSettings.FotaModeEnum.Adaptive.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Only Single is mapped, to 1; every other target constant reads as 0.
        $SwitchMap$com$lorvevel$sdk$api$ota$FotaSettings$FotaTargetEnum = new int[FotaSettings.FotaTargetEnum.values().length];
        try {
            $SwitchMap$com$lorvevel$sdk$api$ota$FotaSettings$FotaTargetEnum[FotaSettings.FotaTargetEnum.Single.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
    }
}
