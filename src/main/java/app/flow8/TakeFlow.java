/*
 * A Flow that, when collected, wraps the downstream collector in a ShortcutFilterCollector built
 * from values and then collects upstream into that wrapper. The count field selects the wrapper's
 * mode argument. A suspension from upstream is passed on to the caller, and a finished collection
 * is reported as Unit.
 */
package app.flow8;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.List;
import kotlin.Unit;

public final class TakeFlow implements Flow {

    // Selects which collector variant wraps the downstream collector.
    public final int count;

    /**
     * The flow that emits the elements; this class only wraps the collector that receives them.
     */
    public final Flow upstream;
    /**
     * Passed unchanged to every ShortcutFilterCollector this flow creates.
     */
    public final List values;

    public TakeFlow(Flow upstream, List values, int count) {
        super();

        this.count = count;
        this.upstream = upstream;
        this.values = values;
    }

    @Override
    public final Object collect(FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        Object collect;
        // A count of 0 gives mode 0, and any other count gives mode 2. For example, count 5
        // reaches default and builds the wrapper with mode 2.
        switch (count) {
            case 0:
                ShortcutFilterCollector collector2 = new ShortcutFilterCollector(collector, values, 0);
                collect = upstream.collect(collector2, continuation);
                // COROUTINE_SUSPENDED must be returned as it is so the caller suspends. Any other
                // return means upstream has finished, and it is replaced with Unit.
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect;
            default:
                collector2 = new ShortcutFilterCollector(collector, values, 2);
                collect = upstream.collect(collector2, continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect;
        }
    }
}
