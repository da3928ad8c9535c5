/*
 * Stops two of a NarrationAudioPlayer's players in one coroutine step: it logs a debug line, then
 * passes the voice player and the icon player to stopPlayer.
 */
package app.audio8;

import app.logging.Logger2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class StopAllPlayersCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final NarrationAudioPlayer dataSource;

    public StopAllPlayersCoroutine(NarrationAudioPlayer source,
                                   kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.dataSource = source;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
        return new StopAllPlayersCoroutine(dataSource, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // As in the other player coroutines, invoke makes a copy and runs the body at once;
        // nothing suspends, so both stops are done when invoke returns.
        StopAllPlayersCoroutine coroutine = (StopAllPlayersCoroutine) create(scope, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineResult = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        Logger2.instance.debug("LNA | MediaPlayerDataSource | stopping all ExoPlayers");
        NarrationAudioPlayer source = dataSource;
        // The voice player is stopped before the icon player. Both are fetched through getters at
        // run time, so players created after this coroutine was built are still covered.
        source.stopPlayer(source.getVoicePlayer());
        source.stopPlayer(source.getIconPlayer());

        return Unit.INSTANCE;
    }
}
