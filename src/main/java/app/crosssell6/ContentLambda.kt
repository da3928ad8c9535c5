/*
 * Builds the Compose content of MuteFragment's bottom sheet in two stages, chosen by kind. Kind 0
 * wraps a kind-1 instance in ThemeWrapper. Kind 1 reads the list state and turns dragging of the
 * BottomSheetDialog on or off. It then gathers state from CrossSellViewModel and
 * AssignCommandViewModel, together with remembered callbacks, and hands everything to
 * fragment.showContent. The fragment's dragDisabled field carries across passes, so dragging is
 * not disabled again while the list stays away from its first item.
 */
package app.crosssell6

import androidx.compose.ui.platform.ComposeView
import app.actions.ArgActionReference
import app.composition.ComposeScopeImpl
import app.composition.ComposerDefaults
import app.composition.lambda.ComposableLambdas
import kotlin.Unit as Done
import app.function.BiFunction
import app.function.Supplier
import app.settings.ui2.AssignCommandViewModel
import app.settings.ui2.AssignState
import app.theme.ThemeWrapper
import app.ui.state.StateRemember
import com.google.android.gms.internal.play_billing.C_2
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * owner and composeView are passed unchanged into the kind-1 instance that kind 0 creates, so both
 * stages act on the same fragment and view.
 */
