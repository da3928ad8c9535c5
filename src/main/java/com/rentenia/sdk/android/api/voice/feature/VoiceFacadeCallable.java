/*
 * Wraps one VoiceApiFacade operation as a Callable: the constructor fixes a facade and an
 * operation id, and call() routes to the matching static VoiceApiFacade method and returns its
 * result.
 */
package com.rentenia.sdk.android.api.voice.feature;

import java.util.concurrent.Callable;

public final class VoiceFacadeCallable implements Callable {
    public final int id;
    public final VoiceApiFacade facade;

    public VoiceFacadeCallable(VoiceApiFacade voiceApiFacade, int id) {
        this.id = id;
        this.facade = voiceApiFacade;
    }

    // Runs the facade operation selected by id.
    @Override
    public final Object call() {
        int id = this.id;
        VoiceApiFacade voiceApiFacade = this.facade;
        // Ids 0 to 3 pick start stream, get state, stop stream and disable voice; any other id,
        // such as 4 or -1, falls to enable voice.
        switch (id) {
            case 0:
                return VoiceApiFacade.callStartStream(voiceApiFacade);
            case 1:
                return VoiceApiFacade.callGetVoiceState(voiceApiFacade);
            case 2:
                return VoiceApiFacade.callStopStream(voiceApiFacade);
            case 3:
                return VoiceApiFacade.callDisableVoice(voiceApiFacade);
            default:
                return VoiceApiFacade.callEnableVoice(voiceApiFacade);
        }
    }
}
