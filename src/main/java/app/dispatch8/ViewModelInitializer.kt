/*
 * Builds the profile view models from creation extras. Kind 0 gives a ProfileViewModel, and any
 * other kind gives a SharedProfileViewModel, each over a new preferences store made from the
 * application. The PROFILE and SHARED_PROFILE instances are what the two view model factories
 * call.
 */
package app.dispatch8

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.viewmodel.CreationExtras
import app.device4.ProfilePreferencesHolder as DeviceHolder
import io.mimi.sdk.profile.repository.ProfilePreferencesStoreImpl

internal class ViewModelInitializer(private val kind: Int) : (CreationExtras) -> ViewModel {

    /**
     * Extras without APPLICATION_KEY yield null, and the cast then fails.
     */
    override fun invoke(extras: CreationExtras): ViewModel = when (kind) {
        0 -> ProfileViewModel(
            DeviceHolder(
                ProfilePreferencesStoreImpl(
                    extras[APPLICATION_KEY] as Application,
                ),
            ),
        )
        else -> SharedProfileViewModel(
            DeviceHolder(
                ProfilePreferencesStoreImpl(
                    extras[APPLICATION_KEY] as Application,
                ),
            ),
        )
    }

    companion object {
        val PROFILE = ViewModelInitializer(0)
        val SHARED_PROFILE = ViewModelInitializer(1)
    }
}
