/*
 * Routes a no-argument click callback to one of many screens. The constructor passes the Kotlin
 * function-reference metadata to FunctionReferenceImpl, and invoke() switches on classId to cast
 * the stored receiver to the type that index expects, then runs one action on it. Actions include
 * navigator moves, sound-state transitions, clearing form errors before handing field text to a
 * callback, launching coroutine jobs on view models, sending privacy events, and opening store or
 * app intents. The pairing of classId and receiver type is the only contract: a receiver of the
 * wrong type makes the cast throw ClassCastException when the click fires.
 */
package ks

import app.logging.Logger2 as Logger
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import io.mimi.sdk.authflow.step.password.input.ForgotPasswordContentSection
import io.mimi.sdk.authflow.step.signup.details.SignUpDetailsContentSection
import io.mimi.sdk.authflow.step.signup.password.SignUpPasswordContentSection
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import ralrotra.SoundInterruptionState
import ralrotra.RalroTraStep
import app.authflow.reset.ForgotPasswordStep
import app.luna.audio.MgrListenerAdapter
import app.luna.audio.NarrationFinishedHandler
import bridanix.BridaNixFragment2
import app.onboarding.privacy.PrivacyAcceptDelayJob
import app.onboarding.privacy.PrivacyEvent
import app.onboarding.privacy.PrivacyViewModel
import signup.details.SignUpDetailsStep
import flow2.FlowLocations
import app.paywall.detail.OpenIntentEvent
import app.paywall.detail.PaywallDetailViewModel
import app.paywall.detail.PurchaseJob
import app.paywall.detail.SectionState
import qs.SignUpStep

