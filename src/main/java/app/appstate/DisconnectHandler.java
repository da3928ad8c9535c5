package app.appstate;

import Mw.r0_2;

import Zu.A_2;

import androidx.room.b0_2;

import app.logging.Logger2;

import session.SessionController;

/**
 * Reacts to the "device disconnected" flag: posts the disconnect event and cancels the
 * running job.
 */
public final class DisconnectHandler extends gv.h_2 implements ov.m_2 {
    /**
     * Flag passed to create; only true leads to the disconnect path.
     */
    public boolean disconnected;
    public final AppStateInitializer owner;

    public DisconnectHandler(AppStateInitializer appStateInitializer, ev.c_2 continuation) {
        super(2, continuation);
        this.owner = appStateInitializer;
    }

    @Override
	public final ev.c_2 create(Object disconnected, ev.c_2 continuation) {
        DisconnectHandler disconnectHandler = new DisconnectHandler(this.owner, continuation);
        disconnectHandler.disconnected = ((Boolean) disconnected).booleanValue();
        return disconnectHandler;
    }

    @Override
	public final Object invoke(Object disconnected, Object continuation) {
        ((Boolean) disconnected).booleanValue();
        DisconnectHandler disconnectHandler = (DisconnectHandler) create((Boolean) disconnected, (ev.c_2) continuation);
        A_2 unit = A_2.a;
        disconnectHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z = this.disconnected;
        fv.a_2 coroutineSingletons = fv.a_2.COROUTINE_SUSPENDED;
        b0_2.H(obj);
        // A false flag does nothing and returns Unit.
        if (z) {
            Logger2.instance.error("AppStateInitializer | device disconnected.");
            AppStateInitializer appStateInitializer = this.owner;
            appStateInitializer.eventBus.post(new SessionController(20));
            r0_2 job = appStateInitializer.job;
            // The job may not be set yet, and only an existing one is touched. The disconnect
            // event is posted either way.
            if (job != null) {
                job.b(null);
            }
        }
        return A_2.a;
    }
}
