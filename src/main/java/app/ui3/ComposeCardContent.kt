/*
 * Renders one LevelItem as a card by making calls on the composer handed to invoke, with kind
 * picking one of two layouts. Both layouts derive the card modifier from modifier and the cards
 * shape read through LocalAppShapes. Both pass onClick with a clickable flag taken from actionUrl,
 * set up an outer node, show imageUrl when present and pass item.title to ShortcutTextSection.
 * Kind 0 also sets up a nested row node that holds an optional icon beside the title. On every
 * path, null URLs included, each f0 call is matched by a p(true) and each b0 by a p(false).
 */
package app.ui3

import app.bluetooth.scan.ShortcutTextSection
import app.design.AppShapes
import app.design.LocalAppShapes
import app.design.clickableWithRole
import app.dispatch3.AppUtils
import app.levels.LevelItem
import app.theme.RenteniaTheme

/**
 * Card content: [kind] 0 shows a square image with a bar of icon and title at its bottom,
 * any other kind shows a wide image with the title over it.
 */
class ComposeCardContent(
    val modifier: r0.p_2,
    val item: LevelItem,
    val onClick: () -> Unit,
    val kind: Int
) : (e0.m_2, Int) -> Unit {

    override fun invoke(composer: e0.m_2, flags: Int) {
        // Only 0 selects this layout, and any other value, 1 or -1 alike, takes the else branch.
        when (kind) {
            0 -> {
                // The cast requires the concrete e0.r_2 type, so any other e0.m_2 passed in throws
                // ClassCastException before any call is made on it.
                val composerImpl = composer as e0.r_2
                // R receives the low bit of flags and whether the low two bits differ from 2: for
                // flags 2 that is (0, false), and for flags 3 it is (1, true). When R returns
                // false the whole body is skipped and only U runs.
                if (composerImpl.R(flags and 1, (flags and 3) != 2)) {
                    // The same cards shape is read again further down for the image, so changing
                    // it in LocalAppShapes changes the card and the image together.
                    val cardShape = (composerImpl.j(LocalAppShapes) as AppShapes).cards
                    val clippedModifier = m5.e_2.f(modifier, cardShape)
                    val cardColor = y0.s_2.i
                    val rectangleShape = y0.K_2.a
                    val cardModifier = androidx.compose.foundation.a_2.b(clippedModifier, cardColor, rectangleShape)
                    // A null or empty actionUrl gives false and any other text gives true, for
                    // example "" yields false and "x" yields true. onClick is passed alongside the
                    // flag in both cases.
                    val clickable = !item.actionUrl.isNullOrEmpty()
                    val clickableModifier = cardModifier.clickableWithRole(clickable, onClick, X0.h_2(0))

                    // Policy, key hash, locals and modifier for the box are all computed before
                    // f0. They are then applied in the order policy, locals, key hash, modifier.
                    val boxPolicy = G.o_2.d(r0.c_2.g, false)
                    val boxKeyHash = composerImpl.T.hashCode()
                    val boxLocals = composerImpl.l()
                    val boxModifier = r0.a_2.d(composerImpl, clickableModifier)
                    val createNode = P0.i_2.b
                    composerImpl.f0()
                    // k(createNode) runs when S is true and p0 runs otherwise, so exactly one of
                    // them follows each f0.
                    if (composerImpl.S) {
                        composerImpl.k(createNode)
                    } else {
                        composerImpl.p0()
                    }
                    val setMeasurePolicy = P0.i_2.e
                    e0.b_2.A(composerImpl, boxPolicy, setMeasurePolicy)
                    val setLocals = P0.i_2.d
                    e0.b_2.A(composerImpl, boxLocals, setLocals)
                    val setKeyHash = P0.i_2.f
                    // The key hash is applied when S is true or when O() no longer equals the hash
                    // computed above, so an unchanged hash skips this call.
                    if (composerImpl.S || composerImpl.O() != boxKeyHash) {
                        s1.a_2.w(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                    }
                    val setModifier = P0.i_2.c
                    e0.b_2.A(composerImpl, boxModifier, setModifier)

                    // load image
                    val companion = r0.m_2.a
                    // The image call gets 1.0f where the other kind passes 2.35f and is otherwise
                    // the same. A null imageUrl still calls b0 and p(false), so both paths make
                    // the same number of calls.
                    val imageUrl = item.imageUrl
                    if (imageUrl == null) {
                        composerImpl.b0(-1552527948)
                        composerImpl.p(false)
                    } else {
                        composerImpl.b0(-1552527947)
                        AppUtils.asyncImage(
                            m5.e_2.f(
                                androidx.compose.foundation.layout.a_2.b(
                                    androidx.compose.foundation.layout.c_2.d(companion, 1.0f),
                                    1.0f
                                ),
                                (composerImpl.j(LocalAppShapes) as AppShapes).cards
                            ),
                            imageUrl,
                            null,
                            N0.i_2.a,
                            null,
                            composerImpl,
                            3072
                        )
                        composerImpl.p(false)
                    }

                    // bottom bar with icon and title
                    val padding = 12f
                    // padding, 12f, is passed to the bar, icon and title modifiers, so changing it
                    // shifts all three together.
                    val barModifier = androidx.compose.foundation.layout.c_2.f(
                        androidx.compose.foundation.layout.c_2.d(
                            androidx.compose.foundation.a_2.b(
                                m5.e_2.f(
                                    androidx.compose.foundation.layout.a_2.m(companion, padding, 0.0f, padding, 20f, 2),
                                    (composerImpl.j(LocalAppShapes) as AppShapes).bars
                                ),
                                y0.s_2.c(RenteniaTheme.getBackgroundColors(composerImpl).surface.overlay, 0.1f),
                                rectangleShape
                            ),
                            1.0f
                        ),
                        54f
                    )
                    // The row repeats the box's setup order and reuses createNode and the setter
                    // values taken for the box, with only rowPolicy, rowLocals, rowKeyHash and
                    // rowModifier swapped in.
                    val rowPolicy = G.Z_2.a(G.i_2.a, r0.c_2.k, composerImpl, 48)
                    val rowKeyHash = composerImpl.T.hashCode()
                    val rowLocals = composerImpl.l()
                    val rowModifier = r0.a_2.d(composerImpl, barModifier)
                    composerImpl.f0()
                    if (composerImpl.S) {
                        composerImpl.k(createNode)
                    } else {
                        composerImpl.p0()
                    }
                    e0.b_2.A(composerImpl, rowPolicy, setMeasurePolicy)
                    e0.b_2.A(composerImpl, rowLocals, setLocals)
                    if (composerImpl.S || composerImpl.O() != rowKeyHash) {
                        s1.a_2.w(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    e0.b_2.A(composerImpl, rowModifier, setModifier)
                    // The icon is optional like the image: each branch passes its own b0 value,
                    // and both end in p(false).
                    val iconUrl = item.iconUrl
                    if (iconUrl == null) {
                        composerImpl.b0(2088250236)
                        composerImpl.p(false)
                    } else {
                        composerImpl.b0(2088250237)
                        AppUtils.asyncImage(
                            androidx.compose.foundation.layout.a_2.b(
                                androidx.compose.foundation.layout.c_2.j(
                                    androidx.compose.foundation.layout.a_2.m(companion, padding, 0.0f, 0.0f, 0.0f, 14),
                                    32f
                                ),
                                1.0f
                            ),
                            iconUrl,
                            null,
                            N0.i_2.b,
                            null,
                            composerImpl,
                            3078
                        )
                        composerImpl.p(false)
                    }

                    val textModifier = androidx.compose.foundation.layout.a_2.m(companion, padding, 0.0f, padding, 0.0f, 10)
                    val textColor = RenteniaTheme.getBackgroundColors(composerImpl).content.primary
                    val textStyle = RenteniaTheme.getTypography(composerImpl).label
                    // Apart from modifier and style, every argument here matches the call in the
                    // other kind, including the trailing 0, 2, 12582918 and 100. Colour and style
                    // are read from RenteniaTheme, using label here and headline in the other
                    // kind.
                    ShortcutTextSection(
                        textModifier,
                        item.title,
                        null,
                        y0.s_2(textColor),
                        textStyle,
                        null,
                        0,
                        2,
                        composerImpl,
                        12582918,
                        100
                    )
                    // These two p(true) calls pair with the two f0 calls above, the first with the
                    // row's and the second with the box's, so removing either leaves them
                    // unbalanced.
                    composerImpl.p(true)
                    composerImpl.p(true)
                } else {
                    // This branch is reached only when R returned false, and it makes no node or
                    // image calls.
                    composerImpl.U()
                }
            }

            else -> {
                val composerImpl = composer as e0.r_2
                if (composerImpl.R(flags and 1, (flags and 3) != 2)) {
                    val cardShape = (composerImpl.j(LocalAppShapes) as AppShapes).cards
                    val cardModifier = androidx.compose.foundation.a_2.b(
                        m5.e_2.f(modifier, cardShape),
                        y0.s_2.i,
                        y0.K_2.a
                    )
                    val clickable = !item.actionUrl.isNullOrEmpty()
                    val clickableModifier = cardModifier.clickableWithRole(clickable, onClick, X0.h_2(0))

                    // This box differs from the kind 0 box only in passing r0.c_2.d instead of
                    // r0.c_2.g. There is no nested row, so the image and the title share this one
                    // node.
                    val boxPolicy = G.o_2.d(r0.c_2.d, false)
                    val boxKeyHash = composerImpl.T.hashCode()
                    val boxLocals = composerImpl.l()
                    val boxModifier = r0.a_2.d(composerImpl, clickableModifier)
                    val createNode = P0.i_2.b
                    composerImpl.f0()
                    if (composerImpl.S) {
                        composerImpl.k(createNode)
                    } else {
                        composerImpl.p0()
                    }
                    // The setters are passed inline rather than through named values, but in the
                    // same order as kind 0: policy, locals, key hash, modifier.
                    e0.b_2.A(composerImpl, boxPolicy, P0.i_2.e)
                    e0.b_2.A(composerImpl, boxLocals, P0.i_2.d)
                    val setKeyHash = P0.i_2.f
                    if (composerImpl.S || composerImpl.O() != boxKeyHash) {
                        s1.a_2.w(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                    }
                    e0.b_2.A(composerImpl, boxModifier, P0.i_2.c)

                    // load image
                    val companion = r0.m_2.a
                    val imageUrl = item.imageUrl
                    // Here p(false) sits after the if and runs once for either branch, which
                    // matches kind 0, where each branch ends with its own p(false).
                    if (imageUrl == null) {
                        composerImpl.b0(-106582639)
                    } else {
                        composerImpl.b0(-106582638)
                        AppUtils.asyncImage(
                            m5.e_2.f(
                                androidx.compose.foundation.layout.a_2.b(
                                    androidx.compose.foundation.layout.c_2.d(companion, 1.0f),
                                    2.35f
                                ),
                                (composerImpl.j(LocalAppShapes) as AppShapes).cards
                            ),
                            imageUrl,
                            null,
                            N0.i_2.a,
                            null,
                            composerImpl,
                            3072
                        )
                    }
                    composerImpl.p(false)

                    // 30f and 128f fill the places that padding fills in kind 0.
                    val textModifier = androidx.compose.foundation.layout.a_2.m(companion, 30f, 0.0f, 128f, 0.0f, 10)
                    val textColor = RenteniaTheme.getBackgroundColors(composerImpl).content.primary
                    val textStyle = RenteniaTheme.getTypography(composerImpl).headline
                    ShortcutTextSection(
                        textModifier,
                        item.title,
                        null,
                        y0.s_2(textColor),
                        textStyle,
                        null,
                        0,
                        2,
                        composerImpl,
                        12582918,
                        100
                    )
                    // A single p(true) matches the single f0 made for this layout's box.
                    composerImpl.p(true)
                } else {
                    composerImpl.U()
                }
            }
        }
    }
}
