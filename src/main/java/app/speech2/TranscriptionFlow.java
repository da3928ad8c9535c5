/*
 * A Flow that transforms an upstream flow by wrapping each downstream collector in a
 * SpeechToTextFlowMapper bound to the plugin, then collecting upstream into that mapper. Index 0
 * builds the mapper in mode 0 and any other index in mode 1; otherwise the two branches match.
 */
package app.speech2;

import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import com.rentenia.plugin.stt.SpeechToTextPluginImpl;

public final class TranscriptionFlow implements Flow {

    public final Flow upstream;

    public final SpeechToTextPluginImpl plugin;

    public final int index;

    public TranscriptionFlow(Flow upstream, SpeechToTextPluginImpl impl, int i) {

        this.index = i;
        this.upstream = upstream;
        this.plugin = impl;
    }

    @Override
    public final Object collect(FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        switch (this.index) {
            case 0: {
                SpeechToTextFlowMapper mapper =
                        new SpeechToTextFlowMapper(collector, this.plugin, 0);

                Object result = this.upstream.collect(mapper, continuation);

                // Passing COROUTINE_SUSPENDED back tells the caller the collection is still
                // running; replacing it with Unit would report completion too early.
                if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }

                // Any other completion value from upstream is discarded.
                return Unit.INSTANCE;
            }
            default: {
                SpeechToTextFlowMapper mapper =
                        new SpeechToTextFlowMapper(collector, this.plugin, 1);

                Object result = this.upstream.collect(mapper, continuation);

                if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }

                return Unit.INSTANCE;
            }
        }
    }
}
