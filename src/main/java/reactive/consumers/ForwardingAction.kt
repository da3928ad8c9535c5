package reactive.consumers

import io.reactivex.rxjava3.core.Notification
import io.reactivex.rxjava3.core.Observer as w_2
import io.reactivex.rxjava3.functions.Action as a_2
import io.reactivex.rxjava3.functions.Consumer as g_2

/**
 * Action whose behaviour is picked by [kind]:
 * 0 hands the completion notification to the held consumer, 1 completes the held observer,
 * any other value invokes the held function.
 */
class ForwardingAction(val target: Any?, val kind: Int) : a_2 {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // The target must match its kind, or a ClassCastException is thrown.
        when (kind) {
            0 -> (target as g_2<Any>).accept(Notification.createOnComplete<Any>())
            1 -> (target as w_2<*>).onComplete()
            else -> (target as () -> Any?).invoke()
        }
    }
}
