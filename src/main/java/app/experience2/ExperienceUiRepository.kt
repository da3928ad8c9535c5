/*
 * Stores and reapplies the user's arrangement of experience buttons for each device. Saving
 * records each button's list position and removed flag under its type id, and mapping copies those
 * values back onto new view states. Both methods choose the store key the same way: a fixed guest
 * key in demo mode, otherwise the container's playback state. Saved data is found again only when
 * the mode matches.
 */
package app.experience2

import app.dashboard.ExperienceViewState
import app.di12.AppContainer
import app.experience.storage.ExperienceOrderStore
import app.panelcontrol.ExperienceButtonViewState
import com.rentenia.earbuds.data.preferences.ExperienceUiProperties

class ExperienceUiRepository constructor(
    private val dataStore: ExperienceOrderStore,
) {
    /**
     * Applies the stored order and removed state to the given experiences.
     */
    suspend fun mapWithUiProperties(
        isDemoMode: Boolean,
        feedback: List<ExperienceViewState>,
    ): List<ExperienceViewState> {
        var deviceId =
            if (isDemoMode) {
                "guestDevice"
            } else {
                AppContainer.rentaNex.getPlaybackState()
            }
        val orderProperties = dataStore.getExperienceOrder(currentDeviceProduct = deviceId)
        return feedback.map { experienceViewState ->
            if (orderProperties.isEmpty()) {
                return@map experienceViewState
            }
            // The first stored entry with the same type id wins. States whose type has no entry
            // keep their current order and removed flag.
            val match = orderProperties.firstOrNull { uiProp ->
                uiProp.typeId == experienceViewState.experienceButton.type.id
            }
            if (match != null) {
                experienceViewState.copy(
                    experienceButton =
                        experienceViewState.experienceButton.copy(
                            isRemoved = match.isRemoved,
                            localOrder = match.order,
                        ),
                )
            } else {
                experienceViewState
            }
        }
    }

    /**
     * Persists the list order and removed state of the given experiences.
     */
    suspend fun saveExperienceStates(
        experiences: ArrayList<ExperienceButtonViewState>,
        isDemoMode: Boolean,
    ) {
        var deviceId =
            if (isDemoMode) {
                "guestDevice"
            } else {
                AppContainer.rentaNex.getPlaybackState()
            }
        // Order is the index in the given list, so for buttons [A, B, C], A is saved with order 0
        // and C with order 2.
        var properties =
            experiences.mapIndexed { index, button ->
                ExperienceUiProperties(
                    order = index,
                    typeId = button.type.id,
                    isRemoved = button.isRemoved,
                )
            }
        dataStore.saveExperienceOrder(
            currentDeviceProduct = deviceId,
            experienceOrder = ArrayList(properties),
        )
    }
}
