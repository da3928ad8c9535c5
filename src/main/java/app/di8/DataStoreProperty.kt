package app.di8

import android.content.Context
import permissions.DeferredAction
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class DataStoreProperty(
    val name: String,
    val produceMigrations: (Context) -> List<*>,
    val scope: Mw.y_2,
) : ReadOnlyProperty<Context, e2.c_2> {
    val lock = Any()

    @Volatile
    var cachedDataStore: e2.c_2? = null

    override fun getValue(thisRef: Context, property: KProperty<*>): e2.c_2 {
        val value = cachedDataStore
        // The volatile read skips locking once the store exists. The check under the lock keeps
        // concurrent first callers from building two stores.
        return value ?: synchronized(this.lock) {
            if (cachedDataStore == null) {
                // Migrations and the kind-0 factory get the application context, never thisRef
                // itself.
                val applicationContext = thisRef.applicationContext
                val list = produceMigrations(applicationContext)
                val deferredAction = ServiceSwitchFactory(0, applicationContext, this)
                val storage = app.media4.T_2(e2.d_2.a, DeferredAction(21, deferredAction))
                val handler = Xs.E_2()
                val tasks = vv.J_2.H(b2.c_2(list, null))
                val dataStore = app.media4.N_2(storage, tasks, handler, scope)
                cachedDataStore = e2.c_2(e2.c_2(dataStore))
            }
            cachedDataStore!!
        }
    }
}
