/*
 * Keeps the suspended state of BatteryStatusFilter.emit: the BatteryStatus being handled, the
 * downstream FlowCollector and an index. When resumed, it re-enters emit with a null value and
 * itself.
 */
package app.device5;

import com.rentenia.sdk.android.api.model.device.BatteryStatus;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public int stateBits;
    public final BatteryStatusFilter owner;
    public BatteryStatus status;
    public kotlinx.coroutines.flow.FlowCollector collector;
    public int index;
    public Object result;

    public EmitContinuation(
            BatteryStatusFilter batteryStatusFilter,
            Continuation completion) {
        super(completion);
        this.owner = batteryStatusFilter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit after storing the resumed value means both are set before emit is
        // re-entered.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner
                .emit(null, this);
    }
}
