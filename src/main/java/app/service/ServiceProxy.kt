package app.service

import android.os.IBinder
import android.os.IInterface

/**
 * Client side of a bound service interface: transactions go to `remote`, each parcel starting
 * with `descriptor` as its interface token.
 */
open class ServiceProxy(val remote: IBinder, val descriptor: String) : IInterface {
    override fun asBinder(): IBinder = remote
}
