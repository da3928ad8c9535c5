package reactive.consumers

import io.reactivex.rxjava3.disposables.Disposable as b_2
import io.reactivex.rxjava3.functions.Action as a_2
import io.reactivex.rxjava3.functions.Consumer as g_2
import io.reactivex.rxjava3.internal.disposables.DisposableHelper as d_2
import java.util.concurrent.atomic.AtomicReference

/**
 * Consumer whose behaviour is picked by [kind]:
 * 0 runs the held action, 1 sets the received disposable on the held observer,
 * 2 stores the received disposable, any other value passes the value to the held function.
 */
class ForwardingConsumer : g_2<Any> {
    val kind: Int
    var target: Any? = null

    /**
     * With no arguments, the consumer stores received disposables.
     */
    constructor() {
        kind = 2
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        // The target must have the type its kind expects, or a ClassCastException is thrown.
        when (kind) {
            0 -> (target as a_2).run()
            1 -> {
                val disposable = value as b_2
                d_2.set(target as AtomicReference<b_2>, disposable)
            }
            // Each new disposable replaces the one stored before.
            2 -> target = value as b_2
            else -> (target as (Any?) -> Any?).invoke(value)
        }
    }
}
