package app.device4

import io.mimi.sdk.profile.repository.OnboardedStateEmitter
import io.mimi.sdk.profile.repository.ProfilePreferencesStoreImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The profile-preferences role (kind 7) of the [DeviceHolder] grab-bag, split out for the profile
 * root's view models (app/dispatch8, built by ViewModelInitializer): [first] is the preferences
 * store, [second] the onboarded state read from it (OnboardedStateEmitter, one value per
 * collection).
 */
class ProfilePreferencesHolder(store: ProfilePreferencesStoreImpl) {
    @JvmField
    val first: Any? = store

    @JvmField
    val second: Flow<Boolean> = flow { OnboardedStateEmitter(this@ProfilePreferencesHolder).run(this) }
}
