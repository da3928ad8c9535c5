package app

import app.di.VolumeInterruptionDialogs
import app.feature.experience.PurchaseStore

/**
 * The purchase-store role of the left-out ThemeInitializer grab-bag (its purchaseStore and
 * getVolumeInterruptionDialogs), as its own object. The grab-bag reads the store's dialogs as
 * volumeInterruptionDialogs; [PurchaseStore] keeps them as repository.
 */
object PurchaseStoreAccess {

    /**
     * Returns the shared PurchaseStore kept in PurchaseStore.instance, creating and storing it on
     * the first call; the check and the creation run under this object's lock.
     */
    @JvmStatic
    fun purchaseStore(): PurchaseStore {
        return synchronized(this) {
            PurchaseStore.instance ?: PurchaseStore().also { PurchaseStore.instance = it }
        }
    }

    /** Throws IllegalStateException while the store's dialogs are null. */
    @JvmStatic
    fun getVolumeInterruptionDialogs(): VolumeInterruptionDialogs {
        return purchaseStore().repository
                ?: throw IllegalStateException("Not initialized! Call initialize() first")
    }
}
