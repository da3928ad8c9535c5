package mmi;

import app.lorvevel.control.AB1568DeviceControl;
import app.lorvevel.control.LorvevelDeviceControlImpl;

import java.util.TimerTask;

/**
 * The LE Audio metadata wait of the device controls, split out of the merged response-timeout task
 * (app.lorvevel.mmi.RspTimeoutTask kinds 4 and 5): when the wait for the subgroup metadata ends, kind
 * 4 makes an AB1568DeviceControl send the subgroups collected so far and kind 5 makes a
 * LorvevelDeviceControlImpl report its LE Audio group.
 */
public final class MetadataTimeoutTask extends TimerTask {
    public final Object target;
    public final int kind;

    public MetadataTimeoutTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            ((AB1568DeviceControl) target).sendLeAudioSubGroupResult();
        } else {
            ((LorvevelDeviceControlImpl) target).reportLeAudioGroup();
        }
    }
}
