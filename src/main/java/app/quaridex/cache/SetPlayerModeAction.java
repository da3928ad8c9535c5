/*
 * Coroutine body that moves the shared MediaStateHolder.player to the position given by mode,
 * widened from int to the long milliseconds that seekTo takes. It never suspends and returns Unit,
 * or null when no player has been created.
 */
package app.quaridex.cache;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.ResultKt;

public final class SetPlayerModeAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MediaStateHolder owner;
    public final int mode;

    public SetPlayerModeAction(MediaStateHolder owner, int mode, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SetPlayerModeAction(owner, mode, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // invoke returns the body's result as is, so the null case reaches the caller.
        return ((SetPlayerModeAction) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ExoPlayer player = owner.player;
        kotlin.Unit unit = null;
        if (player != null) {
            // A mode of 1500, for example, seeks to 1.5 seconds into the current media item.
            player.seekTo(mode);
            unit = kotlin.Unit.INSTANCE;
        }
        return unit;
    }
}
