package app.purchase3

import app.di12.AppContainer
import app.transport.dispatch.PeldeVexComponent
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException
import descriptor.PersonalSoundDescriptor
import io.mimi.sdk.profile.MimiProfileFragment

/**
 * The personal-sound experience's registry ([PurchaseStateHolder.registry]): [holder] hands out
 * the one [PurchaseStateHolder] instance (the same one that [PurchaseStateHolder.mutex] hands
 * out), [component] its component, which PeldeVexExperience.init must have made.
 */
class PeldeVexRegistry {

    fun holder(): PurchaseStateHolder = PurchaseStateHolder.mutex.getStore()

    fun component(): PeldeVexComponent =
        PurchaseStateHolder.instance?.component
            ?: throw IllegalStateException("Not initialized! Call init() first")

    /**
     * The experience's UI, after the purchase check: the hearing-profile screen
     * (io.mimi.sdk.profile.MimiProfileFragment), which PeldeVexActivity also hosts.
     */
    @Throws(ExperienceNotPurchasedException::class)
    suspend fun createUi(): Any? {
        AppContainer.client.awaitFeature(PersonalSoundDescriptor.id)
        return MimiProfileFragment()
    }
}
