/*
 * Flow that adapts its source by collecting it through an intermediate collector chosen by kind: a
 * MappingCollector, one of two StreamMapper setups or a SwitchingCollector. Each is built around
 * the downstream collector with a fixed int argument. A new intermediate collector is made on
 * every collect. A suspension marker from the source is passed through, and a finished collection
 * becomes Unit.
 */
package app.device;

import app.bridge.mapping.StreamMapper;
import app.coroutines.md.SwitchingCollector;
import app.scanning.MappingCollector;

public final class TransformingFlow implements kotlinx.coroutines.flow.Flow {

    public final int kind;

    public final kotlinx.coroutines.flow.Flow source;

    public TransformingFlow(kotlinx.coroutines.flow.Flow source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation completion) {

        Object stateMachineResult;
        // kind 0, 1 and 2 each pick their own collector; every other value, negative ones
        // included, takes the default branch.
        switch (this.kind) {
            case 0:
                stateMachineResult = source.collect(new MappingCollector(collector, 16), completion);
                // Forwarding COROUTINE_SUSPENDED lets the caller suspend along with the source;
                // otherwise the source's return value is replaced by Unit.
                return stateMachineResult == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                        ? stateMachineResult : kotlin.Unit.INSTANCE;
            case 1:
                stateMachineResult = source.collect(new StreamMapper(collector, 13), completion);
                return stateMachineResult == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                        ? stateMachineResult : kotlin.Unit.INSTANCE;

            case 2:
                stateMachineResult = source.collect(new StreamMapper(collector, 22), completion);
                return stateMachineResult == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                        ? stateMachineResult : kotlin.Unit.INSTANCE;

            // The default branch handles the result the same way as the others.
            default:
                stateMachineResult = source.collect(new SwitchingCollector(collector, 3), completion);
                return stateMachineResult == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                        ? stateMachineResult : kotlin.Unit.INSTANCE;
        }


    }
}
