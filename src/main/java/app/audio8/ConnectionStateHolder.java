package app.audio8;

import app.assistant3.LunaAudioState;
import app.assistant3.MusicPlaybackState;
import Pw.G0_2;
import Pw.t_2;

public final class ConnectionStateHolder {
    /**
     * Initial state has both boolean flags false and a null music entry.
     */
    public final G0_2 connectionState = t_2.c(
            new LunaAudioState(false, new MusicPlaybackState(false, null))
    );

}
