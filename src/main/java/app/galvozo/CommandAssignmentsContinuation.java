/*
 * Keeps a suspended DeviceButtonPlugin.getCommandAssignments call alive across suspension, holding
 * its destination, a plugin reference and two ints between steps.
 */
package app.galvozo;

import com.rentenia.sdk.android.api.model.ui.DeviceButtonDestination;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CommandAssignmentsContinuation extends ContinuationImpl {
    public DeviceButtonDestination L$0;
    public DeviceButtonPlugin L$1;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public final DeviceButtonPlugin this$0;

    public CommandAssignmentsContinuation(DeviceButtonPlugin deviceButtonPlugin, Continuation continuation) {
        super(continuation);
        this.this$0 = deviceButtonPlugin;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit in label tells getCommandAssignments that it is being resumed rather than
        // called afresh, so it continues from the saved fields instead of the null destination.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getCommandAssignments(null, this);
    }
}
