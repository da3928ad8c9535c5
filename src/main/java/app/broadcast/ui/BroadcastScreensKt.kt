@file:JvmName("BroadcastScreensKt")

package app.broadcast.ui

import C.k0_2
import G.Z_2
import G.i_2
import G.o_2
import G.t_2
import G.w_2
import G.z_2
import app.converter.N_2
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import e0.l
import androidx.compose.runtime.Composer as m_2
import e0.r_2
import androidx.compose.ui.Modifier as p_2
import app.audio.shortcuts.E_2
import y0.K_2
import y0.s_2

@JvmField
val composableLambda9: m0.b_2 = m0.b_2(C9.a_2(9), -1638069705, false)

@JvmField
val composableLambda10: m0.b_2 = m0.b_2(C9.a_2(10), 705116846, false)

/**
 * Draws the broadcaster column when the list has items and the empty state otherwise.
 * showShimmerPlaceholder only affects the empty branch.
 */
fun showBroadcastList(
    broadcasters: List<*>,
    listIsRefreshing: Boolean,
    showShimmerPlaceholder: Boolean,
    onRefresh: ov.a_2,
    onBroadcasterClick: Function1<Any?, Unit>,
    composer: m_2?,
    changed: Int,
) {
    // composer must be a non-null r_2. A null or any other type makes this cast throw before
    // anything is drawn.
    val composerImpl = composer as r_2
    composerImpl.d0(-1991879735)
    var dirty: Int
    // Each parameter owns three bits of changed, starting at bit 1, and bit 0 stands apart. The
    // first parameter uses 6, the next 0x30, then 0x180, each mask three bits higher. When the
    // caller left a slot at 0, it is filled with 4 if the check returns true and 2 otherwise,
    // shifted to the slot: 4/2, 32/16, 256/128, 2048/1024, 16384/8192.
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.h(broadcasters)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.g(listIsRefreshing)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.g(showShimmerPlaceholder)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.h(onRefresh)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.h(onBroadcasterClick)) 16384 else 8192)
    }
    // 0x2493 keeps bit 0 and the 2-bit of each of the five slots. The second argument is false
    // only for exactly 0x2492 (9362), where all five slots hold 2 and bit 0 is clear.
    if (composerImpl.R(dirty and 1, (dirty and 0x2493) != 9362)) {
        if (!broadcasters.isEmpty()) {
            composerImpl.b0(1358996973)
            // Forwarding to showBroadcastsColumn re-packs the slots. (dirty and 0x7e) keeps
            // broadcasters and listIsRefreshing in slots 0 and 1. After the shift by 3, 0x380
            // moves onRefresh from slot 3 to slot 2, and 0x1c00 moves onBroadcasterClick from slot
            // 4 to slot 3. showShimmerPlaceholder's slot is dropped because the callee has no such
            // parameter.
            val shifted = dirty shr 3
            showBroadcastsColumn(
                broadcasters, listIsRefreshing,
                onRefresh, onBroadcasterClick, composerImpl,
                (dirty and 0x7e) or (shifted and 0x380) or (shifted and 0x1c00)
            )
            composerImpl.p(false)
        } else {
            composerImpl.b0(1359003766)
            // Shifting by 3 drops broadcasters' slot. 0x3fe then keeps slots 1 to 3, which become
            // slots 0 to 2 in the callee: isRefreshing, showShimmerPlaceholder and onRefresh.
            showEmptyState(
                listIsRefreshing, showShimmerPlaceholder, onRefresh,
                composerImpl, (dirty shr 3) and 0x3fe
            )
            composerImpl.p(false)
        }
    } else {
        composerImpl.U()
    }
    // Re-invokes this composable with the same arguments on recomposition.
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = ListContentLambda(
            broadcasters, listIsRefreshing, showShimmerPlaceholder,
            onRefresh, onBroadcasterClick, changed,
        )
    }
}

/**
 * Lays out a header with the close icon, broadcaster name and optional logo, followed by a
 * refreshable list built from state and the four stream callbacks.
 */
