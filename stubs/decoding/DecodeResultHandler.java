// Stand-in for the JieLi audio-decode library (jl_audio_decode; vendor library, not served by any registry), written from its callers.
package decoding;

import com.jieli.jl_audio_decode.callback.OnDecodeStreamCallback;
import com.jieli.jl_audio_decode.opus.OpusManager;

/** Hands what a decode thread produced to its manager's stream callback (kind 21: a decode stream). */
public final class DecodeResultHandler {
    public final OpusManager manager;
    public final int kind;

    public DecodeResultHandler(OpusManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    public void onDecoded(byte[] pcm) {
        OnDecodeStreamCallback callback = manager.g;
        if (callback != null) callback.onDecodeStream(pcm);
    }

    public void onError(int code, String message) {
        OnDecodeStreamCallback callback = manager.g;
        if (callback != null) callback.onError(code, message);
    }
}
