// Stand-in for the JieLi audio-decode library (jl_audio_decode; vendor library, not served by any registry), written from its callers.
package com.jieli.jl_audio_decode.opus.model;

/**
 * Format of an Opus stream: sample rate and channels of the decoded PCM; without a head, the
 * stream is a run of fixed-size Opus packets of packetSize bytes, with one, each written buffer
 * is one packet.
 */
public class OpusOption {
    private int sampleRate = 16000;
    private int channel = 1;
    private int packetSize = 40;
    private boolean hasHead = false;

    public int getSampleRate() {
        return sampleRate;
    }

    public int getChannel() {
        return channel;
    }

    public int getPacketSize() {
        return packetSize;
    }

    public boolean isHasHead() {
        return hasHead;
    }
}