@Suppress("UNCHECKED_CAST")
fun showBroadcastDetails(
    selectedBroadcaster: i7.a_2,
    state: E_2,
    onRefresh: ov.a_2,
    onListenClick: ov.m_2,
    onSaveClick: ov.m_2,
    onBroadcastClose: ov.a_2,
    onStreamClose: ov.a_2,
    composer: m_2?,
    changed: Int,
) {
    val composerImpl = composer as r_2
    composerImpl.d0(-1453211645)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.h(selectedBroadcaster)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(state)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(onRefresh)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.h(onListenClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.h(onSaveClick)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.h(onBroadcastClose)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.h(onStreamClose)) 1048576 else 524288)
    }
    // The same test for seven slots: 0x92493 keeps bit 0 and each 2-bit, and only 0x92492 (599186)
    // yields false.
    if (composerImpl.R(dirty and 1, (0x92493 and dirty) != 599186)) {
        val modifierCompanion = r0.m_2.a
        val columnModifier = androidx.compose.foundation.layout.a_2.k(modifierCompanion, 0.0f, 24f, 1)
        val columnMeasurePolicy = w_2.a(i_2.c, r0.c_2.m, composerImpl, 0)
        val columnHash = java.lang.Long.hashCode(composerImpl.T)
        val columnLocals = composerImpl.l()
        val columnMaterialized = r0.a_2.d(composerImpl, columnModifier)
        val nodeFactory = P0.i_2.b
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.p0()
        }
        val setMeasurePolicy = P0.i_2.e
        e0.b_2.A(composerImpl, columnMeasurePolicy, setMeasurePolicy)
        val setLocals = P0.i_2.d
        e0.b_2.A(composerImpl, columnLocals, setLocals)
        val setCompositeHash = P0.i_2.f
        if (composerImpl.S || composerImpl.O() != columnHash) {
            s1.a_2.w(columnHash, composerImpl, columnHash, setCompositeHash)
        }
        val setModifier = P0.i_2.c
        e0.b_2.A(composerImpl, columnMaterialized, setModifier)

        // Header row: close icon, broadcaster name and logo.
        val fullWidth = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
        val horizontalPadding = 12f
        val rowModifier = androidx.compose.foundation.layout.a_2.k(fullWidth, horizontalPadding, 0.0f, 2)
        val rowAlignment = r0.c_2.k
        val rowMeasurePolicy = Z_2.a(i_2.a, rowAlignment, composerImpl, 48)
        val rowHash = java.lang.Long.hashCode(composerImpl.T)
        val rowLocals = composerImpl.l()
        val rowMaterialized = r0.a_2.d(composerImpl, rowModifier)
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.p0()
        }
        e0.b_2.A(composerImpl, rowMeasurePolicy, setMeasurePolicy)
        e0.b_2.A(composerImpl, rowLocals, setLocals)
        if (composerImpl.S || composerImpl.O() != rowHash) {
            s1.a_2.w(rowHash, composerImpl, rowHash, setCompositeHash)
        }
        e0.b_2.A(composerImpl, rowMaterialized, setModifier)
        val defaultShape = N.f_2.a
        // The corner radius reuses horizontalPadding (12), so changing the padding also changes
        // the close button's rounding.
        val corner = N.d_2(horizontalPadding)
        val closeClipped = m5.e_2.f(modifierCompanion, N.e_2(corner, corner, corner, corner))
        // The close wrapper is rebuilt only when onBroadcastClose's slot 5 reads 4 (4<<15 =
        // 131072) or the stored value equals l.a. Otherwise the stored instance is reused.
        val closeChanged = (0x70000 and dirty) == 131072
        var closeAction = composerImpl.O()
        val empty = l.a
        if (closeChanged || closeAction == empty) {
            closeAction = gf.e_2(22, onBroadcastClose)
            composerImpl.m0(closeAction)
        }
        val closeClickable =
            androidx.compose.foundation.a_2.h(closeClipped, false, null, null, closeAction as ov.a_2, 15)
        // iconSize and iconPadding are shared by the close icon and the logo, so both keep the
        // same 32 size and 4 padding.
        val iconSize = 32f
        val closeSized = androidx.compose.foundation.layout.c_2.j(closeClickable, iconSize)
        val iconPadding = 4f
        val closeModifier = androidx.compose.foundation.layout.a_2.i(closeSized, iconPadding)
        val closePainter = n0.a_2.p(composerImpl, 2131231575)
        val closeTint = zb.d_2.a(composerImpl).p
        Lm.e_2.c(closePainter, null, closeModifier, null, y0.l(closeTint, 5), composerImpl, 48, 184)
        val gap = 8f
        Qn.a_2.b(gap, composerImpl, 6)
        // The weight is the literal 1.0. Any replacement must stay above zero, or this branch runs
        // with the invalid-weight message.
        if (!(1.0f > 0.0)) {
            H.a_2.a("invalid weight; must be greater than zero")
        }
        val nameModifier = androidx.compose.foundation.a_2.d(
            LayoutWeightElement(lx.b_2.j(1.0f, Float.MAX_VALUE), true),
            3000
        )
        val nameStyle = F7.i_2.d(composerImpl).g
        val nameColor = zb.d_2.a(composerImpl).l
        val nameColorValue = s_2(nameColor)
        val nameAlign = l1.k(3)
        lh.d_2.d(
            nameModifier, selectedBroadcaster.a, null, nameColorValue, nameStyle, nameAlign,
            1, 3, composerImpl, 14155776, 4
        )
        Qn.a_2.b(gap, composerImpl, 6)
        val logoPainter = mk.a_2.l(selectedBroadcaster.c, composerImpl)
        // Each branch calls b0 with its own key, and both fall through to the single p(false)
        // below, so every b0 here is matched by exactly one p(false).
        if (logoPainter == null) {
            composerImpl.b0(817595564)
        } else {
            composerImpl.b0(817595565)
            val logoModifier = androidx.compose.foundation.layout.a_2.i(
                androidx.compose.foundation.layout.c_2.j(modifierCompanion, iconSize),
                iconPadding
            )
            val logoTint = zb.d_2.a(composerImpl).p
            Lm.e_2.c(logoPainter, null, logoModifier, null, y0.l(logoTint, 5), composerImpl, 432, 184)
        }
        composerImpl.p(false)
        composerImpl.p(true)
        Qn.a_2.k(horizontalPadding, composerImpl, 6)

        // Pull-to-refresh box with the stream list.
        val refreshState = Qn.a_2.a0(state.b, onRefresh, composerImpl, (dirty shr 3) and 0x70)
        val boxModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
        val boxMeasurePolicy = o_2.d(r0.c_2.a, false)
        val boxHash = java.lang.Long.hashCode(composerImpl.T)
        val boxLocals = composerImpl.l()
        val boxMaterialized = r0.a_2.d(composerImpl, boxModifier)
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.p0()
        }
        e0.b_2.A(composerImpl, boxMeasurePolicy, setMeasurePolicy)
        e0.b_2.A(composerImpl, boxLocals, setLocals)
        if (composerImpl.S || composerImpl.O() != boxHash) {
            s1.a_2.w(boxHash, composerImpl, boxHash, setCompositeHash)
        }
        e0.b_2.A(composerImpl, boxMaterialized, setModifier)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val listModifier = N2.h_2.R(androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f), refreshState)
        // The list content is rebuilt when selectedBroadcaster or state fail their check, or when
        // any of onSaveClick (slot 4), onListenClick (slot 3) or onStreamClose (slot 6) reads 4.
        // onRefresh and onBroadcastClose are not captured, so changing them alone keeps the old
        // content.
        val contentChanged = composerImpl.h(selectedBroadcaster) or composerImpl.h(state) or
            ((0xe000 and dirty) == 16384) or ((dirty and 0x1c00) == 2048) or
            ((0x380000 and dirty) == 1048576)
        var listContent = composerImpl.O()
        if (contentChanged || listContent == empty) {
            val content = k0_2(selectedBroadcaster, state, onSaveClick, onListenClick, onStreamClose, 5)
            composerImpl.m0(content)
            listContent = content
        }
        qv.b_2.c(
            listModifier, null, null, false, null, null, null, false, null,
            listContent as Function1<Any?, Unit>, composerImpl, 0, 510
        )
        val indicatorModifier = boxScope.a(modifierCompanion, r0.c_2.b)
        // 64 is the high bit of slot 1, and slot 0 is left at 0 for the same reason as above.
        c0.f_2.b(state.b, refreshState, indicatorModifier, 0L, 0L, false, composerImpl, 64)
        composerImpl.p(true)
        composerImpl.p(true)
    } else {
        composerImpl.U()
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = Y6.k(
            selectedBroadcaster, state, onRefresh, onListenClick,
            onSaveClick, onBroadcastClose, onStreamClose, changed
        )
    }
}

