/*
 * Renders one fixed piece of content, chosen by the constructor's mode, and always returns Unit.
 * Sixteen branches exist: modes 0 to 14 plus a fallback for any other value. Modes 2 and 3 cast p2
 * to e0.m_2 and draw without a guard. Every other branch casts p2 to e0.r_2 and draws only when
 * composer.R accepts the changed flags, calling composer.U otherwise. The scope in p1 is cast but
 * never used, so the cast serves only as a type check that throws ClassCastException on a
 * mismatch.
 */
package app.scanning

import app.theme.RenteniaTheme

// Each mode renders one fixed piece of content: list items, button labels or animations
class ItemContentRenderer(val mode: Int) : ov.n_2<Any?, Any?, Any?, Any?>
{
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any?
    {
        // An unlisted mode, negative or above 14, falls into the else branch rather than failing.
        when (mode)
        {
            0 ->
            {
                p1 as I.c_2
                val composer = p2 as e0.r_2
                val changed = p3 as Int
                // The second argument is false only when bit 0x10 is set and bit 0x01 is clear:
                // changed = 16 gives false, while 17 or 0 gives true; the same test recurs in each
                // guarded branch.
                if (composer.R(changed and 1, (changed and 0x11) != 16))
                {
                    // Both colors are scaled by y0.s_2.c, the first by 0.7 and the second by 0.5,
                    // from two different RenteniaTheme color groups.
                    qv.b_2.f(null, vv.J_2.X(composer, 2132019078), null, y0.s_2.c(RenteniaTheme.getBackgroundColors(composer).c.a, 0.7F), 1,
                        y0.s_2.c(RenteniaTheme.getBackgroundColors(composer).a.a, 0.5F), true, true, null, C7.e_2.REGULAR, composer, 819486720, 261)
                } else
                {
                    composer.U()
                }
            }
            1 ->
            {
                p1 as I.c_2
                val composer = p2 as e0.r_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16))
                {
                    // Mode 1 emits only a 24f call to Qn.a_2.k.
                    Qn.a_2.k(24f, composer, 6)
                } else
                {
                    composer.U()
                }
            }
            2 ->
            {
                // Modes 2 and 3 take an x.l scope and an e0.m_2 composer and ignore the int; they
                // differ only in the resource id and the 100f versus 250f value.
                p1 as x.l
                val composer = p2 as e0.m_2
                p3 as Int
                val modifier = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.d(r0.m_2.a, 1.0F), 100f)
                // Int.MAX_VALUE is passed in the sixth position, and the value of the result of
                // m9.g_2.u is read immediately, on each invocation.
                t4.h_2.b(m9.g_2.u(u5.p_2(2131951643), composer).value, modifier, false, false, 0.0F, Int.MAX_VALUE,
                    false, false, false, null, false, false, null, null, null, false, null, composer, 1572912, 0,
                    262076)
            }
            3 ->
            {
                p1 as x.l
                val composer = p2 as e0.m_2
                p3 as Int
                val modifier = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.d(r0.m_2.a, 1.0F), 250f)
                t4.h_2.b(m9.g_2.u(u5.p_2(2131951644), composer).value, modifier, false, false, 0.0F, Int.MAX_VALUE,
                    false, false, false, null, false, false, null, null, null, false, null, composer, 1572912, 0,
                    262076)
            }
            // Modes 4 to 8 share one call to a0.j1.b and differ only in the string resource it
            // receives.
            4 ->
            {
                p1 as G.c0_2
                val composer = p2 as e0.r_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16))
                {
                    a0.j1.b(vv.J_2.X(composer, 2132017424), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 0, 0, 131070)
                } else
                {
                    composer.U()
                }
            }
            5 ->
            {
                p1 as G.c0_2
                val composer = p2 as e0.r_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16))
                {
                    // Unlike modes 4, 6, 7 and 8, this call also passes a color read from
                    // zb.d_2.a(composer), and its final int is 131066 instead of 131070.
                    a0.j1.b(vv.J_2.X(composer, 2132017425), null, zb.d_2.a(composer).l, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, 131066)
                } else
                {
                    composer.U()
                }
            }
            6 ->
            {
                p1 as G.c0_2
                val composer = p2 as e0.r_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16))
                {
                    a0.j1.b(vv.J_2.X(composer, 2132017413), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 0, 0, 131070)
                } else
                {
                    composer.U()
                }
            }
            7 ->
            {
                p1 as G.c0_2
                val composer = p2 as e0.r_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16))
                {
                    a0.j1.b(vv.J_2.X(composer, 2132017399), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 0, 0, 131070)
                } else
                {
                    composer.U()
                }
            }
            8 ->
            {
                p1 as G.c0_2
                val composer = p2 as e0.r_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16))
                {
                    a0.j1.b(vv.J_2.X(composer, 2132017420), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 0, 0, 131070)
                } else
                {
                    composer.U()
                }
            }
            // Modes 9 to 14 and the fallback take an I.c_2 scope, like mode 0.
            9 ->
            {
                p1 as I.c_2
                val composer = p2 as e0.r_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16))
                {
                    wb.g_2.g(composer, 0)
                } else
                {
                    composer.U()
                }
            }
            10 ->
            {
                p1 as I.c_2
                val composer = p2 as e0.r_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16))
                {
                    // The modifier is built from r0.m_2.a and 200f, the same construction the
                    // fallback branch uses.
                    wb.g_2.h(2132017390, 6, composer, androidx.compose.foundation.layout.c_2.f(r0.m_2.a, 200f))
                } else
                {
                    composer.U()
                }
            }
            11 ->
            {
                p1 as I.c_2
                val composer = p2 as e0.r_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16))
                {
                    H0.c_2.k(104f, composer, 6)
                } else
                {
                    composer.U()
                }
            }
            12 ->
            {
                p1 as I.c_2
                val composer = p2 as e0.r_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16))
                {
                    // Order matters here: the xb.a_2.b content comes first, then the 16f call to
                    // Qn.a_2.k.
                    xb.a_2.b(composer, 0)
                    Qn.a_2.k(16f, composer, 6)
                } else
                {
                    composer.U()
                }
            }
            13 ->
            {
                p1 as I.c_2
                val composer = p2 as e0.r_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16))
                {
                    // The same 8f value goes to the Qn.a_2.k calls on both sides of the xb.a_2.g
                    // content; mode 14 repeats this layout with a different resource.
                    val spacing = 8f
                    Qn.a_2.k(spacing, composer, 6)
                    xb.a_2.g(2132017404, composer, 0)
                    Qn.a_2.k(spacing, composer, 6)
                } else
                {
                    composer.U()
                }
            }
            14 ->
            {
                p1 as I.c_2
                val composer = p2 as e0.r_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16))
                {
                    val spacing = 8f
                    Qn.a_2.k(spacing, composer, 6)
                    xb.a_2.g(2132017416, composer, 0)
                    Qn.a_2.k(spacing, composer, 6)
                } else
                {
                    composer.U()
                }
            }
            else ->
            {
                p1 as I.c_2
                val composer = p2 as e0.r_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16))
                {
                    // The fallback passes its modifier first and uses 6 as the last argument,
                    // unlike the other xb.a_2 calls, which take 0.
                    xb.a_2.c(androidx.compose.foundation.layout.c_2.f(r0.m_2.a, 200f), composer, 6)
                } else
                {
                    composer.U()
                }
            }
        }
        return Unit
    }
}
