/*
 * Supplies the calibration sheet's Compose content in two layers, chosen by mode. Mode 0 wraps a
 * mode-1 instance in AppTheme. Any other mode binds the ComposeView, reads the view model's
 * uiState and the calibration flow state, and sets whether the sheet dialog can be dragged. It
 * then passes remembered view-model callbacks into CalibrateScreen. When R returns false for the
 * changed flags, either layer calls U instead of its content.
 */
package app.paywall

import kotlin.Unit
import actions.FragmentAction
import androidx.compose.ui.platform.ComposeView
import com.google.android.gms.internal.play_billing.C_2
import theme.AppTheme

class ComposeContentLambda(
    private val fragment: CalibrationSheetFragment,
    private val composeView: ComposeView,
    private val mode: Int,
) : ov.m_2 {
    override fun invoke(composer: Any?, realComposer: Any?): Any? {
        when (mode) {
            0 -> {
                val changed = realComposer as Int
                // The low two bits of changed equal to 2 make this false: changed = 6 gives 6 and
                // 3 = 2, so false, while changed = 1 gives 1, so true.
                val shouldCompose = (3 and changed) != 2
                val composerImpl = composer as e0.r_2
                if (composerImpl.R(changed and 1, shouldCompose)) {
                    // Each composition builds a new mode-1 instance sharing this fragment and view
                    // and passes it to m0.c_2.e with a fixed integer key; the result becomes
                    // AppTheme's content.
                    AppTheme(
                        m0.c_2.e(-861130922, ComposeContentLambda(fragment, composeView, 1), composerImpl),
                        composerImpl,
                        6,
                    )
                } else {
                    composerImpl.U()
                }
            }

            else -> {
                val changed = realComposer as Int
                val shouldCompose = (changed and 3) != 2
                val composerImpl = composer as e0.r_2
                if (composerImpl.R(changed and 1, shouldCompose)) {
                    // Runs before any state is read, on every composition of this layer that R
                    // lets through.
                    fragment.BindComposeView(composeView, composerImpl, 8)
                    // Its isKidsMode, isSplashVisible, isNewProfileBtnVisible, ageInput and
                    // moodInput become CalibrateScreen's first five arguments.
                    val pVal = fragment.viewModel.uiState

                    val calibrationFlowState = N2.h_2.T(composerImpl)

                    // The cast throws ClassCastException for a non-Boolean value; while the value
                    // is true the block below is skipped and the dialog keeps its last drag
                    // setting.
                    val isVisible = C_2.p(calibrationFlowState.c, composerImpl).value as Boolean

                    // Locks sheet dragging while the content is away from its start position.
                    if (!isVisible) {
                        val screenState = calibrationFlowState.a
                        val screenValue = screenState.g()
                        // isSheetLocked prevents repeated writes: a screen value of 3 while
                        // unlocked sets K false and locks; another 3 changes nothing; 0 sets K
                        // true and unlocks, and it does so again on every later 0.
                        if (screenValue != 0 && !fragment.isSheetLocked) {
                            (fragment.dialog as ln.e_2).g()
                                .K = false
                            fragment.isSheetLocked = true
                        } else if (screenValue == 0) {
                            (fragment.dialog as ln.e_2).g()
                                .K = true
                            fragment.isSheetLocked = false
                        }
                    }

                    // Callbacks are remembered and recreated only when their receiver changes.
                    val empty = e0.l.a

                    // All six callback blocks key on the same fragment.viewModel, so a new view
                    // model replaces all of them in one composition; each stored value is a bound
                    // method reference on it.
                    val createProfileViewModel = fragment.viewModel
                    val createProfileChanged = composerImpl.h(createProfileViewModel)
                    var onCreateProfileClick = composerImpl.O()
                    if (createProfileChanged || onCreateProfileClick === empty) {
                        onCreateProfileClick = createProfileViewModel::onCreateProfileClick
                        composerImpl.m0(onCreateProfileClick)
                    }

                    val disclaimerViewModel = fragment.viewModel
                    val disclaimerChanged = composerImpl.h(disclaimerViewModel)
                    var onDisclaimerClick = composerImpl.O()
                    if (disclaimerChanged || onDisclaimerClick === empty) {
                        onDisclaimerClick = disclaimerViewModel::onDisclaimerClick
                        composerImpl.m0(onDisclaimerClick)
                    }

                    val backButtonViewModel = fragment.viewModel
                    val backButtonChanged = composerImpl.h(backButtonViewModel)
                    var onBackButtonClick = composerImpl.O()
                    if (backButtonChanged || onBackButtonClick === empty) {
                        onBackButtonClick = backButtonViewModel::onBackButtonClick
                        composerImpl.m0(onBackButtonClick)
                    }

                    val toggleViewModel = fragment.viewModel
                    val toggleChanged = composerImpl.h(toggleViewModel)
                    var onToggle = composerImpl.O()
                    if (toggleChanged || onToggle === empty) {
                        onToggle = toggleViewModel::onToggle
                        composerImpl.m0(onToggle)
                    }

                    val progressViewModel = fragment.viewModel
                    val progressChanged = composerImpl.h(progressViewModel)
                    var onProgressBarValueChange = composerImpl.O()
                    if (progressChanged || onProgressBarValueChange === empty) {
                        onProgressBarValueChange = progressViewModel::onProgressBarValueChange
                        composerImpl.m0(onProgressBarValueChange)
                    }

                    val progressFinishedViewModel = fragment.viewModel
                    val progressFinishedChanged = composerImpl.h(progressFinishedViewModel)
                    var onProgressBarValueChangeFinished = composerImpl.O()
                    if (progressFinishedChanged || onProgressBarValueChangeFinished === empty) {
                        onProgressBarValueChangeFinished = progressFinishedViewModel::onProgressBarValueChangeFinished
                        composerImpl.m0(onProgressBarValueChangeFinished)
                    }

                    // This block keys on the fragment instead and stores FragmentAction(fragment,
                    // 3) as the profile-creation action.
                    val fragmentChanged = composerImpl.h(fragment)
                    var profileCreationLambda = composerImpl.O()
                    if (fragmentChanged || profileCreationLambda === empty) {
                        profileCreationLambda = FragmentAction(fragment, 3)
                        composerImpl.m0(profileCreationLambda)
                    }

                    // The slot values are cast to CalibrateScreen's parameter types: five to
                    // ov.a_2 and two to Function1. The argument order decides which view-model
                    // method backs each parameter, so reordering the arguments would swap
                    // handlers.
                    fragment.CalibrateScreen(
                        pVal.isKidsMode,
                        pVal.isSplashVisible,
                        pVal.isNewProfileBtnVisible,
                        pVal.ageInput,
                        pVal.moodInput,
                        calibrationFlowState,
                        profileCreationLambda as ov.a_2,
                        onBackButtonClick as ov.a_2,
                        onCreateProfileClick as ov.a_2,
                        onDisclaimerClick as ov.a_2,
                        onToggle as Function1<*, *>,
                        onProgressBarValueChange as Function1<*, *>,
                        onProgressBarValueChangeFinished as ov.a_2,
                        composerImpl,
                        0,
                        0,
                    )
                } else {
                    composerImpl.U()
                }
            }
        }
        return Unit
    }
}
