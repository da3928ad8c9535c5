/*
 * Wraps one VoiceDataProvider stream callback as a one-argument Kotlin function, fixed by caseId
 * at construction, so one class can serve as the result, error or update handler.
 */
package com.rentenia.sdk.android.api.voice.data;

import stream.StreamResult;

import kotlin.jvm.functions.Function1;

public final class VoiceDataFunction implements Function1 {
    public final int caseId;
    public final VoiceDataProvider provider;

    public VoiceDataFunction(VoiceDataProvider voiceDataProvider, int caseId) {
        this.caseId = caseId;
        this.provider = voiceDataProvider;
    }

    // Dispatches to the VoiceDataProvider callback selected by caseId.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return VoiceDataProvider.onStreamResult(this.provider, (StreamResult) obj);
            case 1:
                return VoiceDataProvider.onStreamError(this.provider, (Throwable) obj);
            // Any caseId other than 0 or 1, such as 2 or -1, reaches onStreamUpdate; a wrong
            // argument type throws ClassCastException.
            default:
                return VoiceDataProvider.onStreamUpdate(this.provider, (StreamResult) obj);
        }
    }
}
