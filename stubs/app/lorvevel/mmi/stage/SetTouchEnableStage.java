// Stand-in for the chip vendor's SDK: app-common set of the touch-enable flag (control library;
// outside code no registry serves). Its module id is not in this tree: the flag byte alone is sent.
package app.lorvevel.mmi.stage;

import app.lorvevel.mmi.MmiManager;

public class SetTouchEnableStage extends MmiStageHandler {
    public boolean option;

    public SetTouchEnableStage(MmiManager manager) {
        super(manager, 0);
    }

    @Override
    protected byte[] payload() {
        return new byte[]{(byte) (option ? 1 : 0)};
    }
}
