/*
 * Semantics block that marks its receiver as a traversal group. One shared instance with arity 1
 * is exposed as a static field through the companion.
 */
package app.compose3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver as k
import androidx.compose.ui.semantics.isTraversalGroup
import kotlin.jvm.internal.Lambda

class SemanticsEnabler(arity: Int) : Lambda<Unit>(arity), (k) -> Unit {
    override fun invoke(p1: k) {
        val receiver = p1
        receiver.isTraversalGroup = true
    }

    companion object {
        @JvmField
        val instance = SemanticsEnabler(1)
    }
}
