package providers

import app.state.DeviceApiDataSource
import app.state.FlowChannels
import app.state.PlayerState
import app.state.RepositoryHolder
import app.state.SensorStateHub
import app.state.StateHolder
import app.voice3.BridaNixState
import app.voice4.VoiceComponentFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.injection.StoreDependencies
import registry.ScanConfigAccess
import voice.VoiceConfigurationMapper

/**
 * Lazy initializer of the voice-control modules (ServiceLocator, CoreModule, FilesModule) for the
 * values that need no other module: [kind] selects what [invoke] builds. Each value is built once,
 * by the `lazy` that holds this initializer.
 */
class ServiceInitializer(private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        15 -> StoreDependencies()
        // The voice-activity session of the registered VAD plugin; none when no plugin is registered.
        16 -> ScanConfigAccess.scanConfig.findInstanceOf(VoiceComponentFactory::class.java)?.create()
        17 -> BridaNixState()
        18 -> FlowChannels()
        19 -> DeviceApiDataSource()
        20 -> RepositoryHolder()
        21 -> PlayerState()
        22 -> SensorStateHub()
        23 -> StateHolder()
        24 -> VoiceConfigurationMapper
        25 -> Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        // Kind 14 (FilesModule.defaultsProvider) is read by nobody, so what it builds is not known.
        else -> throw IllegalArgumentException("ServiceInitializer: no value of kind $kind")
    }
}
