/*
 * Provides a shared do-nothing DrawScope callback, reused through INSTANCE, whose invoke ignores
 * its argument.
 */
package app.dallalin.flow

import androidx.compose.ui.graphics.drawscope.DrawScope as EventContext
import kotlin.jvm.internal.Lambda

class UnitLambda(arity: Int) : Lambda<Unit>(arity), Function1<EventContext, Unit> {
    override fun invoke(p1: EventContext) {
    }

    companion object {
        @JvmField
        val INSTANCE = UnitLambda(1)
    }
}
