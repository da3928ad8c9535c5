/*
 * Pairs one experience button with its category ordering for the home list.
 */
package app.dashboard

import app.appkit2.CategoryOrder
import app.panelcontrol.ExperienceButtonViewState

data class ExperienceViewState(
    val experienceButton: ExperienceButtonViewState,
    val categoryInfo: CategoryOrder,
)
