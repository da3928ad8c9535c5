package app.rentenia.mi

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import app.appkit.ServiceDefaults
import app.connection.AppServiceConnection
import com.rentenia.sdk.appkit.RenteniaService

/**
 * Starts the kit's RenteniaService (ServiceToggleAction with true): it runs as a foreground
 * service (its voice-detection notification) and the app binds to it through [connection], so
 * that the stop path can unbind it again.
 */
object ServiceStarter {

    @JvmStatic
    fun start(context: Context, connection: AppServiceConnection, defaults: ServiceDefaults) {
        val applicationContext = context.applicationContext ?: context
        val intent = Intent(applicationContext, RenteniaService::class.java)
        ContextCompat.startForegroundService(applicationContext, intent)
        applicationContext.bindService(intent, connection, defaults.bindFlags)
    }
}
