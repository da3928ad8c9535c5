package app.compose3

import X0.k
import X0.t_2
import kotlin.jvm.internal.Lambda

/**
 * Single-argument lambda; the shared instance below is created with arity 1.
 */
class SemanticsEnabler(arity: Int) : Lambda<Unit>(arity), (k) -> Unit {
    override fun invoke(p1: k) {
        val receiver = p1
        // Passes the receiver through with the flag set to true.
        t_2.a.a(receiver, true)
    }

    companion object {
        @JvmField
        val instance = SemanticsEnabler(1)
    }
}
