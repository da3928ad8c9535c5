package app.misc;

import C.u0_2;

/**
 * One class serves fifteen variants; the variant number picks both how invoke casts its arguments
 * and what invokeSuspend logs.
 */
public final class AudioStateListenerStopper extends gv.h_2 implements ov.n_2 {
    public final int variant;

    /**
     * Arity is passed straight to the base class; every instance built inside invoke uses 3.
     */
    public AudioStateListenerStopper(int arity, ev.c_2 continuation, int variant) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // Each case casts its arguments, throwing ClassCastException on a wrong type, then runs a
        // fresh instance of the same variant on the given continuation, so this instance's own
        // continuation is not used here.
        switch (variant) {
            case 0: {
                Mw.y_2 scope = (Mw.y_2) first;
                // Second must be an x0.b_2; only its long field a is read.
                long offset = ((x0.b_2) second).a;
                ev.c_2 cont = (ev.c_2) third;
                // The copy keeps variant 0, so its invokeSuspend takes the matching case.
                AudioStateListenerStopper stopper = new AudioStateListenerStopper(3, cont, 0);
                Zu.A_2 unit = Zu.A_2.a;
                stopper.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                // Second must be a non-null Number; floatValue() throws NullPointerException on
                // null.
                Mw.y_2 scope = (Mw.y_2) first;
                ((Number) second).floatValue();
                ev.c_2 cont = (ev.c_2) third;
                AudioStateListenerStopper stopper = new AudioStateListenerStopper(3, cont, 1);
                Zu.A_2 unit = Zu.A_2.a;
                stopper.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                // Variant 2 takes a u0_2 first instead of a scope; second is read the same way as
                // in variant 0.
                u0_2 target = (u0_2) first;
                long offset = ((x0.b_2) second).a;
                ev.c_2 cont = (ev.c_2) third;
                AudioStateListenerStopper stopper = new AudioStateListenerStopper(3, cont, 2);
                Zu.A_2 unit = Zu.A_2.a;
                stopper.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                // Variants 3 to 13 all expect a Pw.k first and a Throwable second.
                Pw.k collector = (Pw.k) first;
                Throwable error = (Throwable) second;
                ev.c_2 cont = (ev.c_2) third;
                AudioStateListenerStopper stopper = new AudioStateListenerStopper(3, cont, 3);
                Zu.A_2 unit = Zu.A_2.a;
                stopper.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                Pw.k collector = (Pw.k) first;
                Throwable error = (Throwable) second;
                ev.c_2 cont = (ev.c_2) third;
                AudioStateListenerStopper stopper = new AudioStateListenerStopper(3, cont, 4);
                Zu.A_2 unit = Zu.A_2.a;
                stopper.invokeSuspend(unit);
                return unit;
            }
            case 5: {
                Pw.k collector = (Pw.k) first;
                Throwable error = (Throwable) second;
                ev.c_2 cont = (ev.c_2) third;
                AudioStateListenerStopper stopper = new AudioStateListenerStopper(3, cont, 5);
                Zu.A_2 unit = Zu.A_2.a;
                stopper.invokeSuspend(unit);
                return unit;
            }
            case 6: {
                Pw.k collector = (Pw.k) first;
                Throwable error = (Throwable) second;
                ev.c_2 cont = (ev.c_2) third;
                AudioStateListenerStopper stopper = new AudioStateListenerStopper(3, cont, 6);
                Zu.A_2 unit = Zu.A_2.a;
                stopper.invokeSuspend(unit);
                return unit;
            }
            case 7: {
                Pw.k collector = (Pw.k) first;
                Throwable error = (Throwable) second;
                ev.c_2 cont = (ev.c_2) third;
                AudioStateListenerStopper stopper = new AudioStateListenerStopper(3, cont, 7);
                Zu.A_2 unit = Zu.A_2.a;
                stopper.invokeSuspend(unit);
                return unit;
            }
            case 8: {
                Pw.k collector = (Pw.k) first;
                Throwable error = (Throwable) second;
                ev.c_2 cont = (ev.c_2) third;
                AudioStateListenerStopper stopper = new AudioStateListenerStopper(3, cont, 8);
                Zu.A_2 unit = Zu.A_2.a;
                stopper.invokeSuspend(unit);
                return unit;
            }
            case 9: {
                Pw.k collector = (Pw.k) first;
                Throwable error = (Throwable) second;
                ev.c_2 cont = (ev.c_2) third;
                AudioStateListenerStopper stopper = new AudioStateListenerStopper(3, cont, 9);
                Zu.A_2 unit = Zu.A_2.a;
                stopper.invokeSuspend(unit);
                return unit;
            }
            case 10: {
                Pw.k collector = (Pw.k) first;
                Throwable error = (Throwable) second;
                ev.c_2 cont = (ev.c_2) third;
                AudioStateListenerStopper stopper = new AudioStateListenerStopper(3, cont, 10);
                Zu.A_2 unit = Zu.A_2.a;
                stopper.invokeSuspend(unit);
                return unit;
            }
            case 11: {
                Pw.k collector = (Pw.k) first;
                Throwable error = (Throwable) second;
                ev.c_2 cont = (ev.c_2) third;
                AudioStateListenerStopper stopper = new AudioStateListenerStopper(3, cont, 11);
                Zu.A_2 unit = Zu.A_2.a;
                stopper.invokeSuspend(unit);
                return unit;
            }
            case 12: {
                Pw.k collector = (Pw.k) first;
                Throwable error = (Throwable) second;
                ev.c_2 cont = (ev.c_2) third;
                AudioStateListenerStopper stopper = new AudioStateListenerStopper(3, cont, 12);
                Zu.A_2 unit = Zu.A_2.a;
                stopper.invokeSuspend(unit);
                return unit;
            }
            case 13: {
                Pw.k collector = (Pw.k) first;
                Throwable error = (Throwable) second;
                ev.c_2 cont = (ev.c_2) third;
                AudioStateListenerStopper stopper = new AudioStateListenerStopper(3, cont, 13);
                Zu.A_2 unit = Zu.A_2.a;
                stopper.invokeSuspend(unit);
                return unit;
            }
            // Any variant outside 0 to 13 lands here: first must be a non-null Number, and the
            // instance run is always variant 14.
            default: {
                ((Number) first).intValue();
                Throwable error = (Throwable) second;
                ev.c_2 cont = (ev.c_2) third;
                // Built with variant 14 even when this.variant is larger, e.g. 20.
                new AudioStateListenerStopper(3, cont, 14).invokeSuspend(Zu.A_2.a);
                // Unlike the other cases, this returns Boolean.FALSE rather than unit.
                return Boolean.FALSE;
            }
        }
    }

    /**
     * Same variant numbering as invoke; variants 0 to 2 only complete, while 3 to 13 also write
     * one log line.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        Zu.A_2 unit = Zu.A_2.a;
        switch (variant) {
            case 0: {
                fv.a_2 coroutineSuspended = fv.a_2.COROUTINE_SUSPENDED;
                androidx.room.b0_2.H(result);
                return unit;
            }
            case 1: {
                fv.a_2 coroutineSuspended = fv.a_2.COROUTINE_SUSPENDED;
                androidx.room.b0_2.H(result);
                return unit;
            }
            case 2: {
                fv.a_2 coroutineSuspended = fv.a_2.COROUTINE_SUSPENDED;
                androidx.room.b0_2.H(result);
                return unit;
            }
            case 3: {
                fv.a_2 coroutineSuspended = fv.a_2.COROUTINE_SUSPENDED;
                androidx.room.b0_2.H(result);
                // Variants 3 to 8 log at info level, and 9 to 13 at debug.
                app.logging.Logger2.instance.info("AAK | AudioModel | Stopped listening for Phone call state");
                return unit;
            }
            case 4: {
                fv.a_2 coroutineSuspended = fv.a_2.COROUTINE_SUSPENDED;
                androidx.room.b0_2.H(result);
                app.logging.Logger2.instance.info("AAK | AudioModel | Stopped listening for ShortCut invocation");
                return unit;
            }
            case 5: {
                fv.a_2 coroutineSuspended = fv.a_2.COROUTINE_SUSPENDED;
                androidx.room.b0_2.H(result);
                // Variants 5 and 11 log the same event text, differing only in level and prefix.
                app.logging.Logger2.instance.info("AAK | AudioModel | Stopped listening for Touch Control invocation");
                return unit;
            }
            case 6: {
                fv.a_2 coroutineSuspended = fv.a_2.COROUTINE_SUSPENDED;
                androidx.room.b0_2.H(result);
                app.logging.Logger2.instance.info("AAK | AudioModel | Stopped listening for VoiceControl initialize state");
                return unit;
            }
            case 7: {
                fv.a_2 coroutineSuspended = fv.a_2.COROUTINE_SUSPENDED;
                androidx.room.b0_2.H(result);
                app.logging.Logger2.instance.info("AAK | AudioModel | Stopped listening for VoiceControl state");
                return unit;
            }
            case 8: {
                fv.a_2 coroutineSuspended = fv.a_2.COROUTINE_SUSPENDED;
                androidx.room.b0_2.H(result);
                app.logging.Logger2.instance.info("AAK | AudioModel | Stopped listening for WakeWords");
                return unit;
            }
            case 9: {
                fv.a_2 coroutineSuspended = fv.a_2.COROUTINE_SUSPENDED;
                androidx.room.b0_2.H(result);
                app.logging.Logger2.instance.debug("LNA | AudioModel | observeSoundIconsArePlayingUseCase: completed");
                return unit;
            }
            case 10: {
                fv.a_2 coroutineSuspended = fv.a_2.COROUTINE_SUSPENDED;
                androidx.room.b0_2.H(result);
                app.logging.Logger2.instance.debug("LNA | AudioModel | Stopped listening for Luna Audio state");
                return unit;
            }
            case 11: {
                fv.a_2 coroutineSuspended = fv.a_2.COROUTINE_SUSPENDED;
                androidx.room.b0_2.H(result);
                app.logging.Logger2.instance.debug("LNA | AudioModel | Stopped listening for Touch Control invocation");
                return unit;
            }
            case 12: {
                fv.a_2 coroutineSuspended = fv.a_2.COROUTINE_SUSPENDED;
                androidx.room.b0_2.H(result);
                app.logging.Logger2.instance.debug("LNA | AudioModel | Stopped listening for VoiceStreamState");
                return unit;
            }
            case 13: {
                fv.a_2 coroutineSuspended = fv.a_2.COROUTINE_SUSPENDED;
                androidx.room.b0_2.H(result);
                app.logging.Logger2.instance.debug("LNA | AudioModel | Stopped listening for PCM VoiceStream");
                return unit;
            }
            // Variant 14, and any other unlisted number, returns Boolean.FALSE, matching the
            // default branch of invoke.
            default: {
                fv.a_2 coroutineSuspended = fv.a_2.COROUTINE_SUSPENDED;
                androidx.room.b0_2.H(result);
                return Boolean.FALSE;
            }
        }
    }
}
