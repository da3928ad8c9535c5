/*
 * Flow over a shared upstream that wraps each downstream collector in a SwitchingCollector whose
 * variant number comes from kind, then collects the upstream through that wrapper. A return from
 * upstream.collect that is not the suspension marker becomes Unit; the marker itself is passed
 * back so the caller suspends. kind is fixed at construction, so every collection of one instance
 * uses the same variant.
 */
package app.luna2;

import app.coroutines.md.SwitchingCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlow;

/**
 * Flow that collects upstream through a SwitchingCollector chosen by kind.
 */
public final class MappedFlow implements Flow {
    /**
     * Selector for the wrapper variant: 0, 1 and 2 give 17, 18 and 19; any other value, negatives
     * included, gives 20.
     */
    public final int kind;
    public final SharedFlow upstream;

    public MappedFlow(SharedFlow flowCollectorRef, int i) {
        this.kind = i;
        this.upstream = flowCollectorRef;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        // The kind selects which collector variant wraps the downstream collector.
        switch (this.kind) {
            // Example: kind 0 wraps the collector as variant 17, collects the upstream, and
            // returns Unit unless collect reports COROUTINE_SUSPENDED.
            case 0:
                SwitchingCollector switchingCollector = new SwitchingCollector(flowCollector, 17);
                SharedFlow flowCollectorRef = this.upstream;
                Object collect = flowCollectorRef.collect(switchingCollector, continuation);
                // The upstream's own non-suspended return value never reaches the caller.
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect;
            case 1:
                SwitchingCollector switchingCollector2 = new SwitchingCollector(flowCollector, 18);
                SharedFlow flowCollectorRef2 = this.upstream;
                Object collect2 = flowCollectorRef2.collect(switchingCollector2, continuation);
                if (collect2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect2;
            case 2:
                SwitchingCollector switchingCollector3 = new SwitchingCollector(flowCollector, 19);
                SharedFlow flowCollectorRef3 = this.upstream;
                Object collect3 = flowCollectorRef3.collect(switchingCollector3, continuation);
                if (collect3 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect3;
            // Catch-all: kind 7 and kind -1 both collect through variant 20.
            default:
                SwitchingCollector switchingCollector4 = new SwitchingCollector(flowCollector, 20);
                SharedFlow flowCollectorRef4 = this.upstream;
                Object collect4 = flowCollectorRef4.collect(switchingCollector4, continuation);
                if (collect4 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect4;
        }
    }
}
