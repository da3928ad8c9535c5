package app.audio8;

import app.logging.Logger2;
import androidx.room.b0_2;
import Zu.A_2;

/**
 * Calls stopPlayer on voicePlayer, then on iconPlayer, in one run without suspending. The fields
 * keep their references, so later runs act on the same player objects.
 */
public final class StopAllPlayersCoroutine extends gv.h_2 implements ov.m_2 {
    public final NarrationAudioPlayer dataSource;

    public StopAllPlayersCoroutine(NarrationAudioPlayer source,
                                   ev.c_2 continuation) {
        super(2, continuation);
        this.dataSource = source;
    }

    @Override
    public final ev.c_2 create(Object scope, ev.c_2 continuation) {
        return new StopAllPlayersCoroutine(dataSource, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        StopAllPlayersCoroutine coroutine = (StopAllPlayersCoroutine) create(scope, (ev.c_2) continuation);
        A_2 unit = A_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineResult = fv.a_2.COROUTINE_SUSPENDED;
        b0_2.H(result);

        Logger2.instance.debug("LNA | MediaPlayerDataSource | stopping all ExoPlayers");
        NarrationAudioPlayer source = dataSource;
        NarrationAudioPlayer.stopPlayer(source, source.voicePlayer);
        NarrationAudioPlayer.stopPlayer(source, source.iconPlayer);

        return A_2.a;
    }
}
