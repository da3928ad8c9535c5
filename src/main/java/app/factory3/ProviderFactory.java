/*
 * Builds one of three objects on demand from the slots of a ConnectDeviceUseCase, chosen by
 * variant. Variant 0 gives a coroutine scope, variant 1 an EventManagerHolder, and every other
 * value an EventManagerCarrier. The last two wrap the EventBus taken from the fifth slot.
 */
package app.factory3;

import kotlin.Lazy;

import dispatcherimpl.DefaultCoroutineDispatchers;

import app.connection.ConnectDeviceUseCase;

import kotlinx.coroutines.CoroutineScopeKt;

import app.function.Supplier;

import app.events6.EventBus;

import event.manager.EventManagerCarrier;
import event.manager.EventManagerHolder;

import viewmodel.AppErrorHandler;

public final class ProviderFactory implements Supplier {
    // Selects which dependency this provider creates
    public final int variant;
    /**
     * Each invoke reads this again and builds a new object. The first and fifth slots must hold
     * Lazy values, which are resolved with getValue at call time.
     */
    public final ConnectDeviceUseCase chartView;

    public ProviderFactory(ConnectDeviceUseCase chartView, int variant) {
        this.variant = variant;
        this.chartView = chartView;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The scope combines the lazily resolved dispatcher, an empty context and the
                // handler held in the second slot.
                return CoroutineScopeKt.CoroutineScope(((DefaultCoroutineDispatchers) ((Lazy) this.chartView.getFirst()).getValue()).dispatcher.plus(kotlin.coroutines.EmptyCoroutineContext.INSTANCE).plus((AppErrorHandler) this.chartView.getSecond()));
            case 1:
                return new EventManagerHolder((EventBus) ((Lazy) this.chartView.getFifth()).getValue());
            // Negative variants and any variant above 1 also end up here.
            default:
                return new EventManagerCarrier((EventBus) ((Lazy) this.chartView.getFifth()).getValue());
        }
    }
}
