package app.purchase2

import app.appkit2.FeatureId
import app.di12.AppContainer
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException

/**
 * The role of the merged app.ThemeInitializer that [PurchaseCheckContinuation] resumes: the
 * music-sharing feature's purchase check (the kit's share-audio feature), made before the feature
 * is shown, as the sibling variants check battery prediction or cross-selling.
 */
class MusicSharingPurchaseCheck {

    /** Fails with ExperienceNotPurchasedException unless the share-audio experience is owned. */
    @Throws(ExperienceNotPurchasedException::class)
    suspend fun verifyPurchase() {
        AppContainer.appKit.ensureExperiencePurchased(FeatureId.SHARE_AUDIO.id)
    }
}
