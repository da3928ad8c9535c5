package app.quaridex.cache;

import Bq.z0_2;

import androidx.room.b0_2;

/**
 * Returns null when no player is stored, and invoke passes that straight back, so a null result
 * means nothing was done.
 */
public final class ReleasePlayerAction extends gv.h_2 implements ov.m_2 {
    public final MediaStateHolder owner;

    public ReleasePlayerAction(MediaStateHolder owner, ev.c_2 completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public ev.c_2 create(Object obj, ev.c_2 continuation) {
        return new ReleasePlayerAction(owner, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((ReleasePlayerAction) create((Mw.y_2) obj, (ev.c_2) obj2)).invokeSuspend(Zu.A_2.a);
    }

    @Override
    public Object invokeSuspend(Object result) {
        fv.a_2 suspended = fv.a_2.COROUTINE_SUSPENDED;
        b0_2.H(result);
        z0_2 player = owner.player;
        Zu.A_2 unit = null;
        if (player != null) {
            player.p1();
            unit = Zu.A_2.a;
        }
        return unit;
    }
}
