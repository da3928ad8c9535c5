// Stand-in for the chip vendor's SDK: one stage of its legacy queued MMI manager (control library;
// outside code no registry serves). A query whose ids the caller sets; no parameters.
package mmi.stage;

import app.mmi.MmiManager;

public class QueryStage extends LegacyRaceStage {

    public QueryStage(MmiManager manager) {
        super(manager);
    }

    public QueryStage(MmiManager manager, int kind) {
        super(manager, kind);
    }

}
