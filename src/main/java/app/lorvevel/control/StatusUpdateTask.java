/*
 * Delivers a status code and message for a request, first to the owner's dispatchRead or
 * dispatchChanged and then to the request's listener if one is set. Type 0 picks read or changed
 * from the request's command. Type 1 always reports a read, and any other type always reports a
 * change. Only type 0 catches exceptions; in the other types, a failure in a dispatcher or
 * listener propagates out of run.
 */
package app.lorvevel.control;

import com.lorvevel.sdk.api.control.LorvevelDeviceListener;
import com.lorvevel.sdk.api.message.LorvevelBaseMsg;
import com.lorvevel.sdk.api.utils.LorvevelStatusCode;

public final class StatusUpdateTask implements Runnable {
    public final FotaRequest request;
    public final LorvevelBaseMsg message;
    public final LorvevelDeviceControlImpl owner;
    public final LorvevelStatusCode status;
    public final int type;
    /**
     * The parameter order differs from the four-argument constructor: here status and message come
     * before request.
     */
    public StatusUpdateTask(final LorvevelDeviceControlImpl owner, final LorvevelStatusCode status, final LorvevelBaseMsg message, final FotaRequest request
                     , final int type) {
        this.type = type;
        this.owner = owner;
        this.status = status;
        this.message = message;
        this.request = request;
    }
    /**
     * Always builds a type 0 task, so routing follows the command.
     */
    public StatusUpdateTask(final LorvevelDeviceControlImpl owner, final FotaRequest request, final LorvevelStatusCode status, final LorvevelBaseMsg message) {
        this.type = 0;
        this.owner = owner;
        this.request = request;
        this.status = status;
        this.message = message;
    }
    @Override public final void run(){
        switch(type){
            case 0:{
                final LorvevelDeviceControlImpl self = owner;
                final FotaRequest req = request;
                try{
                    // A null command throws here; the catch only logs it, so no notification goes
                    // out.
                    final CommandId command = req.command;
                    final int kind = command.ordinal();
                    final LorvevelStatusCode code = status;
                    final LorvevelBaseMsg payload = message;
                    // Routing uses the enum ordinal, so inserting, removing or reordering
                    // CommandId constants changes which group each command falls into. A
                    // command in neither group produces no notification at all.
                    switch (kind) {
                        case 5:
                        case 7:
                        case 11:
                        case 13:
                        case 15:
                        case 17:
                        case 19:
                        case 24:
                        case 25:
                        case 27:
                        case 28:
                        case 29:
                        case 33:
                        case 35:
                        case 37:
                        case 38:
                        case 39:
                        case 42:
                        case 44:
                        case 46:
                        case 48:
                        case 54:
                        case 62:
                        case 63:
                        case 60:
                        case 65:
                        case 66:
                        case 68:
                        case 69:
                        case 72:
                        case 74:
                        case 71:
                        case 76:
                        case 153:
                        case 185:
                        case 77: {
                            // The owner is notified before the request's own listener, with the
                            // debug log between them; if dispatchRead throws, the listener is not
                            // called.
                            self.dispatchRead(code, payload);
                            self.logger2.d(self.tag, "state = updateOnRead: " + command);
                            // A null listener is skipped, but the owner-level dispatch above has
                            // already run.
                            final LorvevelDeviceListener listener = req.listener;
                            if (listener != null) listener.onRead(code, payload);
                            break;
                        }
                        case 6:
                        case 8:
                        case 12:
                        case 14:
                        case 16:
                        case 18:
                        case 20:
                        case 21:
                        case 26:
                        case 34:
                        case 36:
                        case 40:
                        case 43:
                        case 45:
                        case 47:
                        case 55:
                        case 56:
                        case 57:
                        case 58:
                        case 59:
                        case 64:
                        case 61:
                        case 67:
                        case 70:
                        case 73:
                        case 75:
                        case 184:
                        case 186:
                        case 187:
                        case 78: {
                            self.dispatchChanged(code, payload);
                            self.logger2.d(self.tag, "state = updateOnChanged: " + command);
                            final LorvevelDeviceListener listener = req.listener;
                            if (listener != null) listener.onChanged(code, payload);
                            break;
                        }
                        default: break;
                    }
                } catch(Exception fault) {
                    // Errors from dispatch or listeners are logged and swallowed, so run returns
                    // normally.
                    self.logger2.e(fault);
                }
                break;
            }
            case 1:{
                final LorvevelDeviceControlImpl self = owner;
                final LorvevelStatusCode code = status;
                final LorvevelBaseMsg payload = message;
                // With no try here, an exception from dispatchRead skips both the log line and the
                // listener call.
                self.dispatchRead(code, payload);
                self.logger2.d(self.tag, "state = updateOnRead: " + request.command);
                if(request.listener != null) request.listener.onRead(code, payload);
                break;
            }
            default:{
                final LorvevelDeviceControlImpl self = owner;
                final LorvevelStatusCode code = status;
                final LorvevelBaseMsg payload = message;
                // Reached for every type other than 0 and 1, whatever the command is.
                self.dispatchChanged(code, payload);
                self.logger2.d(self.tag, "state = updateOnChanged: " + request.command);
                if (request.listener != null) request.listener.onChanged(code, payload);
                break;
            }
        }
    }
}
