/*
 * Passes each Boolean from a sound-icons-playing stream to model.setPendingRestart after logging
 * it. invoke unboxes the value, create copies it into a new instance, and invokeSuspend applies it
 * without suspending and returns Unit.
 */
package app.luna.audio;

import audio.AudioModel;

import app.logging.Logger2;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SoundIconsPlayingObserver extends SuspendLambda implements Function2<Object, Object, Object> {

    public boolean value;

    public final AudioModel model;

    public SoundIconsPlayingObserver(AudioModel model, Continuation continuation) {
        super(2, continuation);
        this.model = model;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SoundIconsPlayingObserver s = new SoundIconsPlayingObserver(model, continuation);
        // Unboxing throws NullPointerException if a null value is emitted.
        s.value = (Boolean) value;
        return s;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((SoundIconsPlayingObserver)this.create(((Boolean)value).booleanValue(), (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean isPlaying = this.value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Logger2.instance.debug("LNA | AudioModel | observeSoundIconsArePlayingUseCase: " + isPlaying);
        // Runs after the log line, so the value is logged even if setPendingRestart throws.
        this.model.setPendingRestart(isPlaying);
        return Unit.INSTANCE;
    }
}
