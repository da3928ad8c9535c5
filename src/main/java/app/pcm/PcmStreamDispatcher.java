/*
 * Wraps a PcmStreamProviderApi as a one-argument function whose operation kind fixes at
 * construction. Kind 0 calls decodeChunk with a List, kind 1 calls decodeChunkCopy with a List,
 * and any other kind calls bufferAndMapStream with a byte array.
 */
package app.pcm;

import com.rentenia.sdk.android.udc.data.pcm.PcmStreamProviderApi;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PcmStreamDispatcher implements Function1 {
    // Selects which stream operation invoke() runs
    public final int kind;
    public final PcmStreamProviderApi api;

    public PcmStreamDispatcher(PcmStreamProviderApi pcmStreamProviderApi, int kind) {
        this.kind = kind;
        this.api = pcmStreamProviderApi;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        PcmStreamProviderApi pcmStreamProviderApi = this.api;
        // The argument's runtime type must match kind. For example, passing a List when kind is 2
        // throws ClassCastException.
        switch (kind) {
            case 0:
                return PcmStreamProviderApi.decodeChunk(pcmStreamProviderApi, (List) obj);
            case 1:
                return PcmStreamProviderApi.decodeChunkCopy(pcmStreamProviderApi, (List) obj);
            default:
                return PcmStreamProviderApi.bufferAndMapStream(pcmStreamProviderApi, (byte[]) obj);
        }
    }
}
