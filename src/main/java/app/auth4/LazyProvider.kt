/*
 * An integer kind picks what invoke does with owner: build a state or UI helper, return owner
 * under a narrower type, unwrap a nested provider as a ViewModelStoreOwner, read fragment
 * arguments, or run a side effect and return Unit. Both fields are set once in the constructor and
 * are never checked against each other there, so a mismatched pair fails only when invoke runs.
 */
package app.auth4

import androidx.lifecycle.ViewModelStoreOwner as B0_2
import app.account.AccountDetailsFragment
import app.auth5.SignInFragment
import app.ui.dialog.BridaNixBottomSheet
import app.ui7.StatefulLottieImage
import app.state5.AsyncState
import app.state5.StateObservable
import app.device.session.RentaNexEventBus
import app.store2.GroupStore2
import app.store2.PersistentField
import app.welnoza.RentaNexDialogFragment
import app.dispatch8.ActivityStoreProvider
import app.touchcontrols.ui.OwnerProvider
import app.assistant2.AssistantFragment
import app.settings.ui.BridaNixSheetFragment
import app.input.InputHolder
import io.mimi.sdk.core.model.MimiUser
import io.mimi.sdk.testflow.steps.dallalin.practice.PracticeContentSection
import testflow.GreylistFragment
import testflow.events.EventHolder
import testflow.host.ActivityHolder
import app.interruption.InterruptionStateHolder
import flow2.FlowLocations
import practice.PracticeTestStep
import testflow.prompt.PromptState
import testflow.toneNoise.ToneNoiseAdjustStep
import testflow.toneNoise.ToneNoiseState
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import com.airbnb.lottie.LottieAnimationView
import com.rentenia.earbuds.presentation.dialogs.basicDialog.BasicDialogFragment
import com.rentenia.earbuds.presentation.dialogs.loadingDialog.LoadingDialogFragment
import com.rentenia.earbuds.presentation.dialogs.textFieldDialog.TextFieldDialogFragment
import mibevo.MibeVoFragment

/**
 * One function object whose behaviour is chosen by kind. owner is cast to the type that kind
 * expects, and a wrong pairing throws ClassCastException on invoke. Any kind above 28 or below 0
 * falls to the final BridaNixSheetFragment cast.
 */
class LazyProvider : () -> Any? {
    val kind: Int
    /**
     * Its required type depends on kind; each branch states it through its cast.
     */
    val owner: Any

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val session = owner as AuthSession
                val mimiUser = session.authStore.userProfile
                val initial = AsyncState(mimiUser)

                // Each invoke makes a new observable seeded from the profile stored at that
                // moment, separate from the one cached in AuthSession.userFlowLazy; its updates
                // still write back to authStore.userProfile.
                return StateObservable(
                    initialState = initial,
                    tag = "mimiUser"
                ).apply {
                    onUpdate = { state: Any? ->
                        val profile = (state as AsyncState<*>).value as MimiUser?
                        session.authStore.userProfile = profile
                    }
                }
            }
            1 -> {
                val tn = owner as ToneNoiseAdjustStep
                // Pairs the fixed INTERRUPTION state with the step's own transitionState.
                return InterruptionStateHolder(
                    interruptionState = ToneNoiseState.INTERRUPTION,
                    stateMachine = tn.transitionState
                )
            }

            2 -> {
                return owner as AccountDetailsFragment
            }
            // Kinds 3, 5, 7, 11, 17 and 28 invoke an inner LazyProvider; its result must be a
            // ViewModelStoreOwner or the cast throws.
            3 -> return (owner as LazyProvider).invoke() as B0_2
            4 -> return owner as MibeVoFragment
            5 -> return (owner as LazyProvider).invoke() as B0_2
            6 -> return owner as BridaNixBottomSheet
            7 -> return (owner as LazyProvider).invoke() as B0_2
            8 -> {
                val view = (owner as PracticeContentSection).binding

                // binding.animationView must be a LottieAnimationView, or the cast throws.
                val animationView = view.animationView as LottieAnimationView
                return StatefulLottieImage(
                    animationView
                )
            }

            // Kind 9 only switches the step's prompt to START_PROMPT; the Unit result carries
            // nothing.
            9 -> {
                val step = owner as PracticeTestStep
                val state = PromptState.START_PROMPT
                step.updatePrompt(state)
                return Unit
            }

            10 -> {
                return owner as SignInFragment
            }
            11 -> return (owner as LazyProvider).invoke() as B0_2
            12 -> {
                val field = owner as PersistentField
                // The initializer is cast to a no-argument function and run on every invoke, so
                // its result is not cached here.
                val initializerResult = field.initializer as () -> Any?
                return initializerResult.invoke() as io.mimi.sdk.core.securestore.b_2
            }

            13 -> {
                // Kind 13 hands back the store's emptyList property as it is.
                val field = owner as GroupStore2
                return field.store.emptyList

            }

            // A null activity is skipped without error; Unit is returned either way.
            14 -> {
                (owner as ActivityHolder).activity?.finish()
                return Unit
            }

            15 -> {
                val fragment = owner as BasicDialogFragment
                // Kinds 15, 20 and 26 turn missing fragment arguments into an
                // IllegalStateException naming the fragment instead of returning null.
                return fragment.getArguments()
                    ?: throw java.lang.IllegalStateException("Fragment $fragment has null arguments");

            }

            16 -> {
                return owner as RentaNexDialogFragment
            }
            17 -> return (owner as LazyProvider).invoke() as B0_2
            // Same unwrap as the nested-provider kinds, but through an ActivityStoreProvider.
            18 -> return (owner as ActivityStoreProvider).invoke() as B0_2
            // Kind 19 dismisses the fragment and returns Unit.
            19 -> {
                (owner as GreylistFragment).dismiss()
                return Unit
            }
            20 -> {
                val fragment = owner as LoadingDialogFragment
                return fragment.getArguments()
                    ?: throw java.lang.IllegalStateException("Fragment $fragment has null arguments");
            }

            // Kinds 21 and 22 behave identically.
            21 -> return (owner as OwnerProvider).invoke() as B0_2
            22 -> return (owner as OwnerProvider).invoke() as B0_2
            // Kind 23 moves the flow controller to FlowLocations.DEFAULT.
            23 -> {
                (owner as EventHolder).flowController().moveTo(FlowLocations.DEFAULT)
                return Unit
            }
            24 -> {
                val holder = owner as RentaNexEventBus
                val view = holder.target as View
                val context = view.context
                // The holder's target must be a View; its Context supplies the input-method
                // service, and a null service makes the non-null cast throw.
                return context.getSystemService("input_method") as InputMethodManager

            }

            25 -> {
                val inputHolder = owner as InputHolder
                val view = inputHolder.view
                // fullEditor is false, so the connection does not act as a full text editor for
                // the view.
                return BaseInputConnection(view, false)
            }

            26 -> {
                val fragment = owner as TextFieldDialogFragment
                return fragment.getArguments()
                    ?: throw java.lang.IllegalStateException("Fragment $fragment has null arguments");

            }
            27 -> return owner as AssistantFragment
            28 -> return (owner as LazyProvider).invoke() as B0_2
            else -> return owner as BridaNixSheetFragment
        }
    }

    constructor(kind: Int, owner: Any) {
        this.kind = kind
        this.owner = owner
    }
}
