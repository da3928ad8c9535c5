/*
 * Stops only the source's prompt player, passing it to stopPlayer from a one-shot coroutine body
 * that never suspends.
 */
package app.audio8;

import kotlin.ResultKt;
import kotlin.Unit;

public final class ReleasePlayerCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final NarrationAudioPlayer dataSource;

    /**
     * Holds only the source; create copies it, so each launch acts on the same
     * NarrationAudioPlayer.
     */
    public ReleasePlayerCoroutine(NarrationAudioPlayer source,
                                  kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.dataSource = source;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
        return new ReleasePlayerCoroutine(dataSource, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ReleasePlayerCoroutine coroutine = (ReleasePlayerCoroutine) create(scope, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineResult = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        NarrationAudioPlayer source = dataSource;
        // The icon player is left alone; StopAllPlayersCoroutine stops both. The player is read
        // through getPromptPlayer when the body runs, not when the coroutine is built.
        source.stopPlayer(source.getPromptPlayer());
        return Unit.INSTANCE;
    }
}
