/*
 * Flow that wraps an upstream flow and, on collect, passes the downstream collector to an adapter
 * chosen by kind. Kind 0 uses a StreamMapper built with 11, kind 1 a StreamMapper built with 29,
 * and any other kind a SwitchingCollector built with 2. The upstream is then collected into that
 * adapter, and each branch returns either the suspension marker or Unit.
 */
package app.emit;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import app.bridge.mapping.StreamMapper;
import app.coroutines.md.SwitchingCollector;

public final class FlowWrapper implements Flow {
    public final int kind;
    public final Flow upstream;

    public FlowWrapper(Flow upstreamFlow, int i) {
        this.kind = i;
        this.upstream = upstreamFlow;
    }

    @Override
    public final Object collect(FlowCollector flowcollector, Continuation continuation) {
        // kind is fixed at construction, so every collect of one wrapper takes the same branch;
        // kind 5 or -1 falls to default.
        switch (this.kind) {
            case 0:
                StreamMapper mapper = new StreamMapper(flowcollector, 11);
                // The caller's continuation is passed straight through, so if the upstream
                // suspends, collect suspends with it.
                Object collect = this.upstream.collect(mapper, continuation);
                // Unit when the upstream finished without suspending.
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                // Returning COROUTINE_SUSPENDED tells the caller that completion will come later
                // through the continuation.
                return collect;
            case 1:
                StreamMapper streamMapper = new StreamMapper(flowcollector, 29);
                Object collect2 = this.upstream.collect(streamMapper, continuation);
                if (collect2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect2 = Unit.INSTANCE;
                }
                return collect2;
            default:
                // Reached for any kind other than 0 or 1, negatives included.
                SwitchingCollector switchingCollector = new SwitchingCollector(flowcollector, 2);
                Object collect3 = this.upstream.collect(switchingCollector, continuation);
                if (collect3 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect3 = Unit.INSTANCE;
                }
                return collect3;
        }
    }
}
