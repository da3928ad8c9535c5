package app.luna2;

import Pw.t0_2;
import Pw.t_2;

import app.assistant3.LunaMessage;

import kotlinx.coroutines.channels.BufferOverflow;

/**
 * Holds the most recent LunaMessage and a separate event stream, so readers can take the last
 * state directly and still receive later events.
 */
public final class SharedStateHolder {
    public LunaMessage latestState;
    public final t0_2 events;

    public SharedStateHolder() {
        // DROP_LATEST makes a full buffer discard new events instead of suspending whoever sends
        // them.
        t0_2 eventChannel = t_2.b(0, 15, BufferOverflow.DROP_LATEST, 1);
        this.events = eventChannel;
    }
}
