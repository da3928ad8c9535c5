/*
 * A no-argument callback that calls ensureStt for the held SttEngine on one of two plugin classes
 * and returns the result: index 0 uses LiveTranscriberPluginImpl, and any other index uses
 * SpeechToTextPluginImpl.
 */
package app.speech2;

import com.rentenia.plugin.stt.LiveTranscriberPluginImpl;
import com.rentenia.plugin.stt.SpeechToTextPluginImpl;

import kotlin.jvm.functions.Function0;

import speech.recognition.SttEngine;

public final class TranscriberPluginInvoker implements Function0 {
    public final int index;
    public final SttEngine request;

    public TranscriberPluginInvoker(SttEngine request, int i) {
        this.index = i;
        this.request = request;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return LiveTranscriberPluginImpl.ensureStt(this.request);
            default:
                return SpeechToTextPluginImpl.ensureStt(this.request);
        }
    }
}