/** Function reference shared by several screens; [classId] selects the target. */
class ClickedDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val classId: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    /**
     * Every branch except 6 evaluates to Unit; branch 6 yields whatever goBack() returns. Any
     * classId outside 0 to 28, negatives included, falls through to else and is treated as a
     * SignUpStep.
     */
    override fun invoke(): Any? {
        return when (classId) {
            // Case 0 moves a LoginStep's flow to the forgot-password location.
            0 -> {
                (this.receiver as LoginStep).navigator().navigate(FlowLocations.FORGOT_PASSWORD)
                Unit
            }
            // Cases 1 and 3 run the same transition to the volume troubleshoot dialog state. Case
            // 2 returns to playing sound, and case 4 moves to the 50 percent volume state.
            1 -> {
                (this.receiver as RalroTraStep).stateMachine.transitionTo(SoundInterruptionState.VOLUME_TROUBLESHOOT_DIALOG)
                Unit
            }
            2 -> {
                (this.receiver as RalroTraStep).stateMachine.transitionTo(SoundInterruptionState.PLAYING_SOUND)
                Unit
            }
            3 -> {
                (this.receiver as RalroTraStep).stateMachine.transitionTo(SoundInterruptionState.VOLUME_TROUBLESHOOT_DIALOG)
                Unit
            }
            4 -> {
                (this.receiver as RalroTraStep).stateMachine.transitionTo(SoundInterruptionState.VOLUME_SET_50_PERCENT)
                Unit
            }
            5 -> {
                (this.receiver as ForgotPasswordContentSection).hideError()
                Unit
            }
            6 -> (this.receiver as ForgotPasswordStep).navigator().goBack()
            7 -> {
                val adapter = this.receiver as MgrListenerAdapter
                // Runs NarrationFinishedHandler in a coroutine launched from the adapter, using
                // the dispatcher held in adapter.dependencies rather than a default context.
                adapter.launch(adapter.dependencies.dispatcher, block = NarrationFinishedHandler(adapter, null))
                Unit
            }
            8 -> {
                val bridaNixFragment = this.receiver as BridaNixFragment2
                val packageName = bridaNixFragment.packageName
                // Tries marketUrl plus the package name first. If no activity can handle that VIEW
                // intent, startActivity throws ActivityNotFoundException and the same package name
                // is retried with playStoreUrl. A failure on the second attempt is not caught and
                // reaches the click handler.
                try {
                    bridaNixFragment.startActivity(
                        Intent("android.intent.action.VIEW", Uri.parse(bridaNixFragment.marketUrl + packageName))
                    )
                } catch (e: ActivityNotFoundException) {
                    bridaNixFragment.startActivity(
                        Intent("android.intent.action.VIEW", Uri.parse(bridaNixFragment.playStoreUrl + packageName))
                    )
                }
                Unit
            }
            9 -> {
                val bridaNixFragment = this.receiver as BridaNixFragment2
                val packageManager = bridaNixFragment.requireContext().packageManager
                val packageName = bridaNixFragment.packageName
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launcher entry; then nothing is started and only a warning is logged.
                val launchIntentForPackage = packageManager.getLaunchIntentForPackage(packageName)
                if (launchIntentForPackage != null) {
                    bridaNixFragment.startActivity(launchIntentForPackage)
                } else {
                    Logger.instance.warn(
                        "Tried to start app $packageName with id $packageName, but no launch intent was found."
                    )
                }
                Unit
            }
            // Cases 10 and 11 push an ACCEPT or DECLINE event into the view model's _eventFlow.
            // Case 12 instead starts PrivacyAcceptDelayJob in a coroutine launched from the view
            // model.
            10 -> {
                (this.receiver as PrivacyViewModel)._eventFlow.send(PrivacyEvent.ACCEPT)
                Unit
            }
            11 -> {
                (this.receiver as PrivacyViewModel)._eventFlow.send(PrivacyEvent.DECLINE)
                Unit
            }
            12 -> {
                val privacyViewModel = this.receiver as PrivacyViewModel
                privacyViewModel.launch(block = PrivacyAcceptDelayJob(privacyViewModel, null))
                Unit
            }
            13 -> {
                val signUpDetailsContentSection = this.receiver as SignUpDetailsContentSection
                // Clears any shown email error first, then reads the current text and passes it to
                // signUpFormBinding in the order name, then email. Any error that callback sets
                // therefore starts from a cleared state.
                val binding = signUpDetailsContentSection.detailsBinding
                (binding.emailInputLayout as TextInputLayout).error = ""
                val email = (binding.emailField as EditText).text.toString()
                signUpDetailsContentSection.signUpFormBinding.invoke((binding.nameField as EditText).text.toString(), email)
                Unit
            }
            14 -> {
                (this.receiver as SignUpDetailsStep).navigator().navigate(FlowLocations.NEXT)
                Unit
            }
            15 -> {
                (this.receiver as PaywallDetailViewModel).dismiss()
                Unit
            }
            16 -> {
                // Cases 16 and 27 rebuild the current state through copyDefault with the same
                // arguments except the final integer. They then emit an OpenIntentEvent carrying a
                // VIEW intent for the store page on the analytics channel, instead of starting an
                // activity here.
                val paywallDetailViewModel = this.receiver as PaywallDetailViewModel
                paywallDetailViewModel.setState(
                    SectionState.copyDefault(
                        paywallDetailViewModel.state.value, false, null, null, false, null, null, null, null,
                        null, null, false, false, false, false, false, false, false, false, false, 1044479
                    )
                )
                val intent = Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store"))
                paywallDetailViewModel.analytics.emit(OpenIntentEvent(intent))
                Unit
            }
            17 -> {
                val paywallDetailViewModel = this.receiver as PaywallDetailViewModel
                // Case 17 starts PurchaseJob with the state's productId; case 18 builds the same
                // job but passes the state's source value in that position.
                val productId = paywallDetailViewModel.state.value.productId
                paywallDetailViewModel.launch(block = PurchaseJob(null, productId, paywallDetailViewModel))
                Unit
            }
            18 -> {
                val paywallDetailViewModel = this.receiver as PaywallDetailViewModel
                val source = paywallDetailViewModel.state.value.source
                paywallDetailViewModel.launch(block = PurchaseJob(null, source, paywallDetailViewModel))
                Unit
            }
            19 -> {
                (this.receiver as PaywallDetailViewModel).retry()
                Unit
            }
            // Seven classIds all map to dismiss(), the same action as case 15.
            20, 21, 22, 23, 24, 25, 26 -> {
                (this.receiver as PaywallDetailViewModel).dismiss()
                Unit
            }
            27 -> {
                val paywallDetailViewModel = this.receiver as PaywallDetailViewModel
                paywallDetailViewModel.setState(
                    SectionState.copyDefault(
                        paywallDetailViewModel.state.value, false, null, null, false, null, null, null, null,
                        null, null, false, false, false, false, false, false, false, false, false, 1040383
                    )
                )
                val intent = Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store"))
                paywallDetailViewModel.analytics.emit(OpenIntentEvent(intent))
                Unit
            }
            28 -> {
                val signUpPasswordContentSection = this.receiver as SignUpPasswordContentSection
                // Both password error messages are cleared before the values are read.
                // nextBtnPressed then receives the password first and the confirmation second.
                val binding = signUpPasswordContentSection.binding
                (binding.verifyPasswordInputLayout as TextInputLayout).error = ""
                (binding.passwordInputLayout as TextInputLayout).error = ""
                val password = (binding.passwordField as EditText).text.toString()
                val verifyPassword = (binding.verifyPassField as EditText).text.toString()
                signUpPasswordContentSection.nextBtnPressed.invoke(password, verifyPassword)
                Unit
            }
            else -> {
                (this.receiver as SignUpStep).navigator().navigate(FlowLocations.NEXT)
                Unit
            }
        }
    }
}
