// Stand-in for the chip vendor's SDK: one stage of its TWS/legacy MMI mode (control library; outside
// code no registry serves). The sealing (leakage) detection read (RACE 3603, indication answer):
// one selector byte; the answer bytes (result, agent, partner) are reported for the agent.
package tws;

import app.lorvevel.mmi.MmiManager;

public class BatteryLevelStage extends StageBase {
    public int value;
    public byte[] extra = new byte[0];
    public int data;
    public BatteryLevelStage(MmiManager manager) {
        this(manager, 0);
    }

    public BatteryLevelStage(MmiManager manager, int kind) {
        super(manager, kind);

    }

    @Override
    protected byte[] payload() {
        return new byte[]{(byte) data};
    }

    @Override
    protected void parse(byte[] body) {
        RaceStageListenersBridge.leakage(manager, (byte) 0, body);
    }
}
