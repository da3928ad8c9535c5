package app.common

import app.device.RenteniaDataSource
import app.devices.holders.EventManagerWrapper
import app.state2.EventBuffer
import app.state4.StateCallback
import app.events.EventManager
import app.spatial.SpatialAudioHolder
import app.spatial2.EventBusHolder
import app.spatial2.RenteniaSourceHolder
import app.spatial2.RenteniaSourceWrapper
import app.spatial2.SpatialStateObserver
import app.spatial2.SpatialStateReader
import app.spatial2.SpatialStateSetter
import app.spatialstate.ListeningUiState
import com.rentenia.appkitapi.spatial.AppKitSpatialAudioCapability
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The spatial-audio role (kind 14) of the R8-merged experience host held by
 * [SpatialAudioHolder.lock]: [get] gives the spatial-audio session's parts (app/spatial2), all
 * reading the spatial-audio capability attached to [SpatialAudioHolder.instance]. The multipoint
 * role (kind 13, sharedstate.SharedState.channel) is [getInstance] and [getState].
 */
class MapKey2(val kind: Int) {

    /** The session's parts over one capability, with the session's own UI event bus. */
    class Component(val capability: AppKitSpatialAudioCapability) {
        private val source = RenteniaDataSource(capability)
        val spatialStateReader = SpatialStateReader(source)
        val spatialStateObserver = SpatialStateObserver(source)
        val spatialStateSetter = SpatialStateSetter(source)
        val renteniaSourceWrapper = RenteniaSourceWrapper(source)
        val renteniaSourceHolder = RenteniaSourceHolder(source)
        val eventBusHolder = EventBusHolder(EventManager())
    }

    /** The spatial-audio sheet's controller; its UI state holds the sheet's cross-sell slot. */
    class Controller {
        @JvmField
        val uiState: MutableStateFlow<ListeningUiState> = MutableStateFlow(ListeningUiState())
    }

    val controller by lazy { Controller() }

    /**
     * The multipoint role (kind 13, sharedstate.SharedState.channel): the event manager whose
     * events the multipoint screens' view models share (crosssell3 and crosssell6 ScreenViewModel).
     */
    class MultipointComponent {
        @JvmField
        val eventManagerLazy: Lazy<EventManagerWrapper> = lazy { EventManagerWrapper(EventBuffer()) }
    }

    /**
     * The multipoint feature's state: the headset's multipoint capability once the feature has
     * attached it; app.state2.StateAccessor throws while it is null.
     */
    class MultipointState {
        @Volatile
        @JvmField
        var callback: StateCallback? = null
    }

    private val multipointComponent by lazy { MultipointComponent() }

    private val multipointState = MultipointState()

    /**
     * Fails with ExperienceNotPurchasedException unless the spatial-audio experience is owned
     * (the check SpatialAudioExperience.getUI makes before the sheet is built).
     */
    @Throws(com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException::class)
    suspend fun ensurePurchased() {
        app.di12.AppContainer.appKit.ensureExperiencePurchased(app.appkit2.FeatureId.SPATIAL_AUDIO.id)
    }

    /** The multipoint role's component (kind 13). */
    fun getInstance(): MultipointComponent = multipointComponent

    /** The multipoint role's state (kind 13). */
    fun getState(): MultipointState = multipointState

    private var component: Component? = null

    /** Built on the first call and again only when another capability has been attached. */
    @Synchronized
    fun get(): Component {
        val capability = SpatialAudioHolder.instance?.capability
            ?: throw IllegalStateException("Not initialized! Call initialize() first")
        return component?.takeIf { it.capability === capability } ?: Component(capability).also { component = it }
    }
}
