package app.bundles

import app.bellevik.BelleVikUseCase
import app.controls.ControlsFilterUseCase
import app.controls.HeadEventsHolder
import app.core4.EventBus
import app.core4.ServiceLocator
import app.injection.StoreDependencies
import app.remote.DeviceSyncRepository
import crosssell2.BridaNixKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The head-gesture (calibration) model that ExperienceController keeps once hearing modes start:
 * the headset's gesture repository and the use cases, event holder and scope the head-gesture
 * screens read, each built on first use. [kind] is the number the controller builds it with.
 */
class ExperienceBundle(val kind: Int) {
    /** The gesture repository; its dispatchers are StoreDependencies, which ControlsFilterUseCase expects. */
    private val repository = lazy { DeviceSyncRepository(ServiceLocator(), StoreDependencies()) }

    /** Work of the head-gesture screens: IO dispatcher, one failing child does not cancel the rest. */
    val scope: Lazy<CoroutineScope> = lazy { CoroutineScope(StoreDependencies().dispatcher + SupervisorJob()) }

    val headEvents: Lazy<HeadEventsHolder> = lazy { HeadEventsHolder(EventBus()) }

    val belleVikControl: Lazy<BelleVikUseCase> = lazy { BelleVikUseCase(repository.value) }

    val bridaNixControl: Lazy<BridaNixControl> = lazy { BridaNixControl() }

    val controlsFilter: Lazy<ControlsFilterUseCase> = lazy { ControlsFilterUseCase(repository.value) }

    val gestureControlUseCase: Lazy<GestureControlUseCase> = lazy { GestureControlUseCase(repository.value) }

    /** Writes gesture controls through [repository] (see app.remote.GestureSender). */
    class GestureControlUseCase(val repository: DeviceSyncRepository)

    /** Cross-selling keys: [trueStateFlow] carries a key to show, [nullStateFlow] one to dismiss. */
    class BridaNixControl {
        val nullStateFlow = MutableSharedFlow<BridaNixKey>(extraBufferCapacity = 1)
        val trueStateFlow = MutableSharedFlow<BridaNixKey>(extraBufferCapacity = 1)
    }
}
