/*
 * Coroutine body that pauses the shared player held in MediaStateHolder.player, without releasing
 * it or clearing the field. It never suspends; invoke creates a fresh instance and returns
 * whatever invokeSuspend returns.
 */
package app.quaridex.cache;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.ResultKt;

public final class ReleasePlayerAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MediaStateHolder owner;

    public ReleasePlayerAction(MediaStateHolder owner, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ReleasePlayerAction(owner, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((ReleasePlayerAction) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ExoPlayer player = owner.player;
        // The result is Unit when a player existed and null when none has been created yet, and
        // invoke passes that value straight back, unlike the actions whose invoke always returns
        // Unit.
        kotlin.Unit unit = null;
        if (player != null) {
            player.pause();
            unit = kotlin.Unit.INSTANCE;
        }
        return unit;
    }
}
