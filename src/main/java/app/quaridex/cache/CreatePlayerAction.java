/*
 * Coroutine body that lazily creates the media player shared through MediaStateHolder.player. On
 * the first run it builds an ExoPlayer from the holder's context with fixed audio attributes,
 * attaches a StreamingPlayerListener bound to the same holder, and stores the player; later runs
 * find the field set and do nothing. The body never suspends, so invoke runs it to completion
 * directly and returns Unit.
 */
package app.quaridex.cache;

import kotlin.ResultKt;

public final class CreatePlayerAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MediaStateHolder owner;

    public CreatePlayerAction(MediaStateHolder owner, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new CreatePlayerAction(owner, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        CreatePlayerAction action = (CreatePlayerAction) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MediaStateHolder holder = owner;
        // the player is only built once
        if (holder.player == null) {
            androidx.media3.exoplayer.ExoPlayer.Builder builder = new androidx.media3.exoplayer.ExoPlayer.Builder(holder.context);
            androidx.media3.common.AudioAttributes config = new androidx.media3.common.AudioAttributes.Builder().setContentType(2).setUsage(1).build();
            // Passing true asks the player to manage audio focus itself, using these attributes.
            builder.setAudioAttributes(config, true);
            androidx.media3.exoplayer.ExoPlayer player = builder.build();
            player.setHandleAudioBecomingNoisy(true);
            StreamingPlayerListener listener = new StreamingPlayerListener(this.owner);
            player.addListener(listener);
            // Publishing the player here is what makes the null check skip later builds; the pause
            // and seek actions read this same field.
            this.owner.player = player;
        }
        return kotlin.Unit.INSTANCE;
    }
}
