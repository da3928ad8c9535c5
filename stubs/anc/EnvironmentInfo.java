// Stand-in for the chip vendor's SDK: one environment-detection report (control library; outside
// code no registry serves). Gains come in as dB values and are kept in hundredths, the unit the
// SDK message (LorvevelEnvironmentDetectionInfo) carries.
package anc;

public final class EnvironmentInfo {
    public final int mode;
    public final int leftGain;
    public final int rightGain;
    public final int leftLevel;
    public final int rightLevel;

    public EnvironmentInfo(int mode, double leftGainDb, double rightGainDb, int leftLevel, int rightLevel) {
        this.mode = mode;
        this.leftGain = (int) Math.round(leftGainDb * 100.0);
        this.rightGain = (int) Math.round(rightGainDb * 100.0);
        this.leftLevel = leftLevel;
        this.rightLevel = rightLevel;
    }
}
