/*
 * Wraps a source flow so that each collection sends values through a new VoiceStateFilter bound to
 * the downstream collector and the model. Branch 0 gives the filter mode 0; any other branch
 * value, negatives included, gives mode 1.
 */
package app.luna.audio;

import audio.AudioModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

// Collects the source through a VoiceStateFilter whose mode is chosen by branch.
public final class BranchingFlow implements Flow {

    public final AudioModel model;

    public final int branch;

    public final Flow source;

    public BranchingFlow(Flow source, AudioModel model, int branch) {
        this.branch = branch;
        this.source = source;
        this.model = model;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {

        switch(this.branch) {
            case 0:
                VoiceStateFilter filter0 = new VoiceStateFilter(flowCollector, this.model, 0);
                Object collect = this.source.collect(filter0, continuation);
                // COROUTINE_SUSPENDED is passed up unchanged so the caller knows collection
                // suspended; any other completed result is replaced by Unit.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            default:
                // Every non-zero branch, for example 1 or 5, lands here and uses mode 1.
                VoiceStateFilter filter = new VoiceStateFilter(flowCollector, this.model, 1);
                Object collect2 = this.source.collect(filter, continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;

        }
    }

}
