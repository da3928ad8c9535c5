/*
 * Mutable box for a NarrationAudioPlayer, set at construction and reassignable later.
 */
package app.holders;

import app.audio8.NarrationAudioPlayer;

public final class SessionHolder {
    public NarrationAudioPlayer session;

    public SessionHolder(NarrationAudioPlayer session) {
        this.session = session;
    }
}
