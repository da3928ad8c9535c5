package app.luna2;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import app.assistant3.LunaMessage;

import kotlinx.coroutines.channels.BufferOverflow;

/**
 * Holds the most recent LunaMessage and a separate event stream, so readers can take the last
 * state directly and still receive later events.
 */
public final class SharedStateHolder extends app.dispatch.ExperienceConfigApi {
    public LunaMessage latestState;
    public final MutableSharedFlow events;

    public SharedStateHolder() {
        // The session's chat-message repository (ModuleFactory's user-message use case stores the user's turns in it).
        super(null, 17);
        // DROP_LATEST makes a full buffer discard new events instead of suspending whoever sends
        // them.
        MutableSharedFlow eventChannel = SharedFlowKt.MutableSharedFlow(0, 15, BufferOverflow.DROP_LATEST);
        this.events = eventChannel;
    }
}
