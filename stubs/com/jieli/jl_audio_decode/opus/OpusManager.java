// Stand-in for the JieLi audio-decode library (jl_audio_decode; vendor library, not served by any registry), written from its callers.
// It decodes with Concentus, a pure-Java Opus codec.
package com.jieli.jl_audio_decode.opus;

import com.jieli.jl_audio_decode.callback.OnDecodeStreamCallback;
import com.jieli.jl_audio_decode.opus.model.OpusOption;

import opus.OpusDecodeThread;

/**
 * The library's Opus decoder for a stream of packets. The members keep the names its callers use:
 * {@link #s0()} tells whether a decode stream runs, {@link #t0(int, OpusOption)} starts one,
 * {@link #g} is the stream's callback and {@link #h} the thread that decodes the written packets
 * (made by the writer on the first packet).
 */
public class OpusManager {
    public OnDecodeStreamCallback g;
    public OpusDecodeThread h;
    private volatile OpusOption option = new OpusOption();
    private volatile boolean decodeStream;

    /** Whether a decode stream is running. */
    public boolean s0() {
        return decodeStream;
    }

    /** Starts a decode stream of the given format (way: how the stream's packets come in). */
    public void t0(int way, OpusOption option) {
        if (option != null) this.option = option;
        decodeStream = true;
    }

    /** The format of the running stream. */
    public OpusOption getOption() {
        return option;
    }
}
