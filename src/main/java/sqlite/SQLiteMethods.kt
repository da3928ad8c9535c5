package sqlite

import app.devices.di.ServiceFactory

/**
 * The framework SQLite methods looked up by reflection: [threadSession] is the hidden
 * SQLiteDatabase#getThreadSession (app.devices.di.ServiceFactory kind 10, null when unavailable),
 * resolved once; ServiceFactory kind 11 looks up beginTransaction on its return type.
 */
object SQLiteMethods {
    @JvmField
    val threadSession: Lazy<Any?> = lazy(ServiceFactory(10) as () -> Any?)
}
