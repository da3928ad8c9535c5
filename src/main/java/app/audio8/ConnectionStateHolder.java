/*
 * Holds a MutableStateFlow of audio state whose first value is built from false flags and a
 * MusicPlaybackState with a null field.
 */
package app.audio8;

import app.assistant3.LunaAudioState;
import app.assistant3.MusicPlaybackState;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ConnectionStateHolder {
    public final MutableStateFlow<LunaAudioState> connectionState = StateFlowKt.MutableStateFlow(
            new LunaAudioState(false, new MusicPlaybackState(false, null))
    );

}