/**
 * One bordered, clickable broadcaster row: an optional leading logo, the name taking the remaining
 * width, and an optional trailing icon.
 */
fun showBroadcastItem(
    modifier: p_2,
    broadcastName: String,
    logoSource: androidx.room.b0_2,
    textColor: Long,
    borderColor: Long,
    cornerRadius: Float,
    arrangement: G.f_2,
    textStyle: N_2,
    iconSize: Float,
    iconSpacing: Float,
    onBroadcastItemClick: ov.a_2,
    composer: m_2?,
    changed: Int,
    changed1: Int,
) {
    val composerImpl = composer as r_2
    composerImpl.d0(-582053820)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.f(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.f(broadcastName)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(logoSource)) 256 else 128)
    }
    // textColor and borderColor are never compared. An empty slot just gets 2: 0x400 = 2<<9 and
    // 0x2000 = 2<<12.
    if ((changed and 0xc00) == 0) {
        dirty = dirty or 0x400
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or 0x2000
    }
    // The slots of cornerRadius, arrangement, iconSize and iconSpacing (5, 6, 8, 9) are always set
    // to 6, giving 6<<15 | 6<<18 = 0x1b0000 and 6<<24 | 6<<27 = 0x36000000. textStyle's slot 7
    // gets 2<<21 = 0x400000 only when the caller left it empty, which makes 0x5b0000. A slot 10
    // would run past bit 31, so onBroadcastItemClick is tracked in changed1.
    val dirtyWithDefaults = 0x36000000 or (if ((0xc00000 and changed) == 0) 0x5b0000 or dirty else 0x1b0000 or dirty)
    var dirty1: Int
    if ((changed1 and 6) == 0) {
        dirty1 = changed1 or (if (composerImpl.h(onBroadcastItemClick)) 4 else 2)
    } else {
        dirty1 = changed1
    }
    var currentTextColor = textColor
    var currentBorderColor = borderColor
    var currentCornerRadius = cornerRadius
    var currentArrangement: G.f_2 = arrangement
    var currentTextStyle = textStyle
    var currentIconSize = iconSize
    var currentIconSpacing = iconSpacing
    // 0x12492493 keeps bit 0 and the 2-bit of all ten slots, and only 0x12492492 (306783378)
    // fails. Slots forced to 6 always carry their 2-bit, so they never make this true on their
    // own. The call also passes when onBroadcastItemClick's slot in changed1 is not 2.
    if (composerImpl.R(
            dirtyWithDefaults and 1,
            (0x12492493 and dirtyWithDefaults) != 306783378 || (dirty1 and 3) != 2
        )
    ) {
        composerImpl.W()
        val dirtyResolved: Int
        // The passed styling values survive only when bit 0 of changed is set and A() returns
        // false. On every other pass all seven are replaced by the theme and the literals below,
        // so caller values for them are not used.
        if ((changed and 1) != 0 && !composerImpl.A()) {
            composerImpl.U()
            // 0xfe3f03ff clears bits 10-15 and 22-24, the slots of textColor, borderColor and
            // textStyle. Both branches apply it, so later forwarding sees those three slots as 0.
            dirtyResolved = dirtyWithDefaults and 0xfe3f03ff.toInt()
        } else {
            // Default values from the theme.
            currentTextColor = zb.d_2.a(composerImpl).l
            currentBorderColor = zb.d_2.a(composerImpl).h
            val startArrangement = i_2.a
            currentTextStyle = F7.i_2.d(composerImpl).h
            dirtyResolved = dirtyWithDefaults and 0xfe3f03ff.toInt()
            // Default sizes: 24 for icons, 12 for icon spacing and 12 for the corner radius.
            currentIconSize = 24f
            currentIconSpacing = 12f
            currentCornerRadius = 12f
            currentArrangement = startArrangement
        }
        composerImpl.q()
        val leadingPainter = mk.a_2.l(logoSource, composerImpl)
        val drawable = G4.d_2.q(
            2131231576,
            composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context
        )
        var trailingDrawable: Drawable?
        if (drawable != null) {
            // mutate() gives this drawable its own state, so the setTint below does not tint other
            // users of the same resource.
            trailingDrawable = drawable.mutate()
        } else {
            trailingDrawable = null
        }
        if (trailingDrawable == null) {
            composerImpl.b0(-1181650593)
            composerImpl.p(false)
            trailingDrawable = null
        } else {
            composerImpl.b0(-1181650592)
            trailingDrawable.setTint(K_2.B(zb.d_2.a(composerImpl).p))
            composerImpl.p(false)
        }
        // With no drawable, trailingPainter stays null, and both the trailing icon and its spacer
        // are left out.
        val trailingPainter = if (trailingDrawable != null) n0.a_2.o(trailingDrawable) else null
        val clipped = m5.e_2.f(
            androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
            N.f_2.a(currentCornerRadius)
        )
        val border = H0.c_2.e(currentBorderColor, 1f)
        val borderShape = N.f_2.a(currentCornerRadius)
        val borderBrush = border.b
        val background = androidx.compose.foundation.a_2.b(
            clipped.e(BorderModifierNodeElement(border.a, borderBrush, borderShape)),
            s_2.i,
            K_2.a
        )
        // Slot 0 of changed1 at 4 means onBroadcastItemClick was reported as different.
        val itemClickChanged = (dirty1 and 0xe) == 4
        var itemClick = composerImpl.O()
        if (itemClickChanged || itemClick == l.a) {
            itemClick = gf.e_2(23, onBroadcastItemClick)
            composerImpl.m0(itemClick)
        }
        val itemModifier = androidx.compose.foundation.layout.a_2.i(
            androidx.compose.foundation.a_2.h(background, false, null, null, itemClick as ov.a_2, 15),
            14f
        )
        val boxMeasurePolicy = o_2.d(r0.c_2.d, false)
        val boxHash = java.lang.Long.hashCode(composerImpl.T)
        val boxLocals = composerImpl.l()
        val boxMaterialized = r0.a_2.d(composerImpl, itemModifier)
        val nodeFactory = P0.i_2.b
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.p0()
        }
        val setMeasurePolicy = P0.i_2.e
        e0.b_2.A(composerImpl, boxMeasurePolicy, setMeasurePolicy)
        val setLocals = P0.i_2.d
        e0.b_2.A(composerImpl, boxLocals, setLocals)
        val setCompositeHash = P0.i_2.f
        if (composerImpl.S || composerImpl.O() != boxHash) {
            s1.a_2.w(boxHash, composerImpl, boxHash, setCompositeHash)
        }
        val setModifier = P0.i_2.c
        e0.b_2.A(composerImpl, boxMaterialized, setModifier)
        val modifierCompanion = r0.m_2.a
        val rowModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
        // Shifting right by 15 and then by 3 moves arrangement's slot 6 (bits 19-21) down to slot
        // 0. The 0x186 term is removed by the final 0xe mask, and 0x30 sets slot 1 to 6.
        val rowMeasurePolicy = Z_2.a(
            currentArrangement,
            r0.c_2.k,
            composerImpl,
            (((((dirtyResolved shr 15) and 0x70) or 0x186) shr 3) and 0xe) or 0x30
        )
        val rowHash = java.lang.Long.hashCode(composerImpl.T)
        val rowLocals = composerImpl.l()
        val rowMaterialized = r0.a_2.d(composerImpl, rowModifier)
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.p0()
        }
        e0.b_2.A(composerImpl, rowMeasurePolicy, setMeasurePolicy)
        e0.b_2.A(composerImpl, rowLocals, setLocals)
        if (composerImpl.S || composerImpl.O() != rowHash) {
            s1.a_2.w(rowHash, composerImpl, rowHash, setCompositeHash)
        }
        e0.b_2.A(composerImpl, rowMaterialized, setModifier)
        val contentScale = N0.i_2.b
        // The leading spacer is emitted only together with the logo, so a missing logo also
        // removes that gap.
        if (leadingPainter != null) {
            composerImpl.b0(1874373497)
            Lm.e_2.c(
                leadingPainter, null,
                androidx.compose.foundation.layout.c_2.j(modifierCompanion, currentIconSize),
                contentScale, null, composerImpl, 24624, 232
            )
            G.c_2.b(composerImpl, androidx.compose.foundation.layout.c_2.m(modifierCompanion, currentIconSpacing))
        } else {
            // This key also appears at the other empty branch below, so the two empty branches
            // share it.
            composerImpl.b0(1871083188)
        }
        composerImpl.p(false)
        // Same rule as for the name weight: a replacement for 1.0 must stay above zero.
        if (!(1.0f > 0.0)) {
            H.a_2.a("invalid weight; must be greater than zero")
        }
        lh.d_2.d(
            androidx.compose.foundation.a_2.d(
                LayoutWeightElement(lx.b_2.j(1.0f, Float.MAX_VALUE), true),
                5000
            ),
            broadcastName, null, s_2(currentTextColor), currentTextStyle, l1.k(5), 1, 3,
            composerImpl, (dirtyResolved and 0x70) or 0xd80000, 4
        )
        if (trailingPainter != null) {
            composerImpl.b0(1875169112)
            G.c_2.b(composerImpl, androidx.compose.foundation.layout.c_2.m(modifierCompanion, currentIconSpacing))
            Lm.e_2.c(
                trailingPainter, null,
                androidx.compose.foundation.layout.c_2.j(modifierCompanion, currentIconSize),
                contentScale, null, composerImpl, 24624, 232
            )
        } else {
            composerImpl.b0(1871083188)
        }
        composerImpl.p(false)
        composerImpl.p(true)
        composerImpl.p(true)
    } else {
        composerImpl.U()
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = BroadcastItemLambda(
            modifier, broadcastName, logoSource, currentTextColor, currentBorderColor,
            currentCornerRadius, currentArrangement, currentTextStyle, currentIconSize,
            currentIconSpacing, onBroadcastItemClick, changed, changed1
        )
    }
}

