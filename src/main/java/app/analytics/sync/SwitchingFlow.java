/*
 * Flow that wraps its source. Each collect builds a new MappingCollector from the downstream
 * collector and the repository, then collects the source into it on the caller's continuation.
 */
package app.analytics.sync;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class SwitchingFlow implements Flow {
    /**
     * Upstream flow; it is collected anew on every collect call.
     */
    public final Flow source;
    public final AdvancedAnalyticsRepository transform;
    public final int kind;

    public SwitchingFlow(Flow source, AdvancedAnalyticsRepository transform, int kind) {
        this.kind = kind;
        this.source = source;
        this.transform = transform;
    }

    @Override
    public final Object collect(FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0:
                Object collectSafelyResult = this.source.collect(new MappingCollector(collector, this.transform), continuation);
                // If the source suspended, COROUTINE_SUSPENDED is passed up so the caller suspends
                // too; any finished collection is reported as Unit, dropping the source's own
                // return value.
                return collectSafelyResult == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collectSafelyResult : Unit.INSTANCE;
            default:
                collectSafelyResult = this.source.collect(new MappingCollector(collector, this.transform), continuation);
                return collectSafelyResult == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collectSafelyResult : Unit.INSTANCE;
        }
    }
}
