package app.emit;

import Pw.g0_2;
import kotlinx.coroutines.flow.Flow;
import Pw.k;

import kotlin.Unit;

import app.bridge.mapping.StreamMapper;
import app.coroutines.md.SwitchingCollector;

/**
 * Wraps an upstream flow. The kind decides which collector adapts each value before it reaches the
 * downstream collector.
 */
public final class FlowWrapper implements Flow {
    public final int kind;
    public final g0_2 upstream;

    public FlowWrapper(g0_2 upstreamFlow, int i) {
        this.kind = i;
        this.upstream = upstreamFlow;
    }

    @Override
    public final Object collect(k flowcollector, ev.c_2 continuation) {
        // Kinds 0 and 1 both use StreamMapper and differ only in its mode number. Any other kind
        // uses SwitchingCollector.
        switch (this.kind) {
            case 0:
                StreamMapper mapper = new StreamMapper(flowcollector, 11);
                Object collect = this.upstream.collect(mapper, continuation);
                // Unit when the upstream finished without suspending.
                if (collect != fv.a_2.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect;
            case 1:
                StreamMapper streamMapper = new StreamMapper(flowcollector, 29);
                Object collect2 = this.upstream.collect(streamMapper, continuation);
                if (collect2 != fv.a_2.COROUTINE_SUSPENDED) {
                    collect2 = Unit.INSTANCE;
                }
                return collect2;
            default:
                SwitchingCollector switchingCollector = new SwitchingCollector(flowcollector, 2);
                Object collect3 = this.upstream.collect(switchingCollector, continuation);
                if (collect3 != fv.a_2.COROUTINE_SUSPENDED) {
                    collect3 = Unit.INSTANCE;
                }
                return collect3;
        }
    }
}
