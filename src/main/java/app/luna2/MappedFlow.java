package app.luna2;

import Pw.n0_2;

import app.coroutines.md.SwitchingCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow that collects the flow held in upstream.a through a SwitchingCollector chosen by kind.
 */
public final class MappedFlow implements Flow {
    public final int kind;
    public final n0_2 upstream;

    public MappedFlow(n0_2 flowCollectorRef, int i) {
        this.kind = i;
        this.upstream = flowCollectorRef;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        // The kind selects which collector variant wraps the downstream collector.
        switch (this.kind) {
            case 0:
                SwitchingCollector switchingCollector = new SwitchingCollector(flowCollector, 17);
                n0_2 flowCollectorRef = this.upstream;
                // Collection goes to the field a of upstream, not to upstream itself.
                Object collect = flowCollectorRef.a.collect(switchingCollector, continuation);
                // A completed collect is reported as Unit. Only the suspension marker is passed
                // back, so a suspended upstream stays visible to the caller.
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect;
            case 1:
                SwitchingCollector switchingCollector2 = new SwitchingCollector(flowCollector, 18);
                n0_2 flowCollectorRef2 = this.upstream;
                Object collect2 = flowCollectorRef2.a.collect(switchingCollector2, continuation);
                if (collect2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect2;
            case 2:
                SwitchingCollector switchingCollector3 = new SwitchingCollector(flowCollector, 19);
                n0_2 flowCollectorRef3 = this.upstream;
                Object collect3 = flowCollectorRef3.a.collect(switchingCollector3, continuation);
                if (collect3 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect3;
            // Kinds 0 to 2 have their own variants. Every other kind, including negative values,
            // shares this one.
            default:
                SwitchingCollector switchingCollector4 = new SwitchingCollector(flowCollector, 20);
                n0_2 flowCollectorRef4 = this.upstream;
                Object collect4 = flowCollectorRef4.a.collect(switchingCollector4, continuation);
                if (collect4 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect4;
        }
    }
}
