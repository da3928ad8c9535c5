/*
 * Keeps a DeviceButtonPlugin reference and two ints between steps of
 * DeviceButtonPlugin.getTopology. On resume it stores the outcome and calls getTopology again with
 * itself.
 */
package app.galvozo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class TopologyContinuation extends ContinuationImpl {
    public DeviceButtonPlugin L$0;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public final DeviceButtonPlugin this$0;

    public TopologyContinuation(DeviceButtonPlugin deviceButtonPlugin, Continuation continuation) {
        super(continuation);
        this.this$0 = deviceButtonPlugin;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label flags a resumption, so getTopology continues from the saved
        // fields.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getTopology(this);
    }
}
