package app.fota.state;

import statemachine.MachineState;

/**
 * One record of the state machine log: the message processed, the state that handled it, the state
 * that was current when it arrived and the transition target it caused (if any).
 */
public final class ForwardingTimeline {
    public final long time;
    public final int what;
    public final MachineState state;
    public final MachineState orgState;
    public final MachineState destState;

    public ForwardingTimeline(int what, MachineState state, MachineState orgState, MachineState destState) {
        this.time = System.currentTimeMillis();
        this.what = what;
        this.state = state;
        this.orgState = orgState;
        this.destState = destState;
    }

    private static String nameOf(MachineState s) {
        return s == null ? "<null>" : s.getName();
    }

    @Override
    public String toString() {
        return "time=" + time + " processed=" + nameOf(state) + " org=" + nameOf(orgState)
                + " dest=" + nameOf(destState) + " what=" + what;
    }
}
