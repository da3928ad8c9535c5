// Stand-in for the JieLi Bluetooth (RCSP) SDK (vendor SDK, not served by any registry), written from its callers.
package com.jieli.bluetooth.bean.translation;

/** One packet of audio exchanged with the headset during translation (encoded bytes). */
public class AudioData {
    private byte[] audioData;

    public AudioData() {
    }

    public AudioData(byte[] audioData) {
        this.audioData = audioData;
    }

    public byte[] getAudioData() {
        return audioData;
    }

    public void setAudioData(byte[] audioData) {
        this.audioData = audioData;
    }
}
