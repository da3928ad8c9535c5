package app.zalmemex

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.configuration.ConfigurationRepository
import app.configuration.FetchPromotionsByAppId
import kotlinx.coroutines.launch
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
   * Promotions start hidden-empty but flagged shown until a fetch result arrives.
   */
  val uiState: MutableState<ZalmeMexUiState> = mutableStateOf(ZalmeMexUiState(false, emptyList(), "", true, false))

  val eventHolder: EventChannel = EventChannel()

  init {
    launch {
      // The loading flag is raised before the IO fetch and lowered once it returns, whatever the
      // result.
      uiState.value = uiState.value.copy(showLoading = true)

      val promotionAppId = appProperties.spec.promotionAppId

      val promotions = withContext(Dispatchers.IO) {
        FetchPromotionsByAppId(promotionAppId, configurationRepository, renteniaAppKitRepository.getDeviceInfo().language).invoke()
      }

      // A null result leaves the list, link and both flags at their prior values.
      val result = promotions as PromotionsResult?
      uiState.value = uiState.value.copy(showLoading = false)

      if (result != null) {
        // Promotions show only when the fetch returned at least one entry.
        val shouldShowPromotions = !result.promotions.isEmpty()
        // The inbox flag is applied only after a successful fetch, never from the config alone.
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
}
