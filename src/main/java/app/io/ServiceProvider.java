/*
 * Supplies injected objects, with kind choosing what get() builds from its delegate's value. Kinds
 * 0, 1, 2 and 4 wrap that value in a new object. Kind 3 unwraps a stream, and kind 5 builds a
 * connected lifecycle stream. Any other kind picks the first entry of a lazily built shared
 * registry and builds a channel from a target string.
 */
package app.io;

import android.app.Application;

import base.Checks;
import app.audio7.ShortcutWidgets;
import data.BackpressureStrategy;
import app.transport.dispatch.Supplier;
import javax.inject.Provider;
import net.Client;
import state.ConnectionState;
import stream.ConnectableStream;

import io.grpc.ManagedChannelProvider$ProviderNotFoundException;
import io.grpc.O_2;
import io.grpc.Q_2;
import io.grpc.S_2;
import io.grpc.T_2;
import io.grpc.h_2;
import io.grpc.n0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Logger;

public final class ServiceProvider implements Supplier {
    public final int kind;
    public final Provider delegate;

    @Override
    public final Object get() {
        switch(this.kind) {
            case 0:
                return new ConnectionHolder(((ConnectionState)this.delegate.get()));

            case 1:
                return new SheetViewModel(((ApplyContinuation)this.delegate.get()));

            case 2:
                return new BandFrequencyComparator(((Application)this.delegate.get()));  // Android的Application类对象
            case 3:
                // The holder's field is read on each call and passed to checkNotNull with the
                // @Provides message before being returned.
                ConnectableStream heldStream = ((ObservableHolder)this.delegate.get()).observable;

                ShortcutWidgets.checkNotNull(
                        heldStream,
                        "Cannot return null from a non-@Nullable @Provides method");
                return heldStream;
            case 4:
                return new ObservableHolder(((Client)this.delegate.get()));

            case 5:
                Application application = (Application) this.delegate.get(); // Android的Application类对象
                GainCoroutine lifecycleCallbacks = new GainCoroutine();
                ConnectableStream observable = lifecycleCallbacks.source.toFlowable(BackpressureStrategy.BUFFER).share();
                // The stream is connected before the callbacks are registered with the
                // Application, so it is already live when lifecycle events start arriving.
                observable.connect();
                application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                return observable;
            default:
                // The delegate must yield a String, or the cast throws ClassCastException.
                String target = (String)this.delegate.get();

                Logger logger = T_2.c;
                T_2 registry;
                // Lazily builds the shared provider list, sorted by descending priority
                synchronized(T_2.class) {
                    // The check and the build both sit under the class lock, so concurrent first
                    // calls build the registry only once.
                    if(T_2.d == null) {
                        Class<Q_2> providerClass = Q_2.class;
                        List candidates = T_2.a();
                        ClassLoader classLoader = Q_2.class.getClassLoader();
                        n0_2 providerFilter = new n0_2(4);
                        List loaded = h_2.d(providerClass, candidates, classLoader, providerFilter);

                        // T_2.d is set before its lists are filled. The reads of T_2.d in this
                        // method take the class lock, which this thread holds until the sorted
                        // list is stored.
                        T_2.d = new T_2();

                        for(Q_2 loadedProvider : (List<Q_2>) loaded) {
                            T_2.c.fine("Service loader found " + loadedProvider);

                            T_2 current = T_2.d;
                            synchronized(current) {
                                // Each entry must pass Checks.require on its b() result before
                                // joining list a. The instance lock is taken while the class lock
                                // is held.
                                Checks.require("isAvailable() returned false", loadedProvider.b());
                                current.a.add(loadedProvider);
                            }
                        }

                        T_2 toSort = T_2.d;
                        synchronized(toSort) {
                            ArrayList sorted = new ArrayList<>(toSort.a);
                            // The sorted copy is wrapped as unmodifiable, so later changes to list
                            // a cannot alter b. Element 0 is the entry that S_2 ranks highest.
                            Collections.sort(sorted, Collections.reverseOrder(new S_2()));
                            toSort.b = Collections.unmodifiableList(sorted);
                        }
                    }
                    registry = T_2.d;
                }

                List available;
                synchronized(registry) {
                    available = registry.b;
                }

                Q_2 provider;
                // An empty list gives no entry, which leads to the exception below rather than a
                // null return.
                if(available.isEmpty()) {
                    provider = null;
                }
                else {
                    provider = (Q_2) available.get(0);
                }

                if(provider == null) {
                    throw new ManagedChannelProvider$ProviderNotFoundException("No functional channel service provider found. Try adding a dependency on the grpc-okhttp, grpc-netty, or grpc-netty-shaded artifact");
                }

                // The target string goes to the chosen entry's a(), and a() on that result gives
                // the channel, which must be non-null.
                O_2 channel = provider.a(target).a();
                ShortcutWidgets.checkNotNull(
                        channel,
                        "Cannot return null from a non-@Nullable @Provides method");
                return channel;
        }
    }

    public ServiceProvider(Provider delegate, int i) {
        this.kind = i;
        this.delegate = delegate;
    }

    /**
     * The first argument is not stored, so the object behaves exactly like one built by the
     * two-argument constructor.
     */
    public ServiceProvider(Object unused, Provider delegate, int i) {
        this.kind = i;
        this.delegate = delegate;
    }
}
