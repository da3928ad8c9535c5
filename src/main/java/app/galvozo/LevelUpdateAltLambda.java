/*
 * A two-argument suspend function that takes an integer. Unless the injector's volume controller
 * reports its volume locked, it passes that integer to adjustVolume together with
 * IntPlusFunction.INSTANCE. create copies the number into a fresh instance that shares the same
 * injector, and invoke runs it at once, so the call never suspends and always returns Unit.
 */
package app.galvozo;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import app.function.BiFunction;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class LevelUpdateAltLambda extends SuspendLambda implements BiFunction<Object, Object, Object> {
    public int I$0;
    public final KeywordInjector injector;

    public LevelUpdateAltLambda(KeywordInjector keywordInjector, Continuation continuation) {
        super(2, continuation);
        this.injector = keywordInjector;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        LevelUpdateAltLambda levelUpdateAltLambda = new LevelUpdateAltLambda(this.injector, continuation);
        levelUpdateAltLambda.I$0 = ((Number) value).intValue();
        return levelUpdateAltLambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // intValue narrows the argument, so a Long or Double is truncated before it reaches
        // adjustVolume.
        return ((LevelUpdateAltLambda) create(Integer.valueOf(((Number) p1).intValue()), (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.I$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        VolumeController volumeController = this.injector.audioManager;
        // A locked volume makes the call a no-op rather than an error.
        if (!volumeController.getVolumeIsLocked()) {
            volumeController.adjustVolume(i, IntPlusFunction.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
