/*
 * Flow that wraps each downstream collector in a SwitchingCollector of a variant picked by kind
 * and collects the upstream flow through it. A return from upstream.collect that is not the
 * suspension marker becomes Unit; the marker itself is passed on so the caller suspends.
 */
package app.luna2;

import app.coroutines.md.SwitchingCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TransformingFlow implements Flow {
    /**
     * Fixed at construction: 0 selects variant 21, 1 selects 27, any other value selects 29.
     */
    public final int kind;
    public final Flow upstream;

    public TransformingFlow(Flow combinedFlow2, int i) {
        this.kind = i;
        this.upstream = combinedFlow2;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        // The kind selects which collector variant wraps the downstream collector.
        switch (this.kind) {
            case 0:
                SwitchingCollector switchingCollector = new SwitchingCollector(flowCollector, 21);
                Flow combinedFlow2 = this.upstream;
                Object collect = combinedFlow2.collect(switchingCollector, continuation);
                // Example: kind 0 with an upstream that completes without suspending returns Unit,
                // not the upstream's own result.
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect;
            case 1:
                SwitchingCollector switchingCollector2 = new SwitchingCollector(flowCollector, 27);
                Flow combinedFlow22 = this.upstream;
                Object collect2 = combinedFlow22.collect(switchingCollector2, continuation);
                if (collect2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect2;
            // Catch-all, so kind 2 and kind -3 both collect through variant 29.
            default:
                SwitchingCollector switchingCollector3 = new SwitchingCollector(flowCollector, 29);
                Flow combinedFlow23 = this.upstream;
                Object collect3 = combinedFlow23.collect(switchingCollector3, continuation);
                if (collect3 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect3;
        }
    }
}
