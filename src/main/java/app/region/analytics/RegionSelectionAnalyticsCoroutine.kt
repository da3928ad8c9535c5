package app.region.analytics

import analytics.RegionSelectionEvent
import com.rentenia.earbuds.presentation.onboarding.region.RegionSelectionFragment

/**
 * Logs the region selection event through the fragment's analytics use case.
 */
class RegionSelectionAnalyticsCoroutine(private val fragment: RegionSelectionFragment) {
    suspend operator fun invoke() {
        fragment.logAdvancedAnalyticsEventUseCase.log(RegionSelectionEvent)
    }
}
