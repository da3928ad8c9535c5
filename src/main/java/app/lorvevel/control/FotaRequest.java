/*
 * Describes one device command in progress: what to run, which message answers it, its parameters
 * and who hears the result.
 */
package app.lorvevel.control;

import com.lorvevel.sdk.api.control.LorvevelDeviceListener;
import com.lorvevel.sdk.api.utils.LorvevelMessageID;

import java.util.HashMap;

public final class FotaRequest {

    public final CommandId command;

    public final LorvevelMessageID messageId;

    /**
     * Left null by the first constructor. FlowStateNotifier reads keys such as GESTURE and
     * DEVICE_NAME from it, so commands that need them must be built with the second constructor.
     */
    public HashMap params;

    public final transient LorvevelDeviceListener listener;

    public StatusCallback statusCallback;

    public FlowExecution callback;

    /**
     * Starts false for every new request.
     */
    public boolean active = false;

    public FotaRequest(CommandId command, LorvevelMessageID messageId, LorvevelDeviceListener listener) {
        this.command = command;
        this.messageId = messageId;
        this.listener = listener;
    }

    public FotaRequest(CommandId command, LorvevelMessageID messageId, HashMap params, LorvevelDeviceListener listener) {
        this.command = command;
        this.messageId = messageId;
        this.listener = listener;
        this.params = params;
    }
}
