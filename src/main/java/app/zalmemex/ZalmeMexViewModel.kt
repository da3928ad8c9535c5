/*
 * Loads promotions once at construction and exposes them to the screen. The init block sets
 * loading, fetches on the IO dispatcher, then copies the result into uiState. brandUiState
 * combines uiState with a local brand-page flag into the state the screen draws. Its callbacks
 * flip that flag or emit a tapped promotion's target URL on events.
 */
package app.zalmemex

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.configuration.ConfigurationRepository
import app.configuration.FetchPromotionsByAppId
import kotlinx.coroutines.launch
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import app.events.EventChannel
import app.levels.PromotionsResult
import app.rentenia.session.DeviceRepository
import app.ui4.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import devices.DeviceProfile
import javax.inject.Inject

@HiltViewModel
internal class ZalmeMexViewModel @Inject constructor(
  private val configurationRepository: ConfigurationRepository,
  private val renteniaAppKitRepository: DeviceRepository,
  private val appProperties: DeviceProfile,
) : BaseViewModel() {

  /**
   * Starts with promotions shown but the list empty, so nothing appears until the fetch finishes.
   */
  val uiState: MutableState<ZalmeMexUiState> = mutableStateOf(ZalmeMexUiState(false, emptyList(), "", true, false))

  val eventHolder: EventChannel = EventChannel()

  init {
    launch {
      // If the fetch throws, the lines after it never run, so showLoading is not reset here.
      uiState.value = uiState.value.copy(showLoading = true)

      val promotionAppId = appProperties.spec.promotionAppId

      val promotions = withContext(Dispatchers.IO) {
        FetchPromotionsByAppId(promotionAppId, configurationRepository, renteniaAppKitRepository.getDeviceInfo().language).invoke()
      }

      // Loading is cleared whether or not a result arrived. A null result leaves the list, link
      // and flags at their earlier values.
      val result = promotions as PromotionsResult?
      uiState.value = uiState.value.copy(showLoading = false)

      if (result != null) {
        // An empty list turns promotions off, which disables items and hides the back button in
        // the derived state.
        val shouldShowPromotions = !result.promotions.isEmpty()
        val shouldShowInbox = appProperties.spec.isInboxEnabled

        uiState.value = uiState.value.copy(
          promotionList = result.promotions,
          webViewLink = result.externalUrl,
          shouldShowPromotions = shouldShowPromotions,
          shouldShowInbox = shouldShowInbox
        )
      }
    }
  }

  /** Whether the brand page shows instead of the promotions (the header's forward / back). */
  private val showsBrandPage = MutableStateFlow(false)

  /** Links to open outside the app: the target of a tapped promotion (ZalmeMexFragment opens them). */
  val events = MutableSharedFlow<String>(extraBufferCapacity = 1)

  /** [uiState] as the screen draws it, with the page shown. */
  val brandUiState: StateFlow<BrandUiState> =
    combine(snapshotFlow { uiState.value }, showsBrandPage) { state, brandPage -> brandUiState(state, brandPage) }
      .stateIn(this, SharingStarted.Eagerly, brandUiState(uiState.value, false))

  /**
   * Rebuilt on every change of either source. For example, promotions on with the brand page shown
   * gives itemsEnabled false and showBackButton true. Promotions without a background URL are
   * dropped from items. A tap therefore finds its promotion by URL, and the first match wins.
   * onForwardClicked reads the current link at click time, not the captured state.
   */
  private fun brandUiState(state: ZalmeMexUiState, brandPage: Boolean) = BrandUiState(
    shouldShowLoadingIndicator = state.showLoading,
    itemsEnabled = state.shouldShowPromotions && !brandPage,
    showBackButton = state.shouldShowPromotions && brandPage,
    items = state.promotionList.mapNotNull { it.backgroundUrl },
    singleBrandUrl = state.webViewLink,
    onBackClicked = { showsBrandPage.value = false },
    onForwardClicked = { if (uiState.value.webViewLink != null) showsBrandPage.value = true },
    onItemClicked = { imageUrl ->
      uiState.value.promotionList.find { it.backgroundUrl == imageUrl }?.targetUrl?.let { events.tryEmit(it) }
    },
  )
}
