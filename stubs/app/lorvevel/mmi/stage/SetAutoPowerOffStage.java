// Stand-in for the chip vendor's SDK: app-common set of the auto power-off setting (control library;
// outside code no registry serves): module id `option`, enable flag, minutes (little-endian).
package app.lorvevel.mmi.stage;

import app.lorvevel.mmi.MmiManager;

public class SetAutoPowerOffStage extends MmiStageHandler {
    public int option;
    public boolean arg;
    public int param;

    public SetAutoPowerOffStage(MmiManager manager) {
        super(manager, 0);
    }

    @Override
    protected byte[] payload() {
        return new byte[]{(byte) (option & 0xFF), (byte) ((option >> 8) & 0xFF), (byte) (arg ? 1 : 0),
                (byte) (param & 0xFF), (byte) ((param >> 8) & 0xFF)};
    }

    @Override
    protected void parse(byte[] body) {
        report(l -> l.notifySetAutoPowerOffStatus());
    }
}
