package app.quaridex.cache;

import androidx.room.b0_2;

/**
 * Builds the player on the first run only. Later runs leave the existing player and its listener
 * untouched, so a second listener is never registered.
 */
public final class CreatePlayerAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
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
        b0_2.H(result);
        MediaStateHolder holder = owner;
        // the player is only built once
        if (holder.player == null) {
            T2.j_2 builder = new T2.j_2(holder.context);
            M2.f_2 config = new M2.f_2(2, 1);
            a.a_2.D(!builder.z);
            builder.i = config;
            builder.j = true;
            T2.y_2 player = builder.a();
            player.g2(true);
            // The listener is attached before the player is stored on owner.player.
            StreamingPlayerListener listener = new StreamingPlayerListener(this.owner);
            player.n.a(listener);
            this.owner.player = player;
        }
        return kotlin.Unit.INSTANCE;
    }
}
