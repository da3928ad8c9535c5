// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.ota;

/** What a firmware update sends and how: the image files per side, the target, the mode and the battery limit. */
public class FotaSettings {
    /** Kind of image: the usual firmware image or a special upgrade image. */
    public enum FotaTypeEnum {
        SpecialUpgrade,
        Typical
    }

    /** Whether both earbuds (agent and partner) are updated, or only the connected one. */
    public enum FotaTargetEnum {
        Dual,
        Single
    }

    /** How the transfer runs: in the foreground, adapting to the link, or in the background. */
    public enum FotaModeEnum {
        Active,
        Adaptive,
        Background
    }

    private final FotaTypeEnum fotaType;
    private final FotaTargetEnum fotaTarget;
    private final String rightBinFilePath;
    private final String leftBinFilePath;
    private int batteryLevelThrd;
    private FotaModeEnum fotaMode = FotaModeEnum.Active;
    private int partialReadFlashLengthKB;

    public FotaSettings(FotaTypeEnum fotaType, FotaTargetEnum fotaTarget, String rightBinFilePath, String leftBinFilePath) {
        this.fotaType = fotaType;
        this.fotaTarget = fotaTarget;
        this.rightBinFilePath = rightBinFilePath;
        this.leftBinFilePath = leftBinFilePath;
    }

    public FotaTypeEnum getFotaType() { return fotaType; }

    public FotaTargetEnum getFotaTarget() { return fotaTarget; }

    public String getRightBinFilePath() { return rightBinFilePath; }

    public String getLeftBinFilePath() { return leftBinFilePath; }

    /** Lowest battery level (percent) the headset must have to start or apply the update. */
    public int getBatteryLevelThrd() { return batteryLevelThrd; }

    public void setBatteryLevelThrd(int batteryLevelThrd) { this.batteryLevelThrd = batteryLevelThrd; }

    public FotaModeEnum getFotaMode() { return fotaMode; }

    public void setFotaMode(FotaModeEnum fotaMode) { this.fotaMode = fotaMode; }

    public boolean isBackgroundFOTA() { return fotaMode == FotaModeEnum.Background; }

    /** Length in KB of flash read back per request when a partial read is used; 0 means the default. */
    public int getPartialReadFlashLengthKB() { return partialReadFlashLengthKB; }

    public void setPartialReadFlashLengthKB(int partialReadFlashLengthKB) { this.partialReadFlashLengthKB = partialReadFlashLengthKB; }

    @Override
    public String toString() {
        return "FotaSettings(" + fotaType + ", " + fotaTarget + ", right=" + rightBinFilePath + ", left=" + leftBinFilePath
                + ", batteryLevelThrd=" + batteryLevelThrd + ", mode=" + fotaMode + ")";
    }
}
