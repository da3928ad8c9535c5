// Stand-in for the headset vendor's native Opus codec (galvozo audio tool; vendor code no registry serves).
// No codec is bundled here: creating a coder reports failure (handle 0), which OpusCodec's callers handle.
package com.galvozo.abaudiotool;

public final class AudioTool {

    /** Opus' error code for a call on an invalid coder. */
    private static final int OPUS_INVALID_STATE = -6;

    private AudioTool() {
    }

    public static long createDecoder(int sampleRate, int channels) {
        return 0L;
    }

    public static long createEncoder(int sampleRate, int channels, long bitsPerSample, int complexity) {
        return 0L;
    }

    public static int decode(long decoder, byte[] data, int len, short[] out, int maxFrames, boolean decodeFec) {
        return OPUS_INVALID_STATE;
    }

    public static int encode(long encoder, short[] pcm, int frameSize, byte[] out) {
        return OPUS_INVALID_STATE;
    }

    public static void destroyDecoder(long handle) {
    }

    public static void destroyEncoder(long handle) {
    }
}
