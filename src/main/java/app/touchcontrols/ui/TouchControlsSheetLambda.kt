/*
 * Supplies the touch-controls bottom sheet's composable content as a two-argument lambda that
 * takes a Composer and change flags. With switchIndex 0 it remembers a second instance with
 * switchIndex 1 and passes it to a content wrapper, so the sheet body runs inside that wrapper.
 * The other branch reads the fragment's view model state and updates the sheet dialog's K flag and
 * the fragment's pendingDismiss from a position. It then remembers seven callbacks bound to view
 * model or fragment methods and hands everything to fragment.renderContent. pendingDismiss lives
 * on the fragment, so it persists between runs.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.touchcontrols.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.ui.platform.ComposeView
import app.compose.ComposableLambda2
import app.core2.PlatformUtils
import app.database.DatabaseTransactions
import app.dispatch.DispatchingLambda
import app.dispatch8.DispatchingAction
import app.settings.ui2.AssignCommandViewModel
import app.settings.ui2.AssignState
import com.google.android.gms.internal.play_billing.C_2
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * fragment and composeView are passed unchanged to the switchIndex 1 instance, and any switchIndex
 * other than 0 runs the sheet body.
 */
class TouchControlsSheetLambda(
    private val fragment: VoiceControlBottomSheet,
    private val composeView: ComposeView,
    private val switchIndex: Int,
) : (Any?, Any?) -> Any? {

    /**
     * composerArg must be a Composer and changedArg an Int; any other type throws
     * ClassCastException at the casts in either branch.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (switchIndex) {
            0 -> {
                val composer = composerArg as ComposerImpl
                val changed = changedArg as Int

                // With changed = 2 the low two bits equal 2, so the first argument is false and
                // the composer may skip. With changed = 0 or 1 the first argument is true and the
                // body runs.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    // rememberLambda receives a fresh instance with switchIndex 1, so the sheet
                    // body in the other branch becomes the wrapped content.
                    DatabaseTransactions.ContentWrapper(
                        ComposableLambda2.rememberLambda(
                            633609523,
                            TouchControlsSheetLambda(fragment, composeView, 1),
                            composer
                        ),
                        composer,
                        6
                    )
                } else {
                    // No change was reported, so the group's earlier output is kept.
                    composer.skipToGroupEnd()
                }

                return Unit
            }
            else -> {
                val composer = composerArg as ComposerImpl
                val changed = changedArg as Int

                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    // prepareComposeView is called first on every run that is not skipped, before
                    // any state is read.
                    fragment.prepareComposeView(composeView, composer, 8)

                    val viewModelStateFlow = fragment.viewModel
                    // Throws if the flow's value is not a FeatureViewModel or its uiState is not a
                    // State.
                    val state = (viewModelStateFlow.value as FeatureViewModel)
                        .uiState
                        .value as State

                    // calibrationUiState supplies the interaction source read next and the
                    // position read below, and it is also passed on to renderContent.
                    val calibrationUiState = PlatformUtils.rememberDefaultState(composer)
                    val isAppLocked = C_2.p(calibrationUiState.interactionSource, composer).value as Boolean

                    // While isAppLocked is true, K and pendingDismiss are left untouched whatever
                    // the position is.
                    if (!isAppLocked) {
                        val configSource = calibrationUiState.position.get()

                        // Trace for positions 5, 7, 0 on successive runs: 5 sets K false and
                        // pendingDismiss true; 7 changes nothing because pendingDismiss is already
                        // set; 0 sets K true and clears pendingDismiss.
                        if (configSource != 0 && !fragment.pendingDismiss) {
                            (fragment.dialog as BottomSheetDialog).g().K = false
                            fragment.pendingDismiss = true
                        } else if (configSource == 0) {
                            (fragment.dialog as BottomSheetDialog).g().K = true
                            fragment.pendingDismiss = false
                        }
                    }

                    val showShortcuts = state.showShortcuts

                    // Read on every run, outside the remembered callbacks below.
                    val selectedCommand = fragment.getShortcutsViewModel().getState()

                    // Each callback is remembered and only rebuilt when its receiver changes
                    val selectDestinationChanged = composer.h(fragment.getShortcutsViewModel())
                    // selectDestinationLabelSelector is replaced when the receiver changed, or
                    // when the value read back equals Composer.Empty.
                    var selectDestinationLabelSelector = composer.O()

                    if (selectDestinationChanged or (selectDestinationLabelSelector == Composer.Empty)) {
                        // Bound to onSelectDestination, which takes one destination argument; this
                        // is why it is later cast to Function1.
                        selectDestinationLabelSelector =
                            DispatchingLambda(
                                1,
                                fragment.getShortcutsViewModel(),
                                AssignCommandViewModel::class.java,
                                "onSelectDestination",
                                "onSelectDestination(Lcom/rentenia/feature/touchcontrols/domain/dto/TouchControlsDestination;)V",
                                0,
                                29
                            )
                        composer.m0(selectDestinationLabelSelector)
                    }

                    val confirmedCallback = composer.h(fragment.getShortcutsViewModel())
                    var selectDestinationCommandAction = composer.O()

                    // This block and the next two follow the same pattern for the no-argument
                    // methods onAssignCommandClick, onAssignCommandDenyClick and
                    // onAssignCommandConfirm, each later cast to () -> Unit.
                    if (confirmedCallback or (selectDestinationCommandAction == Composer.Empty)) {
                        selectDestinationCommandAction =
                            DispatchingAction(
                                0,
                                fragment.getShortcutsViewModel(),
                                AssignCommandViewModel::class.java,
                                "onAssignCommandClick",
                                "onAssignCommandClick()V",
                                0,
                                1
                            )
                        composer.m0(selectDestinationCommandAction)
                    }

                    val deniedCallback = composer.h(fragment.getShortcutsViewModel())
                    var confirmedCallbackConfirm = composer.O()

                    if (deniedCallback or (confirmedCallbackConfirm == Composer.Empty)) {
                        confirmedCallbackConfirm =
                            DispatchingAction(
                                0,
                                fragment.getShortcutsViewModel(),
                                AssignCommandViewModel::class.java,
                                "onAssignCommandDenyClick",
                                "onAssignCommandDenyClick()V",
                                0,
                                2
                            )
                        composer.m0(confirmedCallbackConfirm)
                    }

                    val shortcutsDestinationAssignConfirm = composer.h(fragment.getShortcutsViewModel())
                    var shortcutsDestinationAssignCommand = composer.O()

                    if (shortcutsDestinationAssignConfirm or (shortcutsDestinationAssignCommand == Composer.Empty)) {
                        shortcutsDestinationAssignCommand =
                            DispatchingAction(
                                0,
                                fragment.getShortcutsViewModel(),
                                AssignCommandViewModel::class.java,
                                "onAssignCommandConfirm",
                                "onAssignCommandConfirm()V",
                                0,
                                3
                            )
                        composer.m0(shortcutsDestinationAssignCommand)
                    }

                    // The flow's value is read again here, so the upgrade callback is keyed on the
                    // current FeatureViewModel rather than on the shortcuts view model. A value of
                    // another type throws ClassCastException.
                    val viewModel = viewModelStateFlow.value as FeatureViewModel
                    val showBridaNix = composer.h(viewModel)
                    var upgradeClickListener = composer.O()

                    if (showBridaNix or (upgradeClickListener == Composer.Empty)) {
                        // onUpgradeClick takes one experience id argument, so this callback is
                        // later cast to Function1.
                        upgradeClickListener =
                            BoundFunction(
                                1,
                                viewModel,
                                FeatureViewModel::class.java,
                                "onUpgradeClick",
                                "onUpgradeClick(Lcom/rentenia/sdk/appkitcore/domain/dto/ExperienceId;)V",
                                0,
                                0
                            )
                        composer.m0(upgradeClickListener)
                    }

                    val closeListener = composer.h(fragment)
                    var dismissSheetLabel = composer.O()

                    if (closeListener or (dismissSheetLabel == Composer.Empty)) {
                        // Index 0 here and index 1 below give two distinct actions on the same
                        // fragment; index 0 goes to renderContent as its fourth argument.
                        dismissSheetLabel = ActionLambda(fragment, 0)
                        composer.m0(dismissSheetLabel)
                    }

                    // Each cast in this group throws ClassCastException if the value read back is
                    // not of the expected function type.
                    val closeDestinationLabelSelector = dismissSheetLabel as () -> Unit
                    val initializeSelectedComponent = state.voiceControlCommands
                    // Example: a DEFAULT_FLAGS of 3 becomes 192 after the six-bit shift, and the
                    // result is passed as the second-to-last argument of renderContent.
                    val shortcutsDestinationAssignAction = AssignState.DEFAULT_FLAGS shl 6
                    val destinationLabelSelector = selectDestinationLabelSelector as Function1<*, *>
                    val assignedDestinationAction = selectDestinationCommandAction as () -> Unit
                    val assignedDestinationActionConfirm = confirmedCallbackConfirm as () -> Unit
                    val assignedDestinationActionCommand = shortcutsDestinationAssignCommand as () -> Unit
                    val showBridaNixUpsell = state.showBridaNix
                    val bridaNixUpsell = state.bridaNixFragment

                    val dismissCallback = composer.h(fragment)
                    var dismissSheetCallback = composer.O()

                    if (dismissCallback or (dismissSheetCallback == Composer.Empty)) {
                        // Index 1 is passed to renderContent as its twelfth argument.
                        dismissSheetCallback = ActionLambda(fragment, 1)
                        composer.m0(dismissSheetCallback)
                    }

                    val upgradeCallback = dismissSheetCallback as () -> Unit

                    // Despite its name, this holds the onUpgradeClick listener built above, and it
                    // goes in the thirteenth argument.
                    val closeDestinationLabelSelection =
                        upgradeClickListener as Function1<*, *>

                    // Arguments are positional: the shortcuts flag and command list from state,
                    // the selected command, ActionLambda 0, the four shortcuts callbacks, the
                    // upsell flag and fragment, calibrationUiState, ActionLambda 1, the upgrade
                    // listener, then composer, the shifted flags and 0.
                    fragment.renderContent(
                        showShortcuts,
                        initializeSelectedComponent,
                        selectedCommand,
                        closeDestinationLabelSelector,
                        destinationLabelSelector,
                        assignedDestinationAction,
                        assignedDestinationActionConfirm,
                        assignedDestinationActionCommand,
                        showBridaNixUpsell,
                        bridaNixUpsell,
                        calibrationUiState,
                        upgradeCallback,
                        closeDestinationLabelSelection,
                        composer,
                        shortcutsDestinationAssignAction,
                        0
                    )
                } else {
                    // Skipped when no change is reported, leaving the sheet's previous output, K
                    // and pendingDismiss unchanged.
                    composer.skipToGroupEnd()
                }

                return Unit
            }
        }
    }
}
