package scope

import com.rentenia.earbuds.WhiteLabelApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The scope of work that must outlive a screen or a service: the application's scope
 * (WhiteLabelApp.applicationScope) once the application has made it.
 */
object ApplicationScope {
    private val fallback by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main) }

    @JvmStatic
    fun get(): CoroutineScope = WhiteLabelApp.applicationScope ?: fallback
}
