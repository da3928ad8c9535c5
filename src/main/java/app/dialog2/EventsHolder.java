package app.dialog2;

import kotlinx.coroutines.flow.MutableSharedFlow;

import flows.SharedFlows;

public final class EventsHolder {

    /**
     * Each holder gets its own events flow, created once when the holder is constructed.
     */
    public final MutableSharedFlow events = SharedFlows.createDropLatestFlow();
}
