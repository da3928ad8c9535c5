/*
 * Completion callback for one queued BIS stage. When the stage finishes, onComplete reports the
 * flow result for the captured request, sending either a fixed true or the stage's stateType value
 * depending on mode. Any exception thrown while reading or sending is logged and turned into a
 * failed flow carrying its message.
 */
package app.lorvevel.control;

import app.lorvevel.stage.AsyncCallback;
import nvkey.CommandBuilder2;

/** BIS variant: case 0 stop (complete true), case 1 stateType read, default complete true. */
public final class BisResultCallback implements AsyncCallback {
    /**
     * LeAudioBisDispatcher passes 0 for stop, 1 for get-state and 2 for reset, so reset takes the
     * default branch.
     */
    public final int mode;
    public final AB1568DeviceControl controller;
    public final FotaRequest request;

    public BisResultCallback(AB1568DeviceControl controller, FotaRequest request, int mode) {
        this.mode = mode;
        this.controller = controller;
        this.request = request;
    }

    @Override
    public final void onComplete(CommandBuilder2 mmiStage) {
        switch (mode) {
            case 0: {
                FotaRequest stopIt = request;
                AB1568DeviceControl stopHndl = controller;
                try {
                    stopHndl.sendFlowResultByStatus(stopIt, (byte) 0, true);
                } catch (Exception stopErr) {
                    stopHndl.logger7.e(stopErr);
                    stopHndl.failFlowWithPrefix(stopIt, stopErr.getMessage());
                }
                break;
            }
            case 1: {
                FotaRequest req = request;
                AB1568DeviceControl ctrl = controller;
                try {
                    // The stage's stateType value is cast to int, and a null or non-Integer value
                    // throws here. The catch below then fails the flow with that exception's
                    // message.
                    ctrl.sendFlowResultByStatus(req, (byte) 0, (int) mmiStage.get("stateType"));
                } catch (Exception e) {
                    ctrl.logger7.e(e);
                    ctrl.failFlowWithPrefix(req, e.getMessage());
                }
                break;
            }
            default: {
                FotaRequest cmd = request;
                AB1568DeviceControl ax = controller;
                try {
                    ax.sendFlowResultByStatus(cmd, (byte) 0, true);
                } catch (Exception e) {
                    ax.logger7.e(e);
                    ax.failFlowWithPrefix(cmd, e.getMessage());
                }
                break;
            }
        }
    }
}
