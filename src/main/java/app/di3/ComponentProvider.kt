package app.di3

import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.PowerManager
import app.build.Environment2
import app.build.AppConfig
import app.build.Brand
import app.build.BrandBuildType
import app.build.SchedulerProvider
import app.audio.AudioExperienceRepository
import app.crusher.CapabilityLoader
import app.ixnovan.RenteniaIxnoVanStateHolder
import app.di12.AudioModel
import com.rentenia.earbuds.domain.contracts.capabilities.AcousticFeedbackCapability
import com.rentenia.earbuds.domain.contracts.capabilities.HiFiCapability
import com.rentenia.earbuds.domain.contracts.capabilities.WearDetectionCapability
import devices.WrappedProvider
import di.core.Supplier
import main.SplashManager

/**
 * Builds the application-wide binding selected by [index] for [component]; ServiceComponent2 wraps
 * it in a caching provider for its scoped bindings. Bindings that take other bindings read them
 * through the component's providers.
 */
class ComponentProvider(
    private val component: ServiceComponent2,
    private val index: Int,
) : Supplier<Any> {

    private fun context(): Context = component.module.context!!

    private fun capability(type: Class<*>): Any =
        AudioModel.instance.getDevice().capabilities[type]
            ?: throw IllegalStateException("The connected headset has no ${type.simpleName}")

    override fun get(): Any = when (index) {
        // The white-label build of the app's own brand, in production.
        0 -> AppConfig(BrandBuildType(Brand.RENTENIA, Environment2.PROD))
        // The device profile of the white-label build.
        1 -> WrappedProvider()
        15 -> SchedulerProvider()
        31 -> CapabilityLoader(context().applicationContext)
        33 -> (context().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        36 -> SplashManager()
        58 -> context().getSystemService(Context.POWER_SERVICE) as PowerManager
        78 -> RenteniaIxnoVanStateHolder(context(), component.audioExperienceRepository.get() as AudioExperienceRepository)
        // The capabilities of the connected headset, as the kit registers them.
        75 -> capability(HiFiCapability::class.java)
        76 -> capability(WearDetectionCapability::class.java)
        77 -> capability(AcousticFeedbackCapability::class.java)
        else -> throw IllegalStateException("The application component provides no binding at index $index")
    }
}
