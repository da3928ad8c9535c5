// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.message;

/** LE Audio codec configuration of a broadcast subgroup. */
public class LorvevelCodecConfig {
    public int samplingRate;
    public int frameDuration;
    public int frameSize;

    public LorvevelCodecConfig() {
    }

    public int getSamplingRate() { return samplingRate; }

    public void setSamplingRate(int samplingRate) { this.samplingRate = samplingRate; }

    public int getFrameDuration() { return frameDuration; }

    public void setFrameDuration(int frameDuration) { this.frameDuration = frameDuration; }

    public int getFrameSize() { return frameSize; }

    public void setFrameSize(int frameSize) { this.frameSize = frameSize; }

    @Override
    public String toString() {
        return "LorvevelCodecConfig(" + "samplingRate=" + samplingRate + ", " + "frameDuration=" + frameDuration + ", " + "frameSize=" + frameSize + ")";
    }
}
