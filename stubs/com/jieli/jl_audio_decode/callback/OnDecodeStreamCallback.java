// Stand-in for the JieLi audio-decode library (jl_audio_decode; vendor library, not served by any registry), written from its callers.
package com.jieli.jl_audio_decode.callback;

/** Told of a running Opus decode stream: each decoded PCM chunk, and errors. */
public interface OnDecodeStreamCallback {
    /** One chunk of decoded 16-bit little-endian PCM. */
    void onDecodeStream(byte[] data);

    void onError(int code, String message);
}
