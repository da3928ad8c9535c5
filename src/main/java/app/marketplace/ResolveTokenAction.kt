/*
 * Checks sign-in and, for a signed-in user, requests opening the bundle's first experience.
 */
package app.marketplace

import app.di12.AppContainer.rentaNex as RentaNex
import ui2.BundleUi
import ui2.OpenFeatureRequest

class ResolveTokenAction(
    private val viewModel: MarketViewModel,
    private val item: BundleUi,
) {
    suspend operator fun invoke() {
        val userId = RentaNex.getConfig().fetchSettings().userId

        when {
            userId == null -> viewModel.eventChannel.emit(SignInRequiredEvent)
            else -> {
                val experienceId = item.experiences
                    .firstOrNull()
                    ?.id
                // A bundle with no experiences, or whose first experience has a null id, triggers
                // nothing.
                if (experienceId != null) {
                    viewModel.eventSink.events.post(OpenFeatureRequest(experienceId))
                }
            }
        }
    }
}