/**
 * A 52-tall rounded block used as one shimmer row.
 */
fun showItemPlaceholder(
    composer: m_2?,
    changed: Int,
) {
    val composerImpl = composer as r_2
    composerImpl.d0(-1903538860)
    // With no parameters, only changed itself is tested; callers here pass 0.
    if (composerImpl.R(changed and 1, changed != 0)) {
        val placeholderModifier = androidx.compose.foundation.layout.c_2.f(
            androidx.compose.foundation.layout.c_2.d(r0.m_2.a, 1.0f),
            52f
        )
        val spacing = 8f
        o_2.a(
            androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.a_2.k(placeholderModifier, spacing, 0.0f, 2),
                zb.d_2.a(composerImpl).h,
                N.f_2.a(12f)
            ),
            composerImpl, 0
        )
        Qn.a_2.k(spacing, composerImpl, 6)
    } else {
        composerImpl.U()
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = M9.f_2(changed, 14)
    }
}

@Suppress("UNCHECKED_CAST")
fun showBroadcastsColumn(
    list: List<*>,
    isRefreshing: Boolean,
    onRefresh: ov.a_2,
    onBroadcasterClick: Function1<Any?, Unit>,
    composer: m_2?,
    changed: Int,
) {
    val composerImpl = composer as r_2
    composerImpl.d0(2077570972)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.h(list)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.g(isRefreshing)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(onRefresh)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.h(onBroadcasterClick)) 2048 else 1024)
    }
    if (composerImpl.R(dirty and 1, (dirty and 0x493) != 1170)) {
        val shifted = dirty shr 3
        // Only isRefreshing's slot is kept here. At the indicator call, 0x40 adds the high bit of
        // slot 1.
        val refreshingBits = shifted and 0xe
        // 0x7e maps isRefreshing and onRefresh from slots 1 and 2 down to slots 0 and 1.
        val refreshState = Qn.a_2.a0(isRefreshing, onRefresh, composerImpl, shifted and 0x7e)
        val modifierCompanion = r0.m_2.a
        val boxModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
        val boxMeasurePolicy = o_2.d(r0.c_2.a, false)
        val boxHash = java.lang.Long.hashCode(composerImpl.T)
        val boxLocals = composerImpl.l()
        val boxMaterialized = r0.a_2.d(composerImpl, boxModifier)
        val nodeFactory = P0.i_2.b
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.p0()
        }
        e0.b_2.A(composerImpl, boxMeasurePolicy, P0.i_2.e)
        e0.b_2.A(composerImpl, boxLocals, P0.i_2.d)
        val setCompositeHash = P0.i_2.f
        if (composerImpl.S || composerImpl.O() != boxHash) {
            s1.a_2.w(boxHash, composerImpl, boxHash, setCompositeHash)
        }
        e0.b_2.A(composerImpl, boxMaterialized, P0.i_2.c)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val listModifier = N2.h_2.R(androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f), refreshState)
        // Only list and onBroadcasterClick (slot 3 at 4, i.e. 2048) are captured. A new
        // isRefreshing or onRefresh leaves the content instance in place.
        val contentChanged = composerImpl.h(list) or ((dirty and 0x1c00) == 2048)
        var listContent = composerImpl.O()
        if (contentChanged || listContent == l.a) {
            listContent = C9.e_2(5, list, onBroadcasterClick)
            composerImpl.m0(listContent)
        }
        qv.b_2.c(
            listModifier, null, null, false, null, null, null, false, null,
            listContent as Function1<Any?, Unit>, composerImpl, 0, 510
        )
        c0.f_2.b(
            isRefreshing, refreshState, boxScope.a(modifierCompanion, r0.c_2.b),
            0L, 0L, false, composerImpl, refreshingBits or 0x40
        )
        composerImpl.p(true)
    } else {
        composerImpl.U()
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = t_2(list, isRefreshing, onRefresh, onBroadcasterClick, changed, 4)
    }
}

