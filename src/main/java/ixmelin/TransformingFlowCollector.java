package ixmelin;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow that collects its upstream through a CommandLoggingCollector, which wraps the downstream
 * collector and the FlowMapper. index chooses the wrapper's mode: 0 for index 0 and 1 for any
 * other index.
 */
public final class TransformingFlowCollector implements Flow {
    public final int index;
    public final Flow upstream;
    public final FlowMapper transformer;

    public TransformingFlowCollector(Flow upstream, FlowMapper transformer, int index) {
        this.index = index;
        this.upstream = upstream;
        this.transformer = transformer;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // For example, index 2 takes the default branch and builds the wrapper with mode 1.
        switch (this.index) {
            case 0:
                Object collect = this.upstream.collect(new CommandLoggingCollector(collector, this.transformer, 0), continuation);
                // A suspended marker is returned as it is so the caller suspends; any other result
                // means collection finished and becomes Unit.
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect;
            default:
                Object collect2 = this.upstream.collect(new CommandLoggingCollector(collector, this.transformer, 1), continuation);
                if (collect2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect2 = Unit.INSTANCE;
                }
                return collect2;
        }
    }
}
