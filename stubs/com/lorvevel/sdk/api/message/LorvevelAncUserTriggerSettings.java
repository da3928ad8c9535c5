// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.message;

/** Personalised (user-triggered) ANC calibration: state, files and the coefficients per earbud. */
public class LorvevelAncUserTriggerSettings {
    private int status;
    private String inputPath;
    private String outputPath;
    private int leftAncOffset;
    private int rightAncOffset;
    private byte[] leftAncData;
    private byte[] rightAncData;
    private int filter;

    public LorvevelAncUserTriggerSettings() {
    }

    public int getFilter() { return filter; }

    public void setFilter(int filter) { this.filter = filter; }

    public int getStatus() { return status; }

    public void setStatus(int status) { this.status = status; }

    public String getInputPath() { return inputPath; }

    public void setInputPath(String inputPath) { this.inputPath = inputPath; }

    public String getOutputPath() { return outputPath; }

    public void setOutputPath(String outputPath) { this.outputPath = outputPath; }

    public int getLeftAncOffset() { return leftAncOffset; }

    public void setLeftAncOffset(int leftAncOffset) { this.leftAncOffset = leftAncOffset; }

    public int getRightAncOffset() { return rightAncOffset; }

    public void setRightAncOffset(int rightAncOffset) { this.rightAncOffset = rightAncOffset; }

    public byte[] getLeftAncData() { return leftAncData; }

    public void setLeftAncData(byte[] leftAncData) { this.leftAncData = leftAncData; }

    public byte[] getRightAncData() { return rightAncData; }

    public void setRightAncData(byte[] rightAncData) { this.rightAncData = rightAncData; }

    @Override
    public String toString() {
        return "LorvevelAncUserTriggerSettings(" + "status=" + status + ", " + "inputPath=" + inputPath + ", " + "outputPath=" + outputPath + ", " + "leftAncOffset=" + leftAncOffset + ", " + "rightAncOffset=" + rightAncOffset + ", " + "leftAncData=" + java.util.Arrays.toString(leftAncData) + ", " + "rightAncData=" + java.util.Arrays.toString(rightAncData) + ")";
    }
}
