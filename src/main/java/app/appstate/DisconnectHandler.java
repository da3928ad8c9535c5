/*
 * Coroutine body that takes a Boolean disconnect flag and, when it is true, logs the disconnect,
 * posts SessionController(20) on the owner's event bus and cancels the owner's job if one is set.
 * create copies the flag into a fresh instance, and invoke runs that instance's invokeSuspend
 * straight away, so each call works on its own copy and never suspends. The work matches
 * AppStateInitializer.onInteractorConnectionChanged, but the flag is read the other way: true
 * triggers it here, and false triggers it there.
 */
package app.appstate;

import kotlinx.coroutines.Job;

import kotlin.Unit;

import kotlin.ResultKt;

import app.logging.Logger2;

import session.SessionController;

/**
 * Reacts to the "device disconnected" flag: posts the disconnect event and cancels the
 * running job.
 */
public final class DisconnectHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Flag copied in by create; invokeSuspend acts only when it is true.
     */
    public boolean disconnected;
    public final AppStateInitializer owner;

    public DisconnectHandler(AppStateInitializer appStateInitializer, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = appStateInitializer;
    }

    @Override
	public final kotlin.coroutines.Continuation create(Object disconnected, kotlin.coroutines.Continuation continuation) {
        DisconnectHandler disconnectHandler = new DisconnectHandler(this.owner, continuation);
        // Unboxing throws on a null or non-Boolean argument.
        disconnectHandler.disconnected = ((Boolean) disconnected).booleanValue();
        return disconnectHandler;
    }

    @Override
	public final Object invoke(Object disconnected, Object continuation) {
        ((Boolean) disconnected).booleanValue();
        DisconnectHandler disconnectHandler = (DisconnectHandler) create((Boolean) disconnected, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        disconnectHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z = this.disconnected;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure; invoke always passes Unit, so from there
        // it goes on.
        ResultKt.throwOnFailure(obj);
        if (z) {
            Logger2.instance.error("AppStateInitializer | device disconnected.");
            AppStateInitializer appStateInitializer = this.owner;
            appStateInitializer.eventBus.post(new SessionController(20));
            Job job = appStateInitializer.job;
            if (job != null) {
                job.cancel((java.util.concurrent.CancellationException) null);
            }
        }
        return Unit.INSTANCE;
    }
}
