/*
 * Wraps a B_2 delegate so that copies made through L, b0_3 and u0 stay wrapped, while q0 hands
 * back the delegate itself. d unwraps the replacement via x() and returns it unchanged unless
 * c0_2.f or c0_2.e holds for it. Otherwise it calls V_3(false) on it, or on both bounds of an
 * xw.s_2, and re-wraps each part for which c0_2.f holds.
 */
package typesystem.nullability

import xw.B_2
import xw.I_2
import xw.c0_2
import xw.e0_2
import xw.x_2

class ReplacingFlexibleType(
    val delegate: B_2
) : xw.o_2(), xw.l {

    override fun L(newAttributes: I_2): e0_2 {
        return ReplacingFlexibleType(delegate.b0_3(newAttributes))
    }

    override fun V_3(nullable: Boolean): B_2 {
        // Only V_3(true) leaves the wrapper, by going to the delegate; V_3(false) returns this
        // instance.
        if (nullable) {
            return delegate.V_3(true)
        }
        return this
    }

    override fun b0_3(newAttributes: I_2): B_2 {
        return ReplacingFlexibleType(delegate.b0_3(newAttributes))
    }

    override fun d(replacement: x_2): e0_2 {
        val unwrapped = replacement.x()
        if (!c0_2.f(unwrapped) && !c0_2.e(unwrapped)) {
            return unwrapped
        }

        return when (unwrapped) {
            is B_2 -> {
                val notNullable = unwrapped.V_3(false)
                if (c0_2.f(unwrapped)) ReplacingFlexibleType(notNullable) else notNullable
            }

            is xw.s_2 -> {
                val lower = run {
                    val lowerBound = unwrapped.b.V_3(false)
                    if (c0_2.f(unwrapped.b)) ReplacingFlexibleType(lowerBound) else lowerBound
                }
                val upper = run {
                    val upperBound = unwrapped.c.V_3(false)
                    if (c0_2.f(unwrapped.c)) ReplacingFlexibleType(upperBound) else upperBound
                }
                val inner = xw.c_2.g(lower, upper)
                xw.c_2.I(inner, xw.c_2.h(unwrapped))
            }
        }
    }

    override fun j() = true

    override fun q0(): B_2 = delegate

    override fun s() = false

    override fun u0(delegate: B_2): xw.o_2 {
        return ReplacingFlexibleType(delegate)
    }
}
