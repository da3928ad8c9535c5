package app.feature.experience

import app.appkit2.FeatureId
import app.battery3.BatteryPredictionFragment
import app.di12.AppContainer
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException

/**
 * The experience-fragment role of the R8-merged app.ThemeInitializer (its createExperienceFragment),
 * split out for [PurchaseStore.dispatcher], the one creator, which builds it with [variant] 1: the
 * battery prediction sheet.
 */
class ExperienceFragmentFactory(@JvmField val variant: Int) {

    /** Creates the experience fragment after checking that the experience was purchased. */
    @Throws(ExperienceNotPurchasedException::class)
    suspend fun createExperienceFragment(): Any {
        // The purchase check runs before any fragment is built, so if it throws
        // ExperienceNotPurchasedException nothing is created.
        AppContainer.appKit.ensureExperiencePurchased(FeatureId.BATTERY_PREDICTION.id)
        return BatteryPredictionFragment()
    }
}
