// Stand-in for the chip vendor's SDK: one stage of its TWS/legacy MMI mode (control library; outside
// code no registry serves). TWS partner query (RACE 3328, whose answer the manager parses into its partner entry); other kinds carry the ids their caller sets.
package tws;

import app.lorvevel.mmi.MmiManager;

public class TwsConnectStage extends StageBase {

    public TwsConnectStage(MmiManager manager) {
        this(manager, 0);
    }

    public TwsConnectStage(MmiManager manager, int kind) {
        super(manager, kind);
        if (kind == 0) {
            this.cmdId = 3328;
            this.pktType = 91;
        }
    }

    @Override
    protected byte[] payload() {
        return new byte[0];
    }

    @Override
    protected void parse(byte[] body) {
        if (kind == 0) {
            RaceStageListenersBridge.partnerExisting(manager, manager.partner != null);
        }
    }
}