class ContentLambda(
    val owner: MuteFragment,
    val composeView: ComposeView,
    val kind: Int
) : BiFunction {

    /**
     * o must be a ComposeScopeImpl and o1 an Int change mask, or the casts throw. Both kinds
     * return Done whether the body runs or is skipped.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = o as ComposeScopeImpl
                val changed = o1 as Int
                // shouldRun is false only when the low two bits equal 2. For example, changed 2 or
                // 6 gives false, while 0, 1 or 3 gives true. The low bit is passed to
                // shouldExecute as well.
                val shouldRun = (changed and 3) != 2
                if (composer.shouldExecute(changed and 1, shouldRun)) {
                    // Creates a kind-1 ContentLambda for the same owner and view and passes it
                    // through ComposableLambdas.remember under a fixed key before
                    // ThemeWrapper.wrap runs.
                    ThemeWrapper.wrap(
                        ComposableLambdas.remember(-531287468, ContentLambda(owner, composeView, 1), composer),
                        composer,
                        6
                    )
                }
                else {
                    composer.skipToGroupEnd()
                }
                return Done
            }
            else -> {
                val composer = o as ComposeScopeImpl
                val changed = o1 as Int
                val shouldRun = (changed and 3) != 2
                if (composer.shouldExecute(changed and 1, shouldRun)) {
                    val listState = StateRemember.rememberListState(composer)
                    val scrolling = C_2.p(listState.scrolling, composer).value as Boolean
                    val fragment = owner
                    // Dragging the sheet is only allowed while the list sits at its first item.
                    if (!scrolling) {
                        val index = listState.position.index()
                        // Worked case: at index 3 with dragDisabled false, dragging is disabled
                        // and the flag is set. The next pass at index 3 finds the flag set and
                        // writes nothing. Back at index 0, dragging is enabled and the flag
                        // cleared. While scrolling is true neither branch runs, so the setting
                        // changes only once the list stops.
                        if (index != 0 && !fragment.dragDisabled) {
                            val dialog = fragment.dialog
                            (dialog as BottomSheetDialog).behavior.isDraggable = false
                            fragment.dragDisabled = true
                        }
                        else if (index == 0) {
                            val dialog = fragment.dialog
                            (dialog as BottomSheetDialog).behavior.isDraggable = true
                            fragment.dragDisabled = false
                        }
                    }
                    fragment.applyGradientBackground(composeView, composer, 8)
                    val viewModelLazy = fragment.crossSellViewModelLazy
                    // uiState.value is read once, so upgradeAvailable, content and details all
                    // come from this one snapshot.
                    val uiState = (viewModelLazy.value as CrossSellViewModel).uiState.value as CrossSellUiState
                    val upgradeAvailable = uiState.upgradeAvailable
                    val assignState = fragment.assignCommandViewModel().assignState()

                    // Each callback block follows one pattern. It reads the remembered value. If
                    // composer.changed reports a different receiver, or the value is still
                    // ComposerDefaults.empty, it builds a new reference and stores it; otherwise
                    // it reuses the stored one, so showContent gets the same object between
                    // passes.
                    val selectModel = fragment.assignCommandViewModel()
                    val selectChanged = composer.changed(selectModel)
                    var onSelectDestination = composer.rememberedValue()
                    val empty = ComposerDefaults.empty
                    if (selectChanged || onSelectDestination === empty) {
                        // ArgActionReference is built with kind 14 for onSelectDestination, and
                        // the result is later cast to Function1 for showContent.
                        onSelectDestination = ArgActionReference(
                            1,
                            selectModel,
                            AssignCommandViewModel::class.java,
                            "onSelectDestination",
                            "onSelectDestination(Lcom/rentenia/feature/touchcontrols/domain/dto/TouchControlsDestination;)V",
                            0,
                            14
                        )
                        composer.updateRememberedValue(onSelectDestination)
                    }

                    val assignModel = fragment.assignCommandViewModel()
                    val assignChanged = composer.changed(assignModel)
                    var onAssignCommand = composer.rememberedValue()
                    if (assignChanged || onAssignCommand === empty) {
                        // When invoked, ActionReference kind 0 calls onAssignCommandClick on
                        // assignModel. Kinds 1 and 2 below map to the deny and confirm handlers in
                        // the same way.
                        onAssignCommand = ActionReference(
                            0,
                            assignModel,
                            AssignCommandViewModel::class.java,
                            "onAssignCommandClick",
                            "onAssignCommandClick()V",
                            0,
                            0
                        )
                        composer.updateRememberedValue(onAssignCommand)
                    }

                    val denyModel = fragment.assignCommandViewModel()
                    val denyChanged = composer.changed(denyModel)
                    var onAssignCommandDeny = composer.rememberedValue()
                    if (denyChanged || onAssignCommandDeny === empty) {
                        val denyReference = ActionReference(
                            0,
                            denyModel,
                            AssignCommandViewModel::class.java,
                            "onAssignCommandDenyClick",
                            "onAssignCommandDenyClick()V",
                            0,
                            1
                        )
                        composer.updateRememberedValue(denyReference)
                        onAssignCommandDeny = denyReference
                    }

                    val confirmModel = fragment.assignCommandViewModel()
                    val confirmChanged = composer.changed(confirmModel)
                    var onAssignCommandConfirm = composer.rememberedValue()
                    if (confirmChanged || onAssignCommandConfirm === empty) {
                        onAssignCommandConfirm = ActionReference(
                            0,
                            confirmModel,
                            AssignCommandViewModel::class.java,
                            "onAssignCommandConfirm",
                            "onAssignCommandConfirm()V",
                            0,
                            2
                        )
                        composer.updateRememberedValue(onAssignCommandConfirm)
                    }

                    // The CrossSellViewModel instance itself is the key, so a new view model
                    // yields a new onUpgrade reference with kind 15.
                    val crossSellModel = viewModelLazy.value as CrossSellViewModel
                    val upgradeChanged = composer.changed(crossSellModel)
                    var onUpgrade = composer.rememberedValue()
                    if (upgradeChanged || onUpgrade === empty) {
                        onUpgrade = ArgActionReference(
                            1,
                            crossSellModel,
                            CrossSellViewModel::class.java,
                            "onUpgradeClick",
                            "onUpgradeClick(Lcom/rentenia/sdk/appkitcore/domain/dto/ExperienceId;)V",
                            0,
                            15
                        )
                        composer.updateRememberedValue(onUpgrade)
                    }

                    // Both FragmentCallback blocks are keyed on the fragment. They differ only in
                    // the second argument: 0 for primary and 1 for secondary.
                    val primaryChanged = composer.changed(fragment)
                    var primaryCallback = composer.rememberedValue()
                    if (primaryChanged || primaryCallback === empty) {
                        primaryCallback = FragmentCallback(fragment, 0)
                        composer.updateRememberedValue(primaryCallback)
                    }
                    // This cast, like the Function1 and Supplier casts passed to showContent,
                    // throws if a stored value has another type.
                    val primary = primaryCallback as Supplier

                    val secondaryChanged = composer.changed(fragment)
                    var secondaryCallback = composer.rememberedValue()
                    if (secondaryChanged || secondaryCallback === empty) {
                        secondaryCallback = FragmentCallback(fragment, 1)
                        composer.updateRememberedValue(secondaryCallback)
                    }
                    val secondary = secondaryCallback as Supplier

                    val flags = AssignState.STABLE shl 15
                    fragment.showContent(
                        upgradeAvailable,
                        uiState.content,
                        uiState.details,
                        primary,
                        listState,
                        assignState,
                        secondary,
                        onSelectDestination as Function1<*, *>,
                        onAssignCommand as Supplier,
                        onAssignCommandDeny as Supplier,
                        onAssignCommandConfirm as Supplier,
                        onUpgrade as Function1<*, *>,
                        composer,
                        flags,
                        0
                    )
                }
                else {
                    composer.skipToGroupEnd()
                }
                return Done
            }
        }
    }
}
