package app.marketplace

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.events.EventManager
import app.store.StorePlatform
import app.ui5.StateViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import storesdk.StoreLoadingStatus
import kotlinx.coroutines.launch
import ui2.AllFilter
import ui2.BundleUi
import ui2.ExperienceType
import ui2.FilterType
import ui2.FilterUi
import ui2.FocusTarget
import ui2.FreeFilter
import ui2.PaidFilter
import ui2.PromotionUi
import ui2.StoryFilter
import ui2.UpgradedFilter

/**
 * View model of the store browse screen (com.rentenia.sdk.store.ui.store.StoreFragment): the
 * screen state ([uiState], a [StoreState]), the full bundle list the filters pick from
 * ([bundles]), and the one-shot screen events ([eventChannel]) the marketplace actions send.
 * Events for the rest of the app (open a feature, loading shown) go to [eventSink].
 */
class MarketViewModel(
    /** The app-wide UI event bus the store posts feature requests to. */
    val eventSink: EventManager = EventManager(),
) : StateViewModel<StoreState>(), DefaultLifecycleObserver {

    /** The store this build sells through. */
    val storeProvider = StoreProvider(StorePlatform.DEFAULT)

    /**
     * The screen state the fragment draws; written by the handlers below and by the fragment. The
     * profile button shows: it opens the sign-in, or the account once signed in ([onProfileClick]).
     */
    val mutableUiState = MutableStateFlow(createInitialState())

    val uiState: StateFlow<StoreState> get() = mutableUiState.asStateFlow()

    /** Every bundle of the last load, before the selected filter is applied. */
    val bundles = MutableStateFlow<List<BundleUi>>(emptyList())

    /**
     * The promoted bundles of the last load, or of the cross-selling config that came after it
     * ([BridaNixConfigCollector]), before the selected filter is applied.
     */
    val promotedBundles = MutableStateFlow<List<BundleUi>>(emptyList())

    /** Screen events (sign-in required, bundle selected, open an external link). */
    val eventChannel = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    override fun createInitialState(): StoreState = StoreState().copy(showProfileButton = true)

    /** A bundle card was tapped: the screen is told which bundle to open. */
    fun onBundleClicked(bundle: BundleUi) {
        launch { EmitItemAction(this@MarketViewModel, bundle)() }
    }

    /** A promotion was tapped: its link is opened outside the app. */
    fun onPromotionClicked(promotion: PromotionUi) {
        launch { OpenUrlAction(promotion, this@MarketViewModel)() }
    }

    /** A filter chip was tapped: the list is narrowed to it. */
    fun onFilterSelected(filter: FilterUi) {
        selectFilter(filter, true, false)
    }

    /**
     * Makes [filter] the selected one and, when [refreshItems] is set or the filter changed, shows
     * the bundles of [bundles] that fall under it (all of them when [filter] is null), and the
     * promoted bundles ([promotedBundles]) that fall under it.
     * [skipAnnouncement] only says the change came from a load, not from the user.
     */
    fun selectFilter(filter: FilterUi?, refreshItems: Boolean, skipAnnouncement: Boolean) {
        mutableUiState.update { current ->
            val all = bundles.value
            val shown = if (refreshItems || current.selectedFilter != filter || current.bundles.isEmpty()) {
                if (filter == null) all else all.filter { matches(it, filter.type) }
            } else {
                current.bundles
            }
            val promoted = promotedBundles.value.filter { filter == null || matches(it, filter.type) }
            current.copy(selectedFilter = filter, bundles = shown, promotions = promoted)
        }
    }

    private fun matches(bundle: BundleUi, type: FilterType): Boolean = when (type) {
        AllFilter -> true
        FreeFilter -> bundle.isFreeOfCharge
        PaidFilter -> !bundle.isFreeOfCharge
        StoryFilter -> bundle.videoUri != null
        UpgradedFilter -> bundle.isPurchased
        is ExperienceType -> bundle.experiences.any { it.id == type.type }
        else -> true
    }

    /** The video pager moved to [page]; it reopens there. */
    fun onVideoPagerPageChanged(page: Int) {
        mutableUiState.update { it.copy(initialVideoPagerPage = page) }
    }

    fun pauseVideo() {
        mutableUiState.update { it.copy(shouldPauseVideo = true) }
    }

    fun playVideo() {
        mutableUiState.update { it.copy(shouldPauseVideo = false) }
    }

    fun dismissUpdatePlayStoreDialog() {
        mutableUiState.update { it.copy(showUpdatePlayStoreDialog = false) }
    }

    fun dismissGoogleAccountRequiredDialog() {
        mutableUiState.update { it.copy(showGoogleAccountRequiredDialog = false) }
    }

    fun dismissStoreNotConfiguredDialog() {
        mutableUiState.update { it.copy(showStoreNotConfiguredDialog = false) }
    }

    fun dismissUnsupportedDeviceDialog() {
        mutableUiState.update { it.copy(showUnsupportedDeviceDialog = false) }
    }

    fun dismissServerRequestTimeoutDialog() {
        mutableUiState.update { it.copy(showServerRequestTimeoutDialog = false) }
    }

    fun dismissConnectionErrorDialog() {
        mutableUiState.update { it.copy(showConnectionErrorDialog = false) }
    }

    fun dismissGenericErrorDialog() {
        mutableUiState.update { it.copy(showGenericErrorDialog = false) }
    }

    /** The video could not be played: it is left paused. */
    fun onPlayerError() {
        pauseVideo()
    }

    /** Closes the account dialog and opens the system screen that adds a Google account. */
    fun onSignIntoGoogleAccountButtonClicked() {
        dismissGoogleAccountRequiredDialog()
        val intent = Intent(Settings.ACTION_ADD_ACCOUNT)
            .putExtra(Settings.EXTRA_ACCOUNT_TYPES, arrayOf("com.google"))
        launch { eventChannel.emit(OpenExternalUrlEvent(intent)) }
    }

    /** Closes the update dialog and opens the Play Store app's own store page to update it. */
    fun onUpdatePlayStoreButtonClicked() {
        dismissUpdatePlayStoreDialog()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.android.vending"))
        launch { eventChannel.emit(OpenExternalUrlEvent(intent)) }
    }

    /** A failure of the store's work is logged and shown with the generic error dialog. */
    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        mutableUiState.update { it.copy(areBundlesLoading = false, showGenericErrorDialog = true) }
    }

    /** The video is paused when the screen stops. */
    override fun onStop(owner: LifecycleOwner) {
        pauseVideo()
    }

    /**
     * The screen (its fragment, which registers this view model as its lifecycle observer) handles
     * the screen events while it lives ([StoreEventCollector]).
     */
    override fun onCreate(owner: LifecycleOwner) {
        val fragment = owner as? com.rentenia.sdk.store.ui.store.StoreFragment ?: return
        val handler = StoreEventCollector(fragment)
        eventChannel.onEach { handler(it) }.launchIn(owner.lifecycleScope)
    }

    /** Set once the screen has taken the profile button's account step (StoreEventCollector). */
    var isInitialized = false
        private set

    fun setInitialized() {
        isInitialized = true
    }

    /**
     * The list position (item index, scroll offset) the screen is asked to scroll to, with the item
     * to highlight there; null while none is asked for.
     */
    val focusRequest = MutableStateFlow<Pair<Pair<Int, Int?>, FocusTarget>?>(null)

    /** Asks the screen to scroll to [position] and highlight [target] (FocusParamsCollector). */
    fun scrollToFocusable(position: Pair<Int, Int?>, target: FocusTarget) {
        focusRequest.value = position to target
    }

    /** The store this build sells through (read by [EmitItemAction]). */
    class StoreProvider(val platform: StorePlatform)

    /** The store item the screen is asked to show (scroll to and highlight); null for none. */
    val detailState = MutableStateFlow<StoreDetailState?>(null)

    /**
     * The store's content changed ([storeUpdateFlow]): while it loads the screen shows the loading
     * state; once loaded it takes the bundles, promoted bundles, banners and filter chips, and
     * shows the bundles of the selected filter again. The store's loading status (the store tab's
     * placeholder, [StoreLoadingStatus]) follows.
     */
    fun onStoreUpdated(update: StoreUpdate) {
        when (update) {
            StoreUpdate.Loading -> {
                StoreLoadingStatus.loaded.value = false
                mutableUiState.update { it.copy(areBundlesLoading = true) }
            }
            is StoreUpdate.Loaded -> {
                StoreLoadingStatus.loaded.value = true
                bundles.value = update.bundles
                promotedBundles.value = update.promotedBundles
                mutableUiState.update {
                    it.copy(
                        areBundlesLoading = false,
                        promotions = update.promotedBundles,
                        featuredItems = update.promotions,
                        filters = update.filters,
                    )
                }
                selectFilter(mutableUiState.value.selectedFilter, true, true)
            }
        }
    }

    /**
     * A store item is to be shown: every bundle is listed again (so the item is in the list) and
     * the video stops; the list itself scrolls to the item.
     */
    fun onDetailStateChanged(detail: StoreDetailState?) {
        if (detail == null) return
        selectFilter(null, true, true)
        pauseVideo()
    }

    /**
     * An event of the store ([com.rentenia.sdk.store.ui.store.StoreEvents]): a redirection to an
     * item becomes the [detailState]; any other event is a screen event ([eventChannel]).
     */
    fun onStoreEvent(event: Any) {
        if (event is StoreDetailState) {
            detailState.value = event
        } else {
            eventChannel.tryEmit(event)
        }
    }

    /** "Retry" in the timeout dialog: the dialog closes and the offering is loaded again, fresh. */
    fun onRetryServerRequest() {
        dismissServerRequestTimeoutDialog()
        storeUpdateFlow(forceRefresh = true).onEach { onStoreUpdated(it) }.launchIn(this)
    }

    /** The profile button: the store asks the user to sign in ([EmitDefaultAction]). */
    fun onProfileClick() {
        launch { EmitDefaultAction(this@MarketViewModel)() }
    }

    /** The store's offering, through the store module's offering loader ([ItemsLoader]). */
    internal class OfferingSource {
        suspend fun load(forceRefresh: Boolean): app.paywall.Offering =
            (app.di.Injector.component().sortHandler.value as app.offering.OfferingLoader).loadOffering(forceRefresh = forceRefresh)
    }

    internal val offeringLoader = OfferingSource()

    /** The search query of the last loaded offering. */
    var query: String? = null

    internal val promotionMapper = app.offering.mapper.PromotionMapper

    internal val offeringFilterMapper = app.offering.mapper.OfferingFilterMapper

    internal val bundleMapper = app.offering.mapper.BundleMapper
}
