package io.mimi.sdk.profile.repository

import app.device4.ProfilePreferencesHolder as DeviceHolder
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the onboarded state taken from [DeviceHolder], defaulting to false.
 */
 class OnboardedStateEmitter(private val store: DeviceHolder) {

    suspend fun run(collector: FlowCollector<Boolean>) {
        // Emits exactly once; a null stored value counts as not onboarded.
        collector.emit((store.first as ProfilePreferencesStore).isMimiUserOnboarded ?: false)
    }
}
