// Stand-in for the JieLi Bluetooth (RCSP) SDK (vendor SDK, not served by any registry), written from its callers.
package com.jieli.bluetooth.bean.translation;

/** The headset's translation mode: which audio it sends to the phone and plays back. */
public class TranslationMode {
    /** Translation is off. */
    public static final int MODE_IDLE = 0;
    /** The headset records and sends the wearer's speech. */
    public static final int MODE_RECORD = 1;
    /** The headset plays the translated audio it receives. */
    public static final int MODE_PLAYBACK = 2;

    private int mode;

    public TranslationMode() {
    }

    public TranslationMode(int mode) {
        this.mode = mode;
    }

    /**
     * A mode with its audio format: the codec type of the audio the headset sends, the channel
     * count and the sample rate in Hz.
     */
    public TranslationMode(int mode, int audioType, int channel, int sampleRate) {
        this.mode = mode;
        this.audioType = audioType;
        this.channel = channel;
        this.sampleRate = sampleRate;
    }

    private int audioType;
    private int channel;
    private int sampleRate;
    /** How the headset records in this mode (which microphones, when). */
    private int recordingStrategy;

    public int getAudioType() {
        return audioType;
    }

    public int getChannel() {
        return channel;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getRecordingStrategy() {
        return recordingStrategy;
    }

    public void setRecordingStrategy(int recordingStrategy) {
        this.recordingStrategy = recordingStrategy;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public String toString() {
        return "TranslationMode{mode=" + mode + ", audioType=" + audioType + ", channel=" + channel
                + ", sampleRate=" + sampleRate + ", recordingStrategy=" + recordingStrategy + "}";
    }
}
