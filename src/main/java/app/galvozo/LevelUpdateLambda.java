/*
 * A two-argument suspend function that takes an integer and, while the injector's volume
 * controller is not locked, hands it to adjustVolume with a MinusFunction. It mirrors
 * LevelUpdateAltLambda step for step, except that a new MinusFunction is allocated on every call
 * in place of the shared IntPlusFunction.INSTANCE.
 */
package app.galvozo;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import app.function.BiFunction;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class LevelUpdateLambda extends SuspendLambda implements BiFunction<Object, Object, Object> {
    public int I$0;
    public final KeywordInjector injector;

    public LevelUpdateLambda(KeywordInjector keywordInjector, Continuation continuation) {
        super(2, continuation);
        this.injector = keywordInjector;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        LevelUpdateLambda levelUpdateLambda = new LevelUpdateLambda(this.injector, continuation);
        levelUpdateLambda.I$0 = ((Number) value).intValue();
        return levelUpdateLambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // intValue narrows the argument, so a Long or Double is truncated before it reaches
        // adjustVolume.
        return ((LevelUpdateLambda) create(Integer.valueOf(((Number) p1).intValue()), (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.I$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        VolumeController volumeController = this.injector.audioManager;
        // A locked volume makes the call a no-op rather than an error.
        if (!volumeController.getVolumeIsLocked()) {
            volumeController.adjustVolume(i, new MinusFunction());
        }
        return Unit.INSTANCE;
    }
}
