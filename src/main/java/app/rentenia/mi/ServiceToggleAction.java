/*
 * Turns the kit service on or off through KitServiceHost's shared context provider and connection.
 * create copies the Boolean argument into a new instance, invoke runs that instance's
 * invokeSuspend once, and invokeSuspend does all the work without suspending. Exceptions thrown in
 * the start and stop paths are logged, not rethrown, so callers always get Unit back.
 */
package app.rentenia.mi;

import android.content.Context;
import android.content.Intent;

import kotlin.ResultKt;

import app.appkit.ServiceDefaults;
import app.connection.AppServiceConnection;
import app.logging.Logger2;

import com.rentenia.sdk.appkit.RenteniaService;

/**
 * Starts or stops RenteniaService depending on the Boolean it was created with.
 */
public final class ServiceToggleAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Copied from the Boolean given to create. True takes the start path and false takes the stop
     * path.
     */
    public boolean shouldStart;

    public ServiceToggleAction(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The arity of 2 matches the Function2 shape: the Boolean and the continuation.
        ServiceToggleAction action = new ServiceToggleAction(2, continuation);
        action.shouldStart = ((Boolean)obj).booleanValue();
        return action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance and runs it to the end on the calling thread. The result
        // is always kotlin.Unit.INSTANCE.
        ServiceToggleAction action = (ServiceToggleAction)this.create(Boolean.valueOf(((Boolean)obj).booleanValue()), (kotlin.coroutines.Continuation)obj2);
        action.invokeSuspend(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object unit) {
        boolean shouldStart = this.shouldStart;
        // Throws if the resumed value is a failed Result. Unit.INSTANCE, which invoke passes, goes
        // straight through.
        ResultKt.throwOnFailure(unit);
        KitServiceHost controller = KitServiceHost.INSTANCE;
        if(shouldStart) {
            KitServiceHost value = controller;
            try {
                // A failure to start is logged at error level and swallowed.
                ServiceStarter.start(value.contextProvider.getContext(), value.connection, ServiceDefaults.DEFAULT);
            }
            catch(Exception e) {
                Logger2.shared.error("RenteniaService | not able to start service.", e);
            }
        }
        else {
            KitServiceHost value = controller;
            try {
                Context context = value.contextProvider.getContext();
                AppServiceConnection serviceConnection = value.connection;
                // Unbinding and stopping use the application context, whatever kind of context the
                // provider returns.
                Context applicationContext = context.getApplicationContext();
                try {
                    RenteniaService service;
                    // service is non-null only when the provider's context is the service itself.
                    // Otherwise the unbind-and-stop branch always runs.
                    if(context instanceof RenteniaService) {
                        service = (RenteniaService)context;
                    }
                    else {
                        service = null;
                    }
                    // Called from within the service itself: the stop may have to wait.
                    if(service != null && !service.getForegroundStarted()) {
                        // This only records the request; nothing is unbound or stopped on this
                        // path.
                        service.setStopRequested(true);
                    }
                    else {
                        try {
                            // Unbinding a connection that is not bound throws
                            // IllegalArgumentException. That is logged as a warning, and
                            // stopService still runs afterwards.
                            applicationContext.unbindService(serviceConnection);
                        }
                        catch(IllegalArgumentException e2) {
                            Logger2.shared.warn("RenteniaService | not able to unbind service.", e2);
                        }
                        // Stops the service by an explicit Intent for RenteniaService.
                        applicationContext.stopService(new Intent(applicationContext, RenteniaService.class));
                    }
                }
                catch(Exception e1) {
                    // Other failures while stopping end here as warnings. The outer error-level
                    // catch is reached only by failures in the three context and connection
                    // lookups above.
                    Logger2.shared.warn("RenteniaService | not able to stop service.", e1);
                }
            }
            catch(Exception e) {
                Logger2.shared.error("RenteniaService | not able to stop service.", e);
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
