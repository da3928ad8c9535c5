package app.welnoza

import androidx.lifecycle.ViewModelProvider
import java.util.concurrent.ConcurrentHashMap

/**
 * The view model factories of the AI-app sheets, one per featureId: each audio app's setup puts
 * its own here, and RentaNexDialogFragment takes the one of its "featureId" argument.
 */
object RentaNexViewModelFactories {
    @JvmField
    val factories = ConcurrentHashMap<String, ViewModelProvider.Factory>()
}
