/*
 * Flow that relays a source flow through one of two wrapping collectors picked by kind, so each
 * downstream collection starts a new collection of the source.
 */
package app.audio.flow;

import kotlin.Unit;

import app.coroutines.md.SwitchingCollector;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import app.scanning.MappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FilteredFlow implements Flow {
    /**
     * Zero selects MappingCollector; any other value selects SwitchingCollector.
     */
    public final int kind;
    public final Flow flow;

    public FilteredFlow(Flow sourceFlow, int i) {
        this.kind = i;
        this.flow = sourceFlow;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        int i = this.kind;
        Flow sourceFlow = this.flow;
        switch (i) {
            case 0:
                Object collect = sourceFlow.collect(new MappingCollector(flowCollector, 3), continuation);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // If the source collection suspended, the suspension marker is returned so the
                // caller suspends too; any other result completes as Unit.
                return collect != coroutineSingletons ? Unit.INSTANCE : coroutineSingletons;
            default:
                // Any kind but zero takes this branch, for example kind 1 or -5.
                Object collect2 = sourceFlow.collect(new SwitchingCollector(flowCollector, 23), continuation);
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                return collect2 != coroutineSingletons2 ? Unit.INSTANCE : coroutineSingletons2;
        }
    }
}
