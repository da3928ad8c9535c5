package app.functions

import app.dispatch3.AuthBundle
import app.logging.Logger2
import io.reactivex.rxjava3.functions.Action

/**
 * An Rx action over the dashboard's AuthBundle; only [kind] 3 is built (DashboardViewModel's
 * factory reset, once the headset was reset and its saved info forgotten): it logs the end of the
 * reset under the bundle's tag.
 */
class ActionCallback(private val owner: Any, val kind: Int) : Action {
    override fun run() {
        Logger2.instance.debug("Factory reset | ${(owner as AuthBundle).tag} | headset reset and forgotten")
    }
}
