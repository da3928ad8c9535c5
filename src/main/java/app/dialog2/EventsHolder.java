package app.dialog2;

import Pw.t0_2;

import flows.SharedFlows;

public final class EventsHolder {

    /**
     * Each holder gets its own events flow, created once when the holder is constructed.
     */
    public final t0_2 events = SharedFlows.createDropLatestFlow();
}
