package app.account

import A.c1_2

import C.A0_2

import G.o_2
import G.w_2

import Pw.t_2

import androidx.compose.ui.platform.ViewCompositionStrategy



import actions.ForwardingAction

import app.appkit2.AnalyticsEvent
import analytics.ScreenEvent

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.p0_2

import buttons.AppButton

import buttonstyle.ButtonSize
import buttonstyle.ButtonType

import components.SheetHeader

import app.di12.AppContainer

import drawables.ThemeDrawables

import e0.r_2

import icons.IconContent

import com.google.android.material.bottomsheet.BottomSheetDialogFragment as f_2

import restart.AccountContentRestarter

import spacing.Spacers

import text.AppText

import theme.AppColors
import theme.AppTheme
import theme.ColorLocals
import theme.ColorScheme

import tokens.Tokens

import vv.J_2

import y0.K_2
import y0.s_2

class AccountDetailsFragment : f_2() {

    val viewModel by viewModels<UserProfileViewModel>()
    /**
     * Records that K was set to false for a non-zero bottom inset, so the flag is written once per
     * inset change rather than on every recomposition.
     */
    var skipCollapsed = false

    override fun getTheme(): Int = 2132083393

    fun showAccountContent(
        cal: c1_2,
        email: String,
        onEditClick: ov.a_2,
        onRemoveClick: ov.a_2,
        onHelpClick: ov.a_2,
        composer: e0.m_2,
        changed: Int
    ) {
        val composerImpl = composer as r_2
        composerImpl.d0(636097031)
        var dirty: Int
        // Each parameter has a 3-bit slot in changed. If the caller left the slot empty, the value
        // is compared here: 4 means different, 2 means same. cal uses bits 1-2, and email uses 32
        // or 16 at 0x30.
        if ((changed and 6) == 0) {
            dirty = (if (composerImpl.f(cal)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.f(email)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.h(onEditClick)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.h(onRemoveClick)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.h(onHelpClick)) 16384 else 8192)
        }
        // 0x2493 is 9363 and 9362 differs only in bit 0. The body is skipped only when all five
        // slots read "same" and bit 0 is clear.
        if (composerImpl.R(dirty and 1, (dirty and 0x2493) != 9362)) {
            val modifier = r0.m_2.a
            val horizontalPadding = 20f
            val verticalPadding = 24f
            val paddedModifier = androidx.compose.foundation.layout.a_2.l(
                modifier, horizontalPadding, verticalPadding, horizontalPadding, 0f
            )
            val horizontalAlignment = r0.c_2.n
            val verticalArrangement = G.i_2.c
            val columnPolicy = w_2.a(verticalArrangement, horizontalAlignment, composerImpl, 48)
            // Each layout node opens with f0, then creates or reuses the node and sets its policy,
            // locals, key hash and modifier in this order. The three nodes opened here are the
            // ones closed by the three p(true) calls at the end.
            val compositeKeyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.l()
            val columnModifier = r0.a_2.d(composerImpl, paddedModifier)
            val nodeFactory = P0.i_2.b
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.p0()
            }
            val setMeasurePolicy = P0.i_2.e
            e0.b_2.A(composerImpl, columnPolicy, setMeasurePolicy)
            val setLocalMap = P0.i_2.d
            e0.b_2.A(composerImpl, localMap, setLocalMap)
            val setCompositeKeyHash = P0.i_2.f
            // The key hash is written only while inserting, or when the stored value differs.
            if (composerImpl.S || composerImpl.O() != compositeKeyHash) {
                s1.a_2.w(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            val setModifier = P0.i_2.c
            e0.b_2.A(composerImpl, columnModifier, setModifier)
            val localContext = AndroidCompositionLocals_androidKt.b
            val headerDrawable = ThemeDrawables.resolve(composerImpl.j(localContext) as Context, 2130969277, 2131231692)
            val noIcon: y0.e_2? = null
            val headerIcon = if (headerDrawable != null) n0.a_2.o(headerDrawable) else null
            val secondDrawable = ThemeDrawables.resolve(composerImpl.j(localContext) as Context, 2130969279, 2131231744)
            val secondIcon = if (secondDrawable != null) n0.a_2.o(secondDrawable) else null
            val title = J_2.X(composerImpl, 2132017203)
            val titleColor = AppColors.current(composerImpl).textColor
            // The fallback is used only as the shown icon. headerIcon itself may still be passed
            // on as null.
            val shownIcon = headerIcon ?: K_2.e(20, 20, 0, 28)
            val iconBackground = s_2.c(AppColors.current(composerImpl).accentColor, 0.2f)
            val iconTint = AppColors.current(composerImpl).secondaryColor
            SheetHeader.show(
                null, title, titleColor, true, J_2.X(composerImpl, 2132017183), shownIcon, iconBackground, iconTint,
                0.0f, headerIcon, s_2.c(AppColors.current(composerImpl).accentColor, 0.2f),
                AppColors.current(composerImpl).secondaryColor, 0.0f, secondIcon, onEditClick, onEditClick, null,
                J_2.W(2132017183, arrayOf<Any>(title), composerImpl), null, null, composerImpl,
                3072, ((dirty shl 6) and 0xe000) or ((dirty shl 9) and 0x70000), 856321
            )
            val boxPolicy = o_2.d(r0.c_2.e, false)
            val boxKeyHash = composerImpl.T.hashCode()
            val boxLocalMap = composerImpl.l()
            val boxModifier = r0.a_2.d(composerImpl, modifier)
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.p0()
            }
            e0.b_2.A(composerImpl, boxPolicy, setMeasurePolicy)
            e0.b_2.A(composerImpl, boxLocalMap, setLocalMap)
            if (composerImpl.S || composerImpl.O() != boxKeyHash) {
                s1.a_2.w(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
            }
            e0.b_2.A(composerImpl, boxModifier, setModifier)
            val emailDrawable = ThemeDrawables.resolve(composerImpl.j(localContext) as Context, 2130969284, 2131231527)
            // A missing email drawable leaves the field's icon null.
            val emailIcon = if (emailDrawable != null) n0.a_2.o(emailDrawable) else noIcon
            val insetsModifier = N2.h_2.d0(modifier, cal)
            val innerColumnPolicy = w_2.a(verticalArrangement, horizontalAlignment, composerImpl, 48)
            val innerKeyHash = composerImpl.T.hashCode()
            val innerLocalMap = composerImpl.l()
            val innerModifier = r0.a_2.d(composerImpl, insetsModifier)
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.p0()
            }
            e0.b_2.A(composerImpl, innerColumnPolicy, setMeasurePolicy)
            e0.b_2.A(composerImpl, innerLocalMap, setLocalMap)
            if (composerImpl.S || composerImpl.O() != innerKeyHash) {
                s1.a_2.w(innerKeyHash, composerImpl, innerKeyHash, setCompositeKeyHash)
            }
            e0.b_2.A(composerImpl, innerModifier, setModifier)
            Spacers.vertical(40f, composerImpl, 6)
            val fieldModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            val placeholderColor = s_2.c(AppColors.current(composerImpl).textColor, 0.6f)
            val fieldTextColor = AppColors.current(composerImpl).textColor
            val transparent = s_2.i
            N2.h_2.b(
                fieldModifier, email, null,
                a0.M0_2.d(placeholderColor, fieldTextColor, transparent, transparent, composerImpl, 2097046), 0L, 0L,
                m0.c_2.e(-1057809260, IconContent(emailIcon, 1), composerImpl), false, null, composerImpl,
                (dirty and 0x70) or 0xd80006, 308
            )
            Spacers.vertical(100f, composerImpl, 6)
            val buttonModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            val signOutText = J_2.X(composerImpl, 2132017204)
            val cornerRadius = Tokens.shapes(composerImpl).button.radius
            val buttonTextColor = AppColors.current(composerImpl).textColor
            val buttonColor = AppColors.current(composerImpl).buttonColor
            val buttonSize = ButtonSize.Large
            val buttonType = ButtonType.TEXT
            val contentArrangement = G.i_2.e
            AppButton.show(
                buttonModifier, false, signOutText, buttonTextColor, cornerRadius, null, null, null, null, buttonType,
                s_2(buttonColor), buttonSize, contentArrangement, onRemoveClick, composerImpl, 805306374,
                (dirty and 0x1c00) or 0x1b0, 482
            )
            Spacers.vertical(12f, composerImpl, 6)
            val linkModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            // true when the onHelpClick slot reads 4, meaning changed (16384 = 0x4000 under the
            // 0xe000 mask). The remembered ForwardingAction is rebuilt only then, or when nothing
            // is stored yet.
            val helpChanged = (dirty and 0xe000) == 16384
            var linkClick = composerImpl.O()
            if (helpChanged || linkClick == e0.l.a) {
                linkClick = ForwardingAction(16, onHelpClick)
                composerImpl.m0(linkClick)
            }
            val clickableModifier = androidx.compose.foundation.a_2.h(linkModifier, false, null, null, linkClick as ov.a_2, 15)
            // Each b0 group opened here is closed by one of the two p(false) calls below, so they
            // must stay paired.
            composerImpl.b0(-501597015)
            val builder = a1.e_2()
            composerImpl.b0(-501595460)
            // Underlined span around the link text.
            val styleIndex = builder.e(
                app.converter.F_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, l1.l.c, null, 61439)
            )
            // finally pops the underline style even if the string lookup throws, which keeps the
            // builder's style stack balanced.
            try {
                builder.c(J_2.X(composerImpl, 2132017199))
            } finally {
                builder.d(styleIndex)
            }
            composerImpl.p(false)
            val linkText = builder.f()
            composerImpl.p(false)
            val linkColor = Tokens.palette(composerImpl).link.color
            val linkStyle = Tokens.typography(composerImpl).body
            AppText.show(
                clickableModifier, linkText, null, s_2(linkColor), linkStyle, l1.k(3), Int.MAX_VALUE, 0,
                composerImpl, 1572864, 132
            )
            Spacers.vertical(verticalPadding, composerImpl, 6)
            composerImpl.p(true)
            composerImpl.p(true)
            composerImpl.p(true)
        } else {
            composerImpl.U()
        }
        // The restarter re-runs this function with the same arguments and the original changed
        // value when the scope is recomposed.
        val scope = composerImpl.t()
        if (scope != null) {
            scope.d = AccountContentRestarter(this, cal, email, onEditClick, onRemoveClick, onHelpClick, changed)
        }
    }

    fun setGradientBackground(composeView: ComposeView, composer: e0.m_2, changed: Int) {
        val composerImpl = composer as r_2
        composerImpl.d0(96712988)
        val dirty: Int
        if ((changed and 6) == 0) {
            // Bit 8 of changed selects which of the two comparisons is used for composeView.
            val viewChanged = if ((changed and 8) == 0) composerImpl.f(composeView) else composerImpl.h(composeView)
            dirty = (if (viewChanged) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // Skipped when the composeView slot reads 2 (same) and bit 0 is clear.
        if (composerImpl.R(dirty and 1, (dirty and 3) != 2)) {
            val orientation = GradientDrawable.Orientation.TOP_BOTTOM
            val colors = IntArray(2)
            val localColors = ColorLocals.colors
            // Both stops use sheetBackground, so the gradient draws a single flat colour.
            colors[0] = K_2.B((composerImpl.j(localColors) as ColorScheme).sheetBackground)
            colors[1] = K_2.B((composerImpl.j(localColors) as ColorScheme).sheetBackground)
            val drawable = GradientDrawable(orientation, colors)
            val cornerRadius = N2.d_2.a(drawable, 0, composeView, 1, 32.0f)
            // GradientDrawable takes the radii as x/y pairs for top-left, top-right, bottom-right
            // and bottom-left, so only the top corners are rounded.
            drawable.cornerRadii = floatArrayOf(
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius,
                0f, 0f,
                0f, 0f
            )
            composeView.background = drawable
        } else {
            composerImpl.U()
        }
        val scope = composerImpl.t()
        if (scope != null) {
            scope.d = A.K_2(this, composeView, changed, 21)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val composeView = ComposeView(context)
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // Variant 0 is the root. It wraps variant 1, which draws the sheet, in AppTheme.
        val content = AccountDetailsContent(this, composeView, 0)
        composeView.setContent(m0.b_2(content, -779483291, true))
        return composeView
    }

    /**
     * Both analytics events are logged before the dismissal is handed on to super.
     */
    override fun onDismiss(dialog: DialogInterface) {
        val services = AppContainer.services
        services.logEvent(AnalyticsEvent("user_profile_dismiss", bv.w_2.a))
        services.logScreen(ScreenEvent("AccountDetailsFragment"))
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = viewModel
        val eventHandler = AccountEventHandler(this, null)
        // Collection is bound to the view's lifecycle, not the fragment's own.
        t_2.u(Pw.y_2(viewModel.events, eventHandler, 4), p0_2.i(viewLifecycleOwner.lifecycle))
    }
}

class AccountDetailsContent(
    val fragment: AccountDetailsFragment,
    val composeView: ComposeView,
    val variant: Int
) : ov.m_2 {

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val unit = Unit
        val view = composeView
        when (variant) {
            0 -> {
                val flags = changed as Int
                val composerImpl = composer as r_2
                if (composerImpl.R(flags and 1, (flags and 3) != 2)) {
                    AppTheme.wrap(
                        m0.c_2.e(1324465690, AccountDetailsContent(fragment, view, 1), composerImpl),
                        composerImpl,
                        6
                    )
                } else {
                    composerImpl.U()
                }
                return unit
            }

            else -> {
                val flags = changed as Int
                val composerImpl = composer as r_2
                if (composerImpl.R(flags and 1, (flags and 3) != 2)) {
                    val insets = N2.h_2.T(composerImpl)
                    val visible = C_2Helper.collect(insets, composerImpl)
                    if (!visible) {
                        // Toggles the sheet behaviour flag depending on the bottom inset.
                        val bottomInset = insets.a.g()
                        // Example: the first frame with a non-zero inset sets K to false and
                        // skipCollapsed to true, and later non-zero frames change nothing. An
                        // inset of 0 resets both, so the next non-zero inset applies again.
                        if (bottomInset != 0 && !fragment.skipCollapsed) {
                            (fragment.dialog as ln.e_2).g().K = false
                            fragment.skipCollapsed = true
                        } else if (bottomInset == 0) {
                            (fragment.dialog as ln.e_2).g().K = true
                            fragment.skipCollapsed = false
                        }
                    }
                    // Passing 8 sets bit 8, so setGradientBackground compares composeView with h.
                    fragment.setGradientBackground(view, composerImpl, 8)
                    val viewModel = fragment.viewModel
                    val showSignOutDialog = viewModel.currentState().showSignOutDialog
                    val empty = e0.l.a
                    if (showSignOutDialog) {
                        // Both branches open a group, with different keys, and p(false) below
                        // closes it. This keeps the group structure the same on either path.
                        composerImpl.b0(948003063)
                        val fragmentChanged = composerImpl.h(fragment)
                        var dismissAction = composerImpl.O()
                        // The action is rebuilt only when the fragment differs or nothing is
                        // remembered yet. The edit, sign-out and help actions follow the same
                        // rule, keyed on their own inputs.
                        if (fragmentChanged || dismissAction == empty) {
                            dismissAction = AccountDetailsAction(fragment, 0)
                            composerImpl.m0(dismissAction)
                        }
                        lv.m_2.b(
                            dismissAction as ov.a_2,
                            null,
                            m0.c_2.e(941626209, A0_2(11, viewModel, fragment), composerImpl),
                            composerImpl,
                            384,
                            2
                        )
                    } else {
                        composerImpl.b0(943658227)
                    }
                    composerImpl.p(false)
                    val email = viewModel.currentState().email
                    val fragmentChanged = composerImpl.h(fragment)
                    var editAction = composerImpl.O()
                    if (fragmentChanged || editAction == empty) {
                        editAction = AccountDetailsAction(fragment, 1)
                        composerImpl.m0(editAction)
                    }
                    val onEditClick = editAction as ov.a_2
                    val referencedViewModel = fragment.viewModel
                    val viewModelChanged = composerImpl.h(referencedViewModel)
                    var signOutAction = composerImpl.O()
                    if (viewModelChanged || signOutAction == empty) {
                        signOutAction = referencedViewModel::onSignOutClick
                        composerImpl.m0(signOutAction)
                    }
                    val onRemoveClick = signOutAction as ov.a_2
                    // The help action is keyed on both the fragment and the view model, so a
                    // change to either rebuilds it.
                    val anyChanged = composerImpl.h(fragment) or composerImpl.h(viewModel)
                    var helpAction = composerImpl.O()
                    if (anyChanged || helpAction == empty) {
                        helpAction = HelpClickAction(fragment, viewModel)
                        composerImpl.m0(helpAction)
                    }
                    // Passing 0 leaves every slot empty, so showAccountContent compares each
                    // argument itself.
                    fragment.showAccountContent(
                        insets, email, onEditClick, onRemoveClick, helpAction as ov.a_2, composerImpl, 0
                    )
                } else {
                    composerImpl.U()
                }
                return unit
            }
        }
    }
}

private object C_2Helper {
    /**
     * The collected state value is cast to Boolean, so a value of any other type throws here.
     */
    fun collect(insets: c1_2, composer: r_2): Boolean =
        com.google.android.gms.internal.play_billing.C_2.p(insets.c, composer).value as Boolean
}
