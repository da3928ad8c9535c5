/*
 * Holds the suspended state of HeadsetButtonPlugin.getCommandAssignments so the call can be
 * resumed.
 */
package app.device6;

import com.rentenia.sdk.android.api.model.ui.DeviceButtonDestination;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CommandAssignmentsContinuation extends ContinuationImpl {
    public DeviceButtonDestination destination;
    public Object result;
    public int label;
    public final HeadsetButtonPlugin plugin;

    public CommandAssignmentsContinuation(HeadsetButtonPlugin headsetButtonPlugin, Continuation continuation) {
        super(continuation);
        this.plugin = headsetButtonPlugin;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Saves the resumed value, sets the sign bit of label to mark a resumption rather than a
        // fresh call, and re-enters getCommandAssignments with this object as its continuation.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.plugin.getCommandAssignments(null, this);
    }
}
