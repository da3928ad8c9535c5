package app.state;

import app.command.ExternalIxmeLin;

import app.flow2.MutableStateFlow;
import app.flow2.FlowUtils;

public final class PlayerState {
    public ExternalIxmeLin player;
    /**
     * Starts as null, and player is unset too. Readers must handle null until a value is
     * published.
     */
    public final MutableStateFlow state = FlowUtils.createStateFlow(null);
}
