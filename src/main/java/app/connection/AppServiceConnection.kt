package app.connection

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import app.experiences.integrator.ExperiencesIntegratorStarter
import app.logging.Logger2
import app.rentenia.mi.ServiceBinder
import com.rentenia.sdk.appkit.RenteniaService

/**
 * The app's binding to the kit's RenteniaService: while bound, [service] is the running service
 * (handed over by its ServiceBinder, same process); null once the service is gone.
 */
class AppServiceConnection : ServiceConnection {

    @Volatile
    var service: RenteniaService? = null
        private set

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        service = (binder as? ServiceBinder)?.service
        Logger2.instance.debug("RenteniaService | connected")
        service?.let { ExperiencesIntegratorStarter.integrator?.notifyServiceStarted(it) }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        service = null
        Logger2.instance.debug("RenteniaService | disconnected")
    }
}
