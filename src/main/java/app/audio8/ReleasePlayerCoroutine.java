package app.audio8;

import androidx.room.b0_2;
import Zu.A_2;

/**
 * Calls stopPlayer on the prompt player only. The icon player is untouched, and promptPlayer keeps
 * its reference, so a later sync reuses that player instead of building a new one.
 */
public final class ReleasePlayerCoroutine extends gv.h_2 implements ov.m_2 {
    public final NarrationAudioPlayer dataSource;

    public ReleasePlayerCoroutine(NarrationAudioPlayer source,
                                  ev.c_2 continuation) {
        super(2, continuation);
        this.dataSource = source;
    }

    @Override
    public final ev.c_2 create(Object scope, ev.c_2 continuation) {
        return new ReleasePlayerCoroutine(dataSource, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ReleasePlayerCoroutine coroutine = (ReleasePlayerCoroutine) create(scope, (ev.c_2) continuation);
        A_2 unit = A_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineResult = fv.a_2.COROUTINE_SUSPENDED;
        b0_2.H(result);

        NarrationAudioPlayer source = dataSource;
        NarrationAudioPlayer.stopPlayer(source, source.promptPlayer);
        return A_2.a;
    }
}
