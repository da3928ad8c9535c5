/*
 * Packages one VoiceDataProvider call as a Callable chosen by caseId: start or stop streaming,
 * start or stop recording, or read the current state. The chosen call runs only when call is
 * invoked, and MsdkServiceUnavailableException from it propagates to the caller.
 */
package com.rentenia.sdk.android.api.voice.data;

import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException;

import java.util.concurrent.Callable;

public final class VoiceDataTask implements Callable {
    public final int caseId;
    public final VoiceDataProvider provider;

    public VoiceDataTask(VoiceDataProvider voiceDataProvider, int caseId) {
        this.caseId = caseId;
        this.provider = voiceDataProvider;
    }

    // Runs the VoiceDataProvider task selected by caseId.
    @Override // java.util.concurrent.Callable
    public final Object call() throws MsdkServiceUnavailableException {
        switch (this.caseId) {
            case 0:
                return VoiceDataProvider.startStreamingCall(this.provider);
            case 1:
                return VoiceDataProvider.stopStreamingCall(this.provider);
            case 2:
                return VoiceDataProvider.startRecordingCall(this.provider);
            case 3:
                return VoiceDataProvider.stopRecordingCall(this.provider);
            // Every caseId outside 0 to 3, such as 4 or -1, reads the current state instead of
            // failing.
            default:
                return VoiceDataProvider.currentStateCall(this.provider);
        }
    }
}
