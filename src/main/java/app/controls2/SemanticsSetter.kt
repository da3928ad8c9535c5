package app.controls2

import X0.k
import X0.u_2

class SemanticsSetter(
    val label: String,
    val enabled: Boolean,
    val mode: Int
) : (k) -> Unit {
    /**
     * Every mode runs the same two calls, label first and then enabled.
     */
    override fun invoke(properties: k) {
        when (mode) {
            0 -> {
                u_2.b(properties, label)
                u_2.d(properties, enabled)
            }
            1 -> {
                u_2.b(properties, label)
                u_2.d(properties, enabled)
            }
            else -> {
                u_2.b(properties, label)
                u_2.d(properties, enabled)
            }
        }
    }
}
