package app.lorvevel.control;

import com.lorvevel.sdk.api.control.LorvevelDeviceListener;
import com.lorvevel.sdk.api.message.LorvevelBaseMsg;
import com.lorvevel.sdk.api.utils.LorvevelStatusCode;

/**
 * Hands a finished flow's result to the control's global listeners and to the flow's own listener,
 * as a read or a change by the flow's command (the same command groups as StateUpdateTask's mode 0).
 * The result role of the merged notifier the AB155x control uses (dispatch.ResultNotifier), which
 * exists nowhere in the tree.
 */
public final class FlowResultTask implements Runnable {
    public final SdkBaseControl control;
    public final FotaRequest request;
    public final LorvevelStatusCode status;
    public final LorvevelBaseMsg message;

    public FlowResultTask(SdkBaseControl control, FotaRequest request, LorvevelStatusCode status, LorvevelBaseMsg message) {
        this.control = control;
        this.request = request;
        this.status = status;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            switch (request.command.ordinal()) {
                case 5: case 7: case 11: case 13: case 15: case 17: case 19: case 24: case 25: case 27: case 28: case 29: case 33: case 35: case 37: case 38: case 39: case 42: case 44: case 46: case 54: case 62: case 63: case 60: case 65: case 66: case 68: case 69: case 72: case 74: case 71: case 76: case 153: {
                    control.dispatchRead(status, message);
                    control.logger.d("SDKBaseControl", "state = updateOnRead: " + request.command);
                    LorvevelDeviceListener listener = request.listener;
                    if (listener != null) listener.onRead(status, message);
                    break;
                }
                case 6: case 8: case 12: case 14: case 16: case 18: case 20: case 21: case 26: case 34: case 36: case 40: case 43: case 45: case 47: case 55: case 56: case 57: case 58: case 59: case 64: case 61: case 67: case 70: case 73: case 75: {
                    control.dispatchChanged(status, message);
                    control.logger.d("SDKBaseControl", "state = updateOnChanged: " + request.command);
                    LorvevelDeviceListener listener = request.listener;
                    if (listener != null) listener.onChanged(status, message);
                    break;
                }
                default:
                    break;
            }
        } catch (Exception e) {
            control.logger.e(e);
        }
    }
}
