// Stand-in for the chip vendor's SDK: one step of its environment-detection manager (control library;
// outside code no registry serves). Holds what the caller sets: the info type asked for and the
// RACE id/type of the request; the stand-in manager cannot run it (no layout in this tree).
package anc.stage;

import environment.EnvironmentDetectionManager;

public class EnvironmentDetectionStage {
    public final EnvironmentDetectionManager manager;
    public final int kind;
    public int infoType;
    public String stageName;
    public int raceId;
    public int raceType;

    public EnvironmentDetectionStage(EnvironmentDetectionManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }
}