/**
 * Scrollable empty state with a header, then either five placeholders or the info text, plus the
 * refresh indicator.
 */
fun showEmptyState(
    isRefreshing: Boolean,
    showShimmerPlaceholder: Boolean,
    onRefresh: ov.a_2,
    composer: m_2?,
    changed: Int,
) {
    val composerImpl = composer as r_2
    composerImpl.d0(-403857680)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.g(isRefreshing)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.g(showShimmerPlaceholder)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(onRefresh)) 256 else 128)
    }
    if (composerImpl.R(dirty and 1, (dirty and 0x93) != 146)) {
        val refreshingBits = dirty and 0xe
        // isRefreshing stays in slot 0, and onRefresh moves from slot 2 to slot 1.
        val refreshState = Qn.a_2.a0(isRefreshing, onRefresh, composerImpl, ((dirty shr 3) and 0x70) or refreshingBits)
        val scrollState = N2.h_2.T(composerImpl)
        val modifierCompanion = r0.m_2.a
        val boxModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
        val boxMeasurePolicy = o_2.d(r0.c_2.a, false)
        val boxHash = java.lang.Long.hashCode(composerImpl.T)
        val boxLocals = composerImpl.l()
        val boxMaterialized = r0.a_2.d(composerImpl, boxModifier)
        val nodeFactory = P0.i_2.b
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.p0()
        }
        val setMeasurePolicy = P0.i_2.e
        e0.b_2.A(composerImpl, boxMeasurePolicy, setMeasurePolicy)
        val setLocals = P0.i_2.d
        e0.b_2.A(composerImpl, boxLocals, setLocals)
        val setCompositeHash = P0.i_2.f
        if (composerImpl.S || composerImpl.O() != boxHash) {
            s1.a_2.w(boxHash, composerImpl, boxHash, setCompositeHash)
        }
        val setModifier = P0.i_2.c
        e0.b_2.A(composerImpl, boxMaterialized, setModifier)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val columnModifier = N2.h_2.d0(
            N2.h_2.R(androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f), refreshState),
            scrollState
        )
        val horizontalAlignment = r0.c_2.n
        val verticalArrangement = i_2.c
        val columnMeasurePolicy = w_2.a(verticalArrangement, horizontalAlignment, composerImpl, 48)
        val columnHash = java.lang.Long.hashCode(composerImpl.T)
        val columnLocals = composerImpl.l()
        val columnMaterialized = r0.a_2.d(composerImpl, columnModifier)
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.p0()
        }
        e0.b_2.A(composerImpl, columnMeasurePolicy, setMeasurePolicy)
        e0.b_2.A(composerImpl, columnLocals, setLocals)
        if (composerImpl.S || composerImpl.O() != columnHash) {
            s1.a_2.w(columnHash, composerImpl, columnHash, setCompositeHash)
        }
        e0.b_2.A(composerImpl, columnMaterialized, setModifier)
        showListHeader(composerImpl, 0)
        // The shimmer shows exactly five item placeholders, each 52 tall with 8 padding at either
        // side.
        if (showShimmerPlaceholder) {
            composerImpl.b0(-1352833665)
            val placeholderMeasurePolicy = w_2.a(verticalArrangement, r0.c_2.m, composerImpl, 0)
            val placeholderHash = java.lang.Long.hashCode(composerImpl.T)
            val placeholderLocals = composerImpl.l()
            val placeholderMaterialized = r0.a_2.d(composerImpl, modifierCompanion)
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.p0()
            }
            e0.b_2.A(composerImpl, placeholderMeasurePolicy, setMeasurePolicy)
            e0.b_2.A(composerImpl, placeholderLocals, setLocals)
            if (composerImpl.S || composerImpl.O() != placeholderHash) {
                s1.a_2.w(placeholderHash, composerImpl, placeholderHash, setCompositeHash)
            }
            e0.b_2.A(composerImpl, placeholderMaterialized, setModifier)
            showItemPlaceholder(composerImpl, 0)
            showItemPlaceholder(composerImpl, 0)
            showItemPlaceholder(composerImpl, 0)
            showItemPlaceholder(composerImpl, 0)
            showItemPlaceholder(composerImpl, 0)
            composerImpl.p(true)
        } else {
            // The same key serves both empty branches in this function.
            composerImpl.b0(-1356268434)
        }
        composerImpl.p(false)
        // The info text appears only when the list is neither refreshing nor showing the shimmer,
        // so those states never stack.
        if (!isRefreshing && !showShimmerPlaceholder) {
            composerImpl.b0(-1352490743)
            // changed is passed as 0 in the second position and the modifier last, matching
            // showInfoText's parameter order.
            showInfoText(2132017389, 0, composerImpl, z_2.a(modifierCompanion))
        } else {
            composerImpl.b0(-1356268434)
        }
        composerImpl.p(false)
        composerImpl.p(true)
        c0.f_2.b(
            isRefreshing, refreshState, boxScope.a(modifierCompanion, r0.c_2.b),
            0L, 0L, false, composerImpl, refreshingBits or 0x40
        )
        composerImpl.p(true)
    } else {
        composerImpl.U()
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = EmptyStateLambda(isRefreshing, showShimmerPlaceholder, onRefresh, changed, 0)
    }
}

