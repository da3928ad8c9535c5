package app.rentenia.mi

import android.content.Context
import app.connection.AppServiceConnection
import app.experiences.integrator.PurchasedExperiencesStore

/**
 * What ServiceToggleAction starts and stops the kit's service with: the app's context (the one
 * the experiences integrator got at the app's start) and the app's one binding to the service.
 */
object KitServiceHost {

    @JvmField
    val contextProvider = KitContextProvider()

    @JvmField
    val connection = AppServiceConnection()

    class KitContextProvider {
        val context: Context
            get() = requireNotNull(PurchasedExperiencesStore.context) { "The app context is not set yet." }
    }
}
