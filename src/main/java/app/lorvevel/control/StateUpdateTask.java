/*
 * Delivers a device status and message first to the controller and then to one request's listener,
 * as either a read or a change. Mode 1 always takes the read path. Mode 0 picks the path from the
 * ordinal of the request's command. Any other mode takes the change path. In each path the
 * controller is notified before the listener.
 */
package app.lorvevel.control;

import com.lorvevel.sdk.api.control.LorvevelDeviceListener;
import com.lorvevel.sdk.api.message.LorvevelBaseMsg;
import com.lorvevel.sdk.api.utils.LorvevelStatusCode;

/** Modes: 0 = read or changed, chosen by the flow's command; 1 = read; any other = changed. */
public final class StateUpdateTask implements Runnable {
    public final int mode;
    public final AB1568DeviceControl controller;
    public final FotaRequest request;
    public final LorvevelStatusCode status;
    public final LorvevelBaseMsg message;

    public StateUpdateTask(AB1568DeviceControl controller, LorvevelStatusCode status, LorvevelBaseMsg message, FotaRequest request, int mode) {
        this.mode = mode;
        this.controller = controller;
        this.status = status;
        this.message = message;
        this.request = request;
    }

    /**
     * Fixes mode 0. Note that request comes before status here, the reverse of the five-argument
     * constructor.
     */
    public StateUpdateTask(AB1568DeviceControl controller, FotaRequest request, LorvevelStatusCode status, LorvevelBaseMsg message) {
        this(controller, status, message, request, 0);
    }

    @Override
    public final void run() {
        // Where the default label sits has no effect on matching: mode 0 still lands in case 0
        // below. Only values other than 0 and 1 take the default branch.
        switch (mode) {
            case 1: {
                AB1568DeviceControl audio = controller;
                LorvevelStatusCode power = status;
                LorvevelBaseMsg lorvevelBaseMsg = message;
                audio.dispatchRead(power, lorvevelBaseMsg);
                audio.logger7.d(audio.logTag, "state = updateOnRead: " + request.command);
                LorvevelDeviceListener pop = request.listener;
                // The listener is optional, and a null listener skips only this call, after the
                // controller has already been notified.
                if (null != pop) pop.onRead(power, lorvevelBaseMsg);
                break;
            }
            default: {
                AB1568DeviceControl battery = controller;
                LorvevelStatusCode tagId = status;
                LorvevelBaseMsg lorvevelBaseMsg = message;
                battery.dispatchChanged(tagId, lorvevelBaseMsg);
                battery.logger7.d(battery.logTag, "state = updateOnChanged: " + request.command);
                LorvevelDeviceListener codec = request.listener;
                if (null != codec) codec.onChanged(tagId, lorvevelBaseMsg);
                break;
            }
            case 0: {
                AB1568DeviceControl audio = controller;
                FotaRequest bAddr = request;
                try {
                    // Routing by ordinal depends on the declaration order of the command's enum,
                    // so adding or reordering constants changes which path each command takes.
                    int typeId = bAddr.command.ordinal();
                    switch (typeId) {
                        // For example, a command with ordinal 5 takes the read path and one with
                        // ordinal 6 the change path. An ordinal in neither list, such as 0,
                        // dispatches nothing and logs nothing.
                        case 5: case 7: case 11: case 13: case 15: case 17: case 19: case 24: case 25: case 27: case 28: case 29: case 33: case 35: case 37: case 38: case 39: case 42: case 44: case 46: case 54: case 62: case 63: case 60: case 65: case 66: case 68: case 69: case 72: case 74: case 71: case 76: case 153: {
                            audio.dispatchRead(status, message);
                            audio.logger7.d(audio.logTag, "state = updateOnRead: " + bAddr.command);
                            LorvevelDeviceListener latestRead = bAddr.listener;
                            if (null != latestRead) latestRead.onRead(status, message);
                            break;
                        }
                        case 6: case 8: case 12: case 14: case 16: case 18: case 20: case 21: case 26: case 34: case 36: case 40: case 43: case 45: case 47: case 55: case 56: case 57: case 58: case 59: case 64: case 61: case 67: case 70: case 73: case 75: {
                            audio.dispatchChanged(status, message);
                            audio.logger7.d(audio.logTag, "state = updateOnChanged: " + bAddr.command);
                            LorvevelDeviceListener latestChanged = bAddr.listener;
                            if (null != latestChanged) latestChanged.onChanged(status, message);
                            break;
                        }
                    }
                } catch (Exception e) {
                    // Anything thrown in this branch, such as from a null command or a failing
                    // listener, is logged instead of escaping run.
                    audio.logger7.e(e);
                }
                break;
            }
        }
    }
}