fun showListHeader(
    composer: m_2?,
    changed: Int,
) {
    val composerImpl = composer as r_2
    composerImpl.d0(-777309345)
    if (composerImpl.R(changed and 1, changed != 0)) {
        val modifierCompanion = r0.m_2.a
        val rowModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
        val rowMeasurePolicy = Z_2.a(i_2.a, r0.c_2.j, composerImpl, 6)
        val rowHash = java.lang.Long.hashCode(composerImpl.T)
        val rowLocals = composerImpl.l()
        val rowMaterialized = r0.a_2.d(composerImpl, rowModifier)
        val nodeFactory = P0.i_2.b
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.p0()
        }
        e0.b_2.A(composerImpl, rowMeasurePolicy, P0.i_2.e)
        e0.b_2.A(composerImpl, rowLocals, P0.i_2.d)
        val setCompositeHash = P0.i_2.f
        if (composerImpl.S || composerImpl.O() != rowHash) {
            s1.a_2.w(rowHash, composerImpl, rowHash, setCompositeHash)
        }
        e0.b_2.A(composerImpl, rowMaterialized, P0.i_2.c)
        Qn.a_2.b(8f, composerImpl, 6)
        val title = vv.J_2.X(composerImpl, 2132017386)
        val titleStyle = F7.i_2.d(composerImpl).g
        val titleColor = zb.d_2.a(composerImpl).l
        lh.d_2.e(null, title, null, s_2(titleColor), titleStyle, l1.k(3), composerImpl, 0, 5)
        composerImpl.p(true)
        G.c_2.b(composerImpl, androidx.compose.foundation.layout.c_2.f(modifierCompanion, 16f))
    } else {
        composerImpl.U()
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = M9.f_2(changed, 13)
    }
}

