/*
 * Builds one object per integer id for a fragment-level scope. get() switches on providerId, takes
 * shared bindings from ServiceComponent2's suppliers and the fragment from fragmentHolder, and
 * throws AssertionError for any id outside 0 to 3.
 */
package app.di3

import app.configuration.ConfigurationRepository
import app.core.PermissionHelper
import app.rentenia.session.DeviceRepository
import dagger.internal.Preconditions as ProvisionChecks
import configuration.ConfigurationLoader
import configuration.RenteniaConfigurationLoader as DeviceConfigurationLoader
import devices.DeviceProfile
import di.core.Supplier
import location.LocationPermissionRequest
import permissions2.PermissionRequester

class FragmentPresenterProvider<T>(
    val component:     ServiceComponent2,
    val module:        ApplicationComponent,
    val fragmentHolder:  ActivityComponent,
    val providerId:    Int,
) : Supplier<T> {

    /**
     * Each call constructs a new object. The cast to T is unchecked, so a caller expecting the
     * wrong type fails only where it uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = when (providerId) {
        0 -> PermissionRequester(
            fragmentHolder.fragmentArg,
        ) as T
        1 -> ConfigurationLoader(
            configurationRepository = component.workScheduler.get() as ConfigurationRepository,
            appProperties          = component.appProperties.get() as DeviceProfile,
        ) as T
        // Id 2 reads the same two bindings as id 1, plus equalizerController cast to
        // DeviceRepository.
        2 -> DeviceConfigurationLoader(
            configurationRepository = component.workScheduler.get() as ConfigurationRepository,
            renteniaAppKitRepository = component.equalizerController.get()  as DeviceRepository,
            appProperties          = component.appProperties .get()  as DeviceProfile,
        ) as T
        3 -> {
            val fragment = fragmentHolder.fragmentArg
            // !! throws on a null context before anything is constructed.
            val context = module.serviceComponent.module.context!!
            ProvisionChecks.checkNotNullFromProvides(context)
            LocationPermissionRequest(
                fragment,
                PermissionHelper(context, 2),
            ) as T
        }
        else -> throw AssertionError(providerId)
    }
}
