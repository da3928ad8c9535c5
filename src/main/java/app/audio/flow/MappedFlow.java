/*
 * Flow that relays a source flow to a collector through one of three wrapper types, chosen per
 * collection by kind. Each collect call wraps the downstream collector anew and collects the
 * source, so nothing is shared between collections.
 */
package app.audio.flow;

import kotlin.Unit;

import app.bridge.mapping.StreamMapper;
import app.coroutines.md.SwitchingCollector;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import app.scanning.MappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MappedFlow implements Flow {
    /**
     * Zero picks MappingCollector, one and two pick StreamMapper with different second arguments,
     * and three and anything else pick SwitchingCollector with different second arguments.
     */
    public final int kind;
    public final Flow flow;

    public MappedFlow(Flow collectFlow, int i) {
        this.kind = i;
        this.flow = collectFlow;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        int i = this.kind;
        Flow collectFlow = this.flow;
        switch (i) {
            case 0:
                Object collect = collectFlow.collect(new MappingCollector(flowCollector, 2), continuation);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The suspension marker from the source is passed through so the caller suspends;
                // every other result is reported as Unit. All five branches end this way.
                return collect != coroutineSingletons ? Unit.INSTANCE : coroutineSingletons;
            case 1:
                Object collect2 = collectFlow.collect(new StreamMapper(flowCollector, 6), continuation);
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                return collect2 != coroutineSingletons2 ? Unit.INSTANCE : coroutineSingletons2;
            case 2:
                Object collect3 = collectFlow.collect(new StreamMapper(flowCollector, 7), continuation);
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                return collect3 != coroutineSingletons3 ? Unit.INSTANCE : coroutineSingletons3;
            case 3:
                Object collect4 = collectFlow.collect(new SwitchingCollector(flowCollector, 5), continuation);
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                return collect4 != coroutineSingletons4 ? Unit.INSTANCE : coroutineSingletons4;
            // Kinds above three or below zero both land here, for example 4 or -1.
            default:
                Object collect5 = collectFlow.collect(new SwitchingCollector(flowCollector, 9), continuation);
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                return collect5 != coroutineSingletons5 ? Unit.INSTANCE : coroutineSingletons5;
        }
    }
}
