package app.purchase3

import app.transport.dispatch.PeldeVexComponent
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException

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
     * The experience's UI, after the purchase check (the merged registry's kind 26, as the holder's
     * mutex is in the first commit): the personal-sound sheet (app.paywall.PeldeVexDialogFragment),
     * whose OK starts PeldeVexActivity.
     */
    @Throws(ExperienceNotPurchasedException::class)
    suspend fun createUi(): Any? = app.media3.AppRegistry(26).checkFeature()
}