/**
 * Centered message from messageRes, followed by a fixed hint string 8 below it.
 */
fun showInfoText(
    messageRes: Int,
    changed: Int,
    composer: m_2?,
    modifier: p_2,
) {
    val composerImpl = composer as r_2
    composerImpl.d0(-299356743)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.f(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.d(messageRes)) 32 else 16)
    }
    // Slot 0 belongs to modifier and slot 1 to messageRes, the reverse of the parameter order.
    // 0x13 and 18 (0x12) test just those two slots.
    if (composerImpl.R(dirty and 1, (dirty and 0x13) != 18)) {
        val boxModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
        val boxMeasurePolicy = o_2.d(r0.c_2.e, false)
        val boxHash = java.lang.Long.hashCode(composerImpl.T)
        val boxLocals = composerImpl.l()
        val boxMaterialized = r0.a_2.d(composerImpl, boxModifier)
        val nodeFactory = P0.i_2.b
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.p0()
        }
        val setMeasurePolicy = P0.i_2.e
        e0.b_2.A(composerImpl, boxMeasurePolicy, setMeasurePolicy)
        val setLocals = P0.i_2.d
        e0.b_2.A(composerImpl, boxLocals, setLocals)
        val setCompositeHash = P0.i_2.f
        if (composerImpl.S || composerImpl.O() != boxHash) {
            s1.a_2.w(boxHash, composerImpl, boxHash, setCompositeHash)
        }
        val setModifier = P0.i_2.c
        e0.b_2.A(composerImpl, boxMaterialized, setModifier)
        val horizontalAlignment = r0.c_2.n
        val modifierCompanion = r0.m_2.a
        val columnMeasurePolicy = w_2.a(i_2.c, horizontalAlignment, composerImpl, 48)
        val columnHash = java.lang.Long.hashCode(composerImpl.T)
        val columnLocals = composerImpl.l()
        val columnMaterialized = r0.a_2.d(composerImpl, modifierCompanion)
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.p0()
        }
        e0.b_2.A(composerImpl, columnMeasurePolicy, setMeasurePolicy)
        e0.b_2.A(composerImpl, columnLocals, setLocals)
        if (composerImpl.S || composerImpl.O() != columnHash) {
            s1.a_2.w(columnHash, composerImpl, columnHash, setCompositeHash)
        }
        e0.b_2.A(composerImpl, columnMaterialized, setModifier)
        val message = vv.J_2.X(composerImpl, messageRes)
        val messageStyle = F7.i_2.d(composerImpl).h
        val messageColor = zb.d_2.a(composerImpl).l
        lh.d_2.e(null, message, null, s_2(messageColor), messageStyle, l1.k(3), composerImpl, 0, 5)
        Qn.a_2.k(8f, composerImpl, 6)
        val hint = vv.J_2.X(composerImpl, 2132017388)
        val hintStyle = F7.i_2.d(composerImpl).i
        val hintColor = zb.d_2.a(composerImpl).l
        lh.d_2.e(null, hint, null, s_2(hintColor), hintStyle, l1.k(3), composerImpl, 0, 5)
        composerImpl.p(true)
        composerImpl.p(true)
    } else {
        composerImpl.U()
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = O.b_2(messageRes, changed, 2, modifier)
    }
}

/**
 * Like showItemPlaceholder but 110 tall; spacing and corner radius are the same.
 */
fun showLoadingPlaceholder(
    composer: m_2?,
    changed: Int,
) {
    val composerImpl = composer as r_2
    composerImpl.d0(-70389994)
    if (composerImpl.R(changed and 1, changed != 0)) {
        val placeholderModifier = androidx.compose.foundation.layout.c_2.f(
            androidx.compose.foundation.layout.c_2.d(r0.m_2.a, 1.0f),
            110f
        )
        val spacing = 8f
        o_2.a(
            androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.a_2.k(placeholderModifier, spacing, 0.0f, 2),
                zb.d_2.a(composerImpl).h,
                N.f_2.a(12f)
            ),
            composerImpl, 0
        )
        Qn.a_2.k(spacing, composerImpl, 6)
    } else {
        composerImpl.U()
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = M9.f_2(changed, 15)
    }
}
