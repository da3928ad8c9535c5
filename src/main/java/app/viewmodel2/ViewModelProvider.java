/*
 * A no-argument factory over ConnectDeviceUseCase whose index picks what it builds: 0 a coroutine
 * scope, 1 an EventManagerHolder, and any other index an EventManagerWrapper. Each call constructs
 * a new object, while its inputs come from the owner's Lazy holders.
 */
package app.viewmodel2;

import viewmodel.AppErrorHandler;

import app.injection.StoreDependencies;

import app.connection.ConnectDeviceUseCase;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

import dispatchers.CoroutineDispatchers;

import app.events5.SharedEvents;

import kotlin.Lazy;

import app.events.holder.EventManagerHolder;

import app.events.holder.EventManagerWrapper;

import kotlin.jvm.functions.Function0;

public final class ViewModelProvider implements Function0<Object> {
    public final int index;
    public final ConnectDeviceUseCase owner;

    public ViewModelProvider(ConnectDeviceUseCase owner, int i) {
        this.index = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                Lazy<?> dispatchersLazy = (Lazy<?>) this.owner.getFirst();
                // This value is next used as a StoreDependencies, so it must be of both types or
                // that cast fails.
                CoroutineDispatchers dispatchers =
                        (CoroutineDispatchers) dispatchersLazy.getValue();

                // The scope combines the dispatcher, a SupervisorJob so that one failing child
                // does not cancel its siblings, and the owner's AppErrorHandler as a further
                // context element.
                return CoroutineScopeKt.CoroutineScope(
                        ((StoreDependencies) dispatchers).dispatcher.plus(
                                SupervisorKt.SupervisorJob(null)
                        ).plus(
                                (AppErrorHandler) this.owner.getSecond()
                        )
                );

            case 1:
                Lazy<?> eventsLazy = (Lazy<?>) this.owner.getFifth();
                SharedEvents events = (SharedEvents) eventsLazy.getValue();

                // Index 1 and the default path read the same fifth Lazy holder and differ only in
                // the wrapper type they return.
                return new EventManagerHolder(events);

            default:
                Lazy<?> eventsLazy2 = (Lazy<?>) this.owner.getFifth();
                SharedEvents events2 = (SharedEvents) eventsLazy2.getValue();

                return new EventManagerWrapper(events2);
        }
    }
}
