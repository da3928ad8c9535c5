package app.appkit

import android.content.Context

/**
 * How the kit's service is bound when it is started (app.rentenia.mi.ServiceStarter):
 * [DEFAULT] creates the service with the binding if it is not running yet.
 */
class ServiceDefaults(val bindFlags: Int) {

    companion object {
        @JvmField
        val DEFAULT = ServiceDefaults(Context.BIND_AUTO_CREATE)
    }
}
