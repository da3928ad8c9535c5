package app.battery2;

import app.scanning.MappingCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The device battery flow as the battery screens read it: each BatteryEvent of the upstream flow
 * is handed on as its SheetAction (SingleValue, PairValue or EmptyValue), through MappingCollector
 * mode 14. kind is the variant number of its one caller, BatteryStatusProvider (0).
 */
public final class MappedFlow implements Flow {
    public final int kind;
    public final Flow flow;

    public MappedFlow(Flow flow, int kind) {
        this.kind = kind;
        this.flow = flow;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.flow.collect(new MappingCollector(flowCollector, 14), continuation);
        // Only the suspended marker passes through; a finished collect is reported as Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
