package app.injection2;

import kotlin.Lazy;

import app.connection.ConnectDeviceUseCase;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;
import dispatchers.CoroutineDispatchers;
import app.events.holders.EventManagerHolder;
import app.events.holders.EventManagerWrapper;
import app.function.Supplier;
import viewmodel.AppErrorHandler;
import app.events.EventManager;

public final class LazyProvider implements Supplier {
    public final int kind;
    public final ConnectDeviceUseCase source;

    public LazyProvider(ConnectDeviceUseCase chartView, int kind) {
        this.kind = kind;
        this.source = chartView;
    }

    // kind selects which dependency is built from the source's lazy values
    @Override // app.function.Supplier
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ConnectDeviceUseCase chartView = this.source;
                // Kind 0 builds a scope from the dispatcher, a job from createJob and the error
                // handler held in the second slot.
                return CoroutineScopeKt.CoroutineScope(((CoroutineDispatchers) ((Lazy) chartView.getFirst()).getValue()).getDispatcher().plus(SupervisorKt.SupervisorJob(null)).plus((AppErrorHandler) chartView.getSecond()));
            case 1:
                return new EventManagerHolder((EventManager) ((Lazy) this.source.getFifth()).getValue());
            // Any kind other than 0 or 1 lands here and gets the wrapper.
            default:
                return new EventManagerWrapper((EventManager) ((Lazy) this.source.getFifth()).getValue());
        }
    }
}
