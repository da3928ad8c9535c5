/*
 * Mutable holder for a range of 16-bit samples and their format.
 */
package com.galvozo.devicemanager.opus;

public final class PcmBuffer {
    public int offset;
    public int length;
    public short[] samples;
    public int sampleRate;
    public int channels;
}
