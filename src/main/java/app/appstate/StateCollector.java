/*
 * Coroutine body that wraps each AppState it receives in a RepositoryStateUpdate and posts it to
 * the owner's event bus, the same post AppStateInitializer.onRepositoryStateChanged makes. create
 * stores the value in a fresh instance, and invoke runs that instance at once, so it never
 * suspends and always returns Unit.
 */
package app.appstate;

import kotlin.Unit;



import kotlin.ResultKt;

import headphone.playback.AppState;

/**
 * Collector body for the app state: posts each received state onto the event bus.
 */
public final class StateCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Value passed to create; invokeSuspend casts it to AppState.
     */
    public Object suspendedStateCollector;

    public final AppStateInitializer owner;

    public StateCollector(AppStateInitializer appStateInitializer, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = appStateInitializer;
    }

    @Override
	public final kotlin.coroutines.Continuation create(Object suspendedStateCollector, kotlin.coroutines.Continuation continuation) {
        StateCollector stateCollector = new StateCollector(this.owner, continuation);
        stateCollector.suspendedStateCollector = suspendedStateCollector;
        return stateCollector;
    }

    @Override
	public final Object invoke(Object appState, Object continuation) {
        // A non-AppState argument fails the cast here with ClassCastException before anything is
        // posted.
        StateCollector stateCollector = (StateCollector) create((AppState) appState, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        stateCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppState appState = (AppState) this.suspendedStateCollector;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value; invoke always passes Unit.
        ResultKt.throwOnFailure(obj);
        this.owner.eventBus.post(new RepositoryStateUpdate(appState));
        return Unit.INSTANCE;
    }
}
