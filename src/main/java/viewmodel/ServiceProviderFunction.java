/*
 * Supplier that builds one dependency, chosen by index, taking its inputs from an AppDependencies
 * object's Lazy fields. Each invoke constructs a new object; objects are shared only through the
 * Lazy that wraps this supplier.
 */
package viewmodel;

import device.RenteniaDeviceRepository;
import app.di12.AppContainer;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;
import dispatcherimpl.DefaultCoroutineDispatchers;
import dispatchers.CoroutineDispatchers;
import app.function.Supplier;
import services.EventBuffer;
import services.ServiceLookup;
import ralvavia.EventDispatcher;
import ralvavia.EventReporter;
import ralvavia.RalvaViaCanceller;
import ralvavia.RalvaViaStarter;
import ralvavia.RalvaViaStopper;
import ralvavia.RalvaViaSynchronizer;

public final class ServiceProviderFunction implements Supplier {
    public final int index;
    public final AppDependencies dependencies;

    public ServiceProviderFunction(AppDependencies dependencies, int i) {
        this.index = i;
        this.dependencies = dependencies;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Indexes 0 to 3 wrap the repository read from lazyDevice, so lazyDevice is built
                // first if it has not been built yet.
                return new RalvaViaSynchronizer((RenteniaDeviceRepository) dependencies.lazyDevice.getValue());
            case 1:
                return new RalvaViaStarter((RenteniaDeviceRepository) dependencies.lazyDevice.getValue());
            case 2:
                return new RalvaViaCanceller((RenteniaDeviceRepository) dependencies.lazyDevice.getValue());
            case 3:
                return new RalvaViaStopper((RenteniaDeviceRepository) dependencies.lazyDevice.getValue());
            case 4:
                // A supervisor job keeps one failing child from cancelling the others, and the
                // handler logs the failures. The value of lazyRepository must be a
                // DefaultCoroutineDispatchers for this cast to succeed.
                return CoroutineScopeKt.CoroutineScope(((DefaultCoroutineDispatchers) (CoroutineDispatchers) dependencies.lazyRepository.getValue()).dispatcher.plus(SupervisorKt.SupervisorJob(null)).plus((AppErrorHandler) dependencies.exceptionHandler));
            case 5:
                // Reads lazyAuth and lazyRepository, so both are built before the repository.
                return new RenteniaDeviceRepository((ServiceLookup) dependencies.lazyAuth.getValue(), (CoroutineDispatchers) dependencies.lazyRepository.getValue());
            case 6:
                return new EventDispatcher((EventBuffer) dependencies.lazyAudio.getValue());
            // Index 7, and any index not listed above, builds an EventReporter.
            default:
                return new EventReporter((EventBuffer) dependencies.lazyAudio.getValue());
        }
    }
}
