package app.state;

import app.command.ExternalIxmeLin;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PlayerState {
    public ExternalIxmeLin player;
    /**
     * Starts as null, and player is unset too. Readers must handle null until a value is
     * published.
     */
    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(null);

    /** The player's flow ({@link #state}), as the bind step (BindExperienceLibraryCallback) reads it. */
    public MutableStateFlow getPlayerFlow() {
        return state;
    }
}
