/*
 * Chooses the ViewModelProvider.Factory to use. It tries the owner produced by ownerProducer first
 * and uses that owner's default factory when the owner implements
 * HasDefaultViewModelProviderFactory. Otherwise it falls back to the sheet's
 * defaultViewModelProviderFactory.
 */
package app.bramedor

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelFactoryProvider(val sheet: CalibrationBottomSheet, val ownerProducer: Lazy<ViewModelStoreOwner>, val variant: Int) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value initializes the Lazy on first access, so the owner is resolved only when a
        // factory is requested.
        val activity = ownerProducer.value
        var defaultViewModelProviderFactory: ViewModelProvider.Factory? = null
        if (activity is HasDefaultViewModelProviderFactory) {
            val defaultFactory = activity.defaultViewModelProviderFactory
            if (defaultFactory != null) {
                defaultViewModelProviderFactory = defaultFactory
            }
        }
        // Falls back to the sheet's own factory when the owner provides none.
        if (defaultViewModelProviderFactory == null) {
            defaultViewModelProviderFactory = sheet.defaultViewModelProviderFactory
        }
        return defaultViewModelProviderFactory!!
    }
}
