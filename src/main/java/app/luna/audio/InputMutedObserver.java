/*
 * Forwards each Boolean from an input-muted stream to model.setLunaActive and logs it. invoke
 * unboxes the value, create stores it in a new instance, and invokeSuspend applies it without
 * suspending.
 */
package app.luna.audio;

import audio.AudioModel;

import app.logging.Logger2;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class InputMutedObserver extends SuspendLambda implements Function2<Object, Object, Object> {

    public boolean value;

    public final AudioModel model;

    public InputMutedObserver(AudioModel model, Continuation continuation) {
        super(2, continuation);
        this.model = model;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        InputMutedObserver s = new InputMutedObserver(model, continuation);
        // Unboxing throws NullPointerException if a null value is emitted.
        s.value = (Boolean) value;
        return s;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((InputMutedObserver) this.create(((Boolean) value).booleanValue(), (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean isMuted = this.value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The flag is passed through unchanged before the log line is written.
        this.model.setLunaActive(isMuted);
        Logger2.instance.debug("LNA | AudioModel | observeIsInputMutedUseCase: " + isMuted);
        return Unit.INSTANCE;
    }
}
