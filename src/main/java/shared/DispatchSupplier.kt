package shared

import dispatcherimpl.DefaultCoroutineDispatchers
import services.EventBuffer
import services.ServiceLookup

/**
 * The dependencies of the settings screen's wiring (viewmodel.AppDependencies, default branch) that
 * need no other dependency: [kind] selects what [invoke] builds, each value once, by the `lazy` that
 * holds this supplier. The kinds are the ones viewmodel.ServiceProviderFunction reads back.
 */
class DispatchSupplier(private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        // lazyRepository: ServiceProviderFunction casts it to DefaultCoroutineDispatchers.
        2 -> DefaultCoroutineDispatchers()
        // lazyAudio: the event buffer shared by the EventDispatcher and the EventReporter.
        3 -> EventBuffer()
        // lazyAuth: the service lookup the RenteniaDeviceRepository is built with.
        4 -> ServiceLookup()
        // Kind 5 (lazyStore) is read by nobody, so what it builds is not known.
        else -> throw IllegalArgumentException("DispatchSupplier: no value of kind $kind")
    }
}
