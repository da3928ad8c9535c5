/*
 * Routes each submitted Runnable to one of several targets chosen by kind: a main-thread handler,
 * the app dispatchers' main handler, a lazily created executor, or an executor service. The
 * two-argument constructor fixes kind and target together, so the target must have the type that
 * the kind's branch casts it to, or execute throws ClassCastException.
 */
package app.tasks;

import app.dispatch5.AppDispatchers;
import app.dispatch7.ExecutorProvider;
import app.dispatch7.InstanceFactory;
import app.dispatch7.LazyInitializer;
import app.dispatch7.LazyInstance;
import app.holders.FactoryHolder;
import app.runnables.RunnableWrapper;
import app.threading.MainThreadHandler;

import android.os.Looper;

import androidx.room.b0_2;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class DispatchingExecutor implements Executor {

    /**
     * Chooses the branch in execute: 0 and 3 post to a MainThreadHandler, 1 posts to
     * AppDispatchers.mainHandler, 2 uses the provider's lazy executor, and any other value treats
     * target as an ExecutorService.
     */
    public final int kind;
    public final Object target;

    public DispatchingExecutor( Object target, int kind ) {
        this.kind = kind;
        this.target = target;
    }

    public DispatchingExecutor() {
        // The no-argument form always uses kind 3, posting to a new handler bound to the main
        // looper.
        this.kind = 3;
        MainThreadHandler handler = new MainThreadHandler(Looper.getMainLooper(), 4, false);
        Looper.getMainLooper();
        this.target = handler;
    }

    @Override  // java.util.concurrent.Executor
    public void execute( Runnable command ) {
        switch(this.kind) {
            case 0: {
                ((MainThreadHandler)this.target).post(command);
                return;
            }
            case 1: {
                ((AppDispatchers)this.target).mainHandler.post(command);
                return;
            }
            case 2: {
                LazyInstance lazyExecutor = ((ExecutorProvider)this.target).lazyExecutor;
                Executor executor;
                // Creates the executor once, under the holder's lock
                synchronized(lazyExecutor) {
                    // Only the first call builds the executor; later calls reuse the stored
                    // instance, and the lock keeps two threads from both creating one.
                    if(lazyExecutor.instance == null) {
                        Executor created = (Executor)LazyInitializer.obtain((InstanceFactory)((FactoryHolder)lazyExecutor.source).factory);
                        Executor previous = (Executor)lazyExecutor.instance;
                        // A null from the factory is rejected with NullPointerException, so
                        // instance stays null and the next call tries the factory again.
                        if(created == null) {
                            throw new NullPointerException(b0_2.y("%s.getObject()", previous));
                        }
                        lazyExecutor.instance = created;
                    }
                    executor = (Executor)lazyExecutor.instance;
                }
                executor.execute(command);
                return;
            }
            case 3: {
                ((MainThreadHandler)this.target).post(command);
                return;
            }
        }
        // Any other kind wraps the command in a RunnableWrapper of kind 2 before handing it to the
        // executor service.
        RunnableWrapper commandWrapper = new RunnableWrapper(2, command);
        ((ExecutorService)this.target).execute(commandWrapper);
    }
}
