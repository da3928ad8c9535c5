/*
 * Backs a feed screen: uiState holds the lists shown, loadingState carries load progress and
 * bundle clicks, and events carries intents to open. load runs LoadItemsCoroutine, which writes
 * uiState and emits on loadingState. Click handlers launch on this scope, whose context adds
 * FeedExceptionHandler to viewModelScope.
 */
package app.tormelor

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bridanix.config.BridaNixConfig as FeedItems
import bridanix.FeedExceptionHandler
import app.di.Injector
import app.offering.OfferingLoader
import app.offering.mapper.BundleMapper
import app.offering.mapper.PromotionMapper
import app.settings.SettingsSource
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import iap.store.IapStoreUseCases
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ui2.BundleUi
import ui2.PromotionUi
import kotlin.coroutines.CoroutineContext

class FeedViewModel : ViewModel(), CoroutineScope {

    val uiState = mutableStateOf(BridaNixState(emptyList(), emptyList(), null, true, null))
    /**
     * With one extra buffer slot and DROP_OLDEST, tryEmit and emit never suspend or fail; a slow
     * collector loses older events and sees only the newest.
     */
    val loadingState = MutableSharedFlow<BridaNixEvent>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val events = MutableSharedFlow<IntentEvent>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext + exceptionHandler

    val repository: SettingsSource

    internal val itemMapper: PromotionMapper

    internal val subscriptionMapper: BundleMapper

    val api: IapStoreUseCases

    internal val fetcher: OfferingLoader

    init {
        // Collaborators are resolved once from the injector component; each cast throws
        // ClassCastException if the provided value has another type.
        val module = Injector.component()
        repository = module.settingsStore.value as SettingsSource
        itemMapper = module.systemClock.value as PromotionMapper
        subscriptionMapper = module.idGenerator.value as BundleMapper
        fetcher = module.sortHandler.value as OfferingLoader
        api = module.mappingHandler.value as IapStoreUseCases
    }

    val exceptionHandler = FeedExceptionHandler(this)

    var query: String = ""

    var job: Job? = null

    /**
     * Gives the position of the first config entry with this id, or -1 if there is none; for
     * example, entries a, b, c and id b give 1. The loader drops every item that gets -1.
     */
    fun findIndexById(state: FeedItems, id: String): Int {
        val item = state.items.find { id == it.id }
        return item?.let { state.items.indexOf(it) } ?: -1
    }

    fun currentState(): BridaNixState = uiState.value

    /** Loads the offers for the entries of [config] into [uiState]. */
    suspend fun load(config: FeedItems) = LoadItemsCoroutine(config, this).run()

    /** A promotion opens its link (an IntentEvent for the fragment). */
    fun onPromotionClicked(promotion: PromotionUi) {
        launch { OpenUrlCoroutine(promotion, this@FeedViewModel).run() }
    }

    /** A bundle the user owns opens its feature; any other bundle asks the host to purchase it. */
    fun onBundleClicked(bundle: BundleUi) {
        val event = if (bundle.isPurchased) OpenFeatureEvent(bundle.id) else PurchaseClickEvent(bundle.id)
        launch { loadingState.emit(event) }
    }
}
