/*
 * A Flow that collects its source through a wrapper picked by classReleased. Modes 0 to 2 wrap the
 * downstream collector in MappingCollector with modes 0, 1 and 21. Modes 3 to 7 use
 * ForwardingCollector with 15, 18, 25, 27 and 28. Mode 8 uses SwitchingCollector with 1, and every
 * other value uses SwitchingCollector with 28. A new wrapper is built on every collect call, so no
 * wrapper is shared between collections.
 */
package app.scanning;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import app.forwarding.ForwardingCollector;
import app.coroutines.md.SwitchingCollector;

public final class IndexedFlowCollector implements Flow {
    public final int classReleased;
    public final Flow source;

    public IndexedFlowCollector(Flow stateStream, int i) {
        this.classReleased = i;
        this.source = stateStream;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // If source.collect returns this marker, the collection has suspended, and the marker is
        // handed back unchanged so the caller suspends too. Any other return means the source
        // completed, and Unit is returned instead of the source's value.
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.classReleased) {
            case 0:
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 0);
                Object collect = this.source.collect(mappingCollector, continuation);
                return collect == obj ? collect : Unit.INSTANCE;
            case 1:
                Object collect2 = this.source.collect(new MappingCollector(flowCollector, 1), continuation);
                return collect2 == obj ? collect2 : Unit.INSTANCE;
            case 2:
                Object collect3 = this.source.collect(new MappingCollector(flowCollector, 21), continuation);
                return collect3 == obj ? collect3 : Unit.INSTANCE;
            case 3:
                Object collect4 = this.source.collect(new ForwardingCollector(flowCollector, 15), continuation);
                return collect4 == obj ? collect4 : Unit.INSTANCE;
            case 4:
                Object collect5 = this.source.collect(new ForwardingCollector(flowCollector, 18), continuation);
                return collect5 == obj ? collect5 : Unit.INSTANCE;
            case 5:
                Object collect6 = this.source.collect(new ForwardingCollector(flowCollector, 25), continuation);
                return collect6 == obj ? collect6 : Unit.INSTANCE;
            case 6:
                Object collect7 = this.source.collect(new ForwardingCollector(flowCollector, 27), continuation);
                return collect7 == obj ? collect7 : Unit.INSTANCE;
            case 7:
                Object collect8 = this.source.collect(new ForwardingCollector(flowCollector, 28), continuation);
                return collect8 == obj ? collect8 : Unit.INSTANCE;
            case 8:
                Object collect9 = this.source.collect(new SwitchingCollector(flowCollector, 1), continuation);
                return collect9 == obj ? collect9 : Unit.INSTANCE;
            // Reached by 9 and above and by any negative value.
            default:
                Object collect10 = this.source.collect(new SwitchingCollector(flowCollector, 28), continuation);
                return collect10 == obj ? collect10 : Unit.INSTANCE;
        }
    }
}
