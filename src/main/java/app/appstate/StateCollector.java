package app.appstate;

import Zu.A_2;

import app.adapters.DispatchingFunction;

import androidx.room.b0_2;

import headphone.playback.AppState;

/**
 * Collector body for the app state: posts each received state onto the event bus.
 */
public final class StateCollector extends gv.h_2 implements ov.m_2 {
    /**
     * Holds the state passed to create, read back in invokeSuspend.
     */
    public Object suspendedStateCollector;

    public final AppStateInitializer owner;

    public StateCollector(AppStateInitializer appStateInitializer, ev.c_2 continuation) {
        super(2, continuation);
        this.owner = appStateInitializer;
    }

    @Override
	public final ev.c_2 create(Object suspendedStateCollector, ev.c_2 continuation) {
        StateCollector stateCollector = new StateCollector(this.owner, continuation);
        stateCollector.suspendedStateCollector = suspendedStateCollector;
        return stateCollector;
    }

    @Override
	public final Object invoke(Object appState, Object continuation) {
        // Each emission builds a fresh collector, so states from separate calls never share one
        // object.
        StateCollector stateCollector = (StateCollector) create((AppState) appState, (ev.c_2) continuation);
        A_2 unit = A_2.a;
        stateCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppState appState = (AppState) this.suspendedStateCollector;
        fv.a_2 coroutineSingletons = fv.a_2.COROUTINE_SUSPENDED;
        b0_2.H(obj);
        // Never suspends. COROUTINE_SUSPENDED is read but never returned, and Unit comes back
        // right after the post.
        this.owner.eventBus.post(new DispatchingFunction(appState, 27));
        return A_2.a;
    }
}
