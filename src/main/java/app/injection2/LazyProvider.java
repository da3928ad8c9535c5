package app.injection2;

import lazy.Lazy2;

import app.connection.ChartView;
import app.coroutines.CoroutineLauncher;
import dispatchers.CoroutineDispatchers;
import app.events.holders.EventManagerHolder;
import app.events.holders.EventManagerWrapper;
import app.function.Supplier;
import viewmodel.AppErrorHandler;
import app.events.EventManager;

public final class LazyProvider implements Supplier {
    public final int kind;
    public final ChartView source;

    public LazyProvider(ChartView chartView, int kind) {
        this.kind = kind;
        this.source = chartView;
    }

    // kind selects which dependency is built from the source's lazy values
    @Override // app.function.Supplier
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ChartView chartView = this.source;
                // Kind 0 builds a scope from the dispatcher, a job from createJob and the error
                // handler held in bounds.
                return CoroutineLauncher.createScope(((CoroutineDispatchers) ((Lazy2) chartView.scales).getValue()).dispatcher.plus(CoroutineLauncher.createJob()).plus((AppErrorHandler) chartView.bounds));
            case 1:
                return new EventManagerHolder((EventManager) ((Lazy2) this.source.horizontalMarkers).getValue());
            // Any kind other than 0 or 1 lands here and gets the wrapper.
            default:
                return new EventManagerWrapper((EventManager) ((Lazy2) this.source.horizontalMarkers).getValue());
        }
    }
}
