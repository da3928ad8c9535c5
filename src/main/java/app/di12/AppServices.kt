/*
 * Static entry points into the shared AudioModel instance's component, each forwarding to the
 * store or repository held by one use case's value. Saving settings, setting a value, updating the
 * destination and refreshing commands go through that store. The bridaNix flow and fetchSettings
 * cast the repository to ExperiencesRepositoryImpl, and trackEvent posts to the repository's
 * events. isFeatureEnabled searches the loaded features instead of a use case.
 */
package app.di12

import app.appkit2.ExperienceUpdate
import app.repository.ExperiencesRepositoryImpl

object AppServices {

    /**
     * Throws ClassCastException when the use case's repository is any other implementation.
     */
    fun getBridaNixFlow() =
        (AudioModel.instance.getComponent().bridaNixFlowUseCase.value.repository as ExperiencesRepositoryImpl)
            .bridaNixFlow

    suspend fun saveSettings() {
        AudioModel.instance.getComponent().saveSettingsUseCase.value.store.saveSettings()
    }

    suspend fun setSettingValue(key: String) {
        AudioModel.instance.getComponent().setSettingValueUseCase.value.store.setSettingValue(key)
    }

    suspend fun updateDestination(
        destination: String,
    ) {
        AudioModel.instance.getComponent().updateDestinationUseCase.value.store.updateDestination(destination)
    }

    suspend fun isFeatureEnabled(
        featureName: String,
    ): Boolean? {
        // Takes the first loaded feature whose id equals featureName and returns its model's
        // isLoginRequired. The result is null when no id matches or toModel gives null.
        return AudioModel.instance.loadFeatures().firstOrNull {
            it.id == featureName
        }?.toModel()?.isLoginRequired
    }

    /**
     * Same cast as getBridaNixFlow, with the same failure.
     */
    suspend fun fetchSettings() =
        (AudioModel.instance.getComponent().fetchSettingsUseCase.value.repository as ExperiencesRepositoryImpl)
            .fetchSettings()

    suspend fun refreshCommands() {
        AudioModel.instance.getComponent().refreshCommandsUseCase.value.store.refreshCommands()
    }

    /** Refreshes the account's token: the kit's refreshCommands, as RenteniaSdkRepository.refreshToken does. */
    suspend fun refreshToken() = refreshCommands()

    fun trackEvent(event: ExperienceUpdate) {
        AudioModel.instance.getComponent().trackEventUseCase.value.repository.events.post(event)
    }
}
