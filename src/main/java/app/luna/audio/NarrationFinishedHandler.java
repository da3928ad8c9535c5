/*
 * Records that narration of an answer has finished and then asks the model to check whether its
 * work is complete. It runs as a two-argument suspend lambda over a CoroutineScope receiver, which
 * it casts but does not use; create makes a new instance per call.
 */
package app.luna.audio;

import audio.AudioModel;
import app.logging.Logger2;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class NarrationFinishedHandler extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AudioModel model;

    public NarrationFinishedHandler(AudioModel model, Continuation continuation) {
        super(2, continuation);
        this.model = model;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new NarrationFinishedHandler(model, continuation);
    }

    @Override
    public final Object invoke(Object channel, Object continuation) {
        return ((NarrationFinishedHandler)create((CoroutineScope)channel, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Logger2.instance.debug("LNA | AudioModel | Narration for answer finished");

        // The flag is written under model.lock so code holding the same lock sees a consistent
        // value; checkCompletion runs after the lock is released.
        synchronized(this.model.lock) {
            this.model.allCloudResponsesReceivedAndNarrated = true;
        }

        // Must follow the flag update so the check sees allCloudResponsesReceivedAndNarrated as
        // true.
        this.model.checkCompletion();
        return Unit.INSTANCE;
    }
}
