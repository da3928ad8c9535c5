package app.quaridex.cache;

import Bq.z0_2;

import androidx.room.b0_2;

/**
 * Forwards mode unchanged to the stored player. With no player it does nothing and returns null,
 * and invoke passes that result back to the caller.
 */
public final class SetPlayerModeAction extends gv.h_2 implements ov.m_2 {
    public final MediaStateHolder owner;
    public final int mode;

    public SetPlayerModeAction(MediaStateHolder owner, int mode, ev.c_2 completion) {
        super(2, completion);
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public ev.c_2 create(Object obj, ev.c_2 continuation) {
        return new SetPlayerModeAction(owner, mode, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((SetPlayerModeAction) create((Mw.y_2) obj, (ev.c_2) obj2)).invokeSuspend(Zu.A_2.a);
    }

    @Override
    public Object invokeSuspend(Object result) {
        fv.a_2 suspended = fv.a_2.COROUTINE_SUSPENDED;
        b0_2.H(result);
        z0_2 player = owner.player;
        Zu.A_2 unit = null;
        if (player != null) {
            player.t1(5, mode);
            unit = Zu.A_2.a;
        }
        return unit;
    }
}
