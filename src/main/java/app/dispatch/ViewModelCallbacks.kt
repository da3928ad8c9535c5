/*
 * Implements one two-argument callback object whose switchId picks which behaviour runs against
 * the bound receiver. The behaviours are node focus changes, media volume changes, Room
 * transactions, slot activity checks, the login, sign-up details and sign-up password forms, and
 * element comparisons. Each branch casts the receiver and both arguments to the types it expects,
 * so pairing an id with the wrong receiver or arguments throws ClassCastException. The form
 * branches share one pattern: validate the input, then either set field errors and report them, or
 * track an analytics event and move the flow on.
 */
package app.dispatch

import android.os.BaseBundle
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.textfield.TextInputLayout
import io.mimi.sdk.authflow.step.login.LoginContentSection
import io.mimi.sdk.authflow.step.signup.details.SignUpDetailsContentSection
import io.mimi.sdk.authflow.step.signup.password.SignUpPasswordContentSection
import app.analytics.PropertyMaps
import kotlin.collections.emptyMap
import app.collections.MapFactory
import kotlinx.coroutines.launch
import app.db.TransactionHelper
import app.errors.SignUpError
import app.events.LoginEvent
import app.events.SignUpDetailsEvent
import app.events.SignUpPasswordEvent
import flow2.FlowLocations as Navigation
import androidx.compose.ui.focus.FocusState
import app.interruption.InterruptionManager
import app.interruption.VolumeState
import app.items.Element
import app.layout.FocusHold
import app.logcat.LogWriter
import app.node.DeviceStepper
import app.ordering.Ordering
import app.ordering.Orderings
import signup.details.SignUpDetailsStep
import app.signuppassword.PasswordAccepted
import app.signuppassword.PasswordInvalid
import app.signuppassword.PasswordMismatch
import app.signuppassword.SignUpPasswordStep
import app.slotwatch.SlotWatcher
import app.store2.InvalidCredentialsResult
import app.store2.InvalidEmailResult
import app.store2.LoginCoroutine
import app.store2.LoginError
import ks.LoginStep
import app.store2.MissingPasswordResult
import app.store2.ValidCredentialsResult
import androidx.compose.foundation.interaction.FocusInteraction.Focus as FocusSignal
import androidx.compose.foundation.interaction.FocusInteraction.Unfocus as UnfocusSignal
import app.table.SlotTable
import analytics4.EventTracker
import app.validation.EmailValidator
import app.validation.InvalidEmail
import app.validation.PasswordPattern
import app.validation.ValidEmail
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

// One bound function reference class; switchId selects which target it stands for.
class ViewModelCallbacks(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int, val switchId: Int) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?, Any?) -> Any? {

        public override operator fun invoke(p1: Any?, p2: Any?): Any? {
            // The id is fixed at construction. Ids 2 and 3 share a branch, and any id not listed
            // falls through to the Ordering branch.
            when (switchId) {
                0 -> {
                    // p1 is treated as the previous focus state and p2 as the new one, since only
                    // p2's flag is acted on.
                    val p1 = p1 as FocusState
                    val p2 = p2 as FocusState
                    val container: BaseDeviceControl = this.receiver as BaseDeviceControl
                    // A detached node ignores the change entirely and the callback just returns
                    // Unit.
                    if (container.attached) {
                        val v: Boolean = p2.isFocused
                        // Only a real flip of the focused flag does anything. Two states with the
                        // same isFocused value cause no work at all.
                        if (v != p1.isFocused) {
                            val onFocusChanged: Function1<Boolean, Unit>? = container.onFocusChanged
                            if (onFocusChanged != null) {
                                onFocusChanged.invoke(v)
                            }
                            if (v) {
                                // Launched in the node's own scope, so bringing the node into view
                                // runs asynchronously and does not delay the rest of this handler.
                                container.coroutineScope().launch(block = AwaitStateCoroutine(container))
                                // The ref is handed to the observer callback, which may fill it
                                // during observe. Whatever it holds afterwards is read back as a
                                // FocusHold, and null leaves no hold acquired.
                                val bundleRef: Ref.ObjectRef<Any?> = Ref.ObjectRef()
                                DeviceStepper.observe(container, CaptureCallbacks(1, bundleRef, container))
                                val captured: FocusHold? = bundleRef.element as FocusHold?
                                if (captured != null) {
                                    captured.acquire()
                                }
                                // The hold is stored so the focus-loss branch can release it. This
                                // pairs each acquire with one release and clears the field
                                // afterwards.
                                container.focusHold = captured
                                val coordinates = container.coordinates
                                // Bounds are reported on focus gain only when coordinates exist
                                // and their owner node is still attached. Otherwise the observer
                                // is not told anything.
                                if (coordinates != null && coordinates.ownerNode().attached) {
                                    val context: BoundsObserver? = container.findBoundsObserver()
                                    if (context != null) {
                                        context.onBoundsChanged(container.coordinates)
                                    }
                                }
                            } else {
                                val backend: FocusHold? = container.focusHold
                                if (backend != null) {
                                    backend.release()
                                }
                                container.focusHold = null
                                // On focus loss the observer receives null, meaning the node no
                                // longer has bounds to report.
                                val context: BoundsObserver? = container.findBoundsObserver()
                                if (context != null) {
                                    context.onBoundsChanged(null)
                                }
                            }
                            // Runs after both the gain and the loss path, so every real focus flip
                            // invalidates the node.
                            DeviceStepper.invalidate(container)
                            val registrar = container.interactionSource
                            if (registrar != null) {
                                if (v) {
                                    // A leftover focus signal is closed with an Unfocus before the
                                    // new Focus is emitted. Collectors therefore never see two
                                    // open focus interactions from this node.
                                    val http: FocusSignal? = container.focusSignal
                                    if (http != null) {
                                        container.emitInteraction(registrar, UnfocusSignal(http))
                                        container.focusSignal = null
                                    }
                                    val analytics = FocusSignal()
                                    container.emitInteraction(registrar, analytics)
                                    // The new Focus is remembered so a later focus loss can emit
                                    // the matching Unfocus.
                                    container.focusSignal = analytics
                                } else {
                                    // Unfocus is emitted only when a Focus was recorded. With none
                                    // stored there is nothing to close and no interaction is sent.
                                    val managerRef: FocusSignal? = container.focusSignal
                                    if (managerRef != null) {
                                        container.emitInteraction(registrar, UnfocusSignal(managerRef))
                                        container.focusSignal = null
                                    }
                                }
                            }
                        }
                    }
                    return Unit
                }
                1 -> {
                    // p1 is compared with the saved volume, while p2 only appears in the log
                    // message.
                    val p1 = (p1 as Number).toInt()
                    val p2 = (p2 as Number).toInt()
                    val manager: InterruptionManager = this.receiver as InterruptionManager
                    // While the CONNECTIVITY reason is present, volume changes are ignored and the
                    // VOLUME reason is left untouched.
                    if (!manager.reasons.contains(VolumeState.CONNECTIVITY)) {
                        val lastVolume: Int? = manager.settings.volume
                        // True when no volume is saved or p1 differs from it. For example, with a
                        // saved 5, p1 = 5 removes the VOLUME reason, p1 = 7 adds it, and with
                        // nothing saved it is always added.
                        val v = lastVolume == null || p1 != lastVolume
                        val appLogger = manager.logger()
                        val msg = "onMediaVolumeChanged: $p1, $p2, $v"
                        LogWriter.log(appLogger.tag, 4, msg, null)
                        val v2 = VolumeState.VOLUME

                        if (v) {
                            manager.addReason(v2)
                        } else {
                            manager.removeReason(v2)
                        }
                    }
                    return Unit
                }
                2, 3 -> {
                    val p1 = p1 as Function1<*, *>
                    // p2 is the caller's Continuation, so this branch serves a suspending call.
                    // Whatever runTransaction returns is handed back unchanged.
                    val p2 = p2 as Continuation<*>
                    val workerImplFactory = this.receiver as androidx.room.Y_2
                    return TransactionHelper.runTransaction(workerImplFactory, p1, p2)
                }
                4 -> {
                    val p1 = p1 as SlotTable
                    val p2: Int = (p2 as Number).toInt()
                    val _this: SlotWatcher = this.receiver as SlotWatcher
                    // The cleared check runs first and short-circuits, so slotAt is only consulted
                    // for an index that is not cleared.
                    val flag: Boolean = !p1.isCleared(p2) && p1.slotAt(p2).isActive()
                    // The result is stored on the watcher as a side effect before it is also
                    // returned.
                    _this.active = flag
                    return flag
                }
                5 -> {
                    val p1 = p1 as String
                    val p2 = p2 as String
                    val loginStep: LoginStep = this.receiver as LoginStep
                    val analytics = loginStep.analytics
                    val properties = PropertyMaps.namespaced("io.mimi.sdk.authflow", emptyMap())
                    (analytics.tracker as EventTracker).track(LoginEvent(properties), null)
                    // Only the InvalidEmail result counts as invalid; any other validator result
                    // lets the email through.
                    val emailInvalid: Boolean = EmailValidator.validate(p1) == InvalidEmail.INSTANCE
                    // Blank means empty or whitespace only, so a password of three spaces counts
                    // as missing.
                    val mailTo: Boolean = p2.isBlank()
                    // The combined case is checked first. An invalid email with a blank password
                    // gives InvalidCredentialsResult, while a valid email with "" gives
                    // MissingPasswordResult.
                    val container = if (emailInvalid && mailTo) {
                        InvalidCredentialsResult.INSTANCE
                    } else if (mailTo) {
                        MissingPasswordResult.INSTANCE
                    } else if (emailInvalid) {
                        InvalidEmailResult.INSTANCE
                    } else {
                        ValidCredentialsResult.INSTANCE
                    }
                    if (container is ValidCredentialsResult) {
                        // hide the soft keyboard before starting the login
                        val view: View = loginStep.contentSection.view
                        val systemService = view.context.getSystemService("input_method") as InputMethodManager
                        systemService.hideSoftInputFromWindow(view.windowToken, 0)
                        // The login itself runs in a coroutine on the step with the entered email
                        // and password, and this handler returns at once.
                        loginStep.launch(block = LoginCoroutine(loginStep, p1, p2, null))
                    } else {
                        // On any failure no login is launched; the matching field errors are set
                        // and one LoginError is reported.
                        val errorReporter = loginStep.errorReporter
                        if (container is InvalidCredentialsResult) {
                            val value: LoginContentSection = loginStep.contentSection
                            val emailBinding = value.binding
                            // The same email error string is used here and in the email-only case,
                            // as the password string is shared with the missing-password case.
                            emailBinding.emailInputLayout.setError(value.view.context.getString(2132018788))
                            val value2: LoginContentSection = loginStep.contentSection
                            val passwordBinding = value2.binding
                            passwordBinding.passwordInputLayout.setError(value2.view.context.getString(2132018643))
                            errorReporter.reportLoginError(LoginError.BOTH_INVALID)
                        } else if (container is InvalidEmailResult) {
                            val value: LoginContentSection = loginStep.contentSection
                            val binding = value.binding
                            binding.emailInputLayout.setError(value.view.context.getString(2132018788))
                            errorReporter.reportLoginError(LoginError.EMAIL_INVALID)
                        } else if (container is MissingPasswordResult) {
                            val value: LoginContentSection = loginStep.contentSection
                            val binding = value.binding
                            binding.passwordInputLayout.setError(value.view.context.getString(2132018643))
                            errorReporter.reportLoginError(LoginError.PASSWORD_EMPTY)
                        }
                    }
                    return Unit
                }
                6 -> {
                    val p1 = p1 as String
                    val p2 = p2 as String
                    val signUpDetailsStep: SignUpDetailsStep = this.receiver as SignUpDetailsStep
                    // Only ValidEmail moves the flow on, and only InvalidEmail shows an error. Any
                    // other result does nothing.
                    val emailResult = EmailValidator.validate(p2)
                    if (emailResult is ValidEmail) {
                        val container = signUpDetailsStep.analytics
                        // Recorded as true for any non-empty name, including whitespace, since
                        // only the length is checked.
                        val providedName: Boolean = p1.length > 0
                        val properties = PropertyMaps.namespaced("io.mimi.sdk.authflow", MapFactory.mapOf(Pair("provided_name", providedName)))
                        (container.tracker as EventTracker).track(SignUpDetailsEvent(properties), null)
                        // The extras bundle is read from the flow state after navigate returns, so
                        // the values go into the state current at that point.
                        signUpDetailsStep.flow().navigate(Navigation.NEXT)
                        val b: BaseBundle = signUpDetailsStep.flow().state().extras
                        // Empty name or email values are not written, so earlier entries under
                        // these keys stay as they were.
                        if (p1.length > 0) {
                            b.putString("user_name", p1)
                        }
                        if (p2.length > 0) {
                            b.putString("user_email", p2)
                        }
                    } else if (emailResult is InvalidEmail) {
                        val value: SignUpDetailsContentSection = signUpDetailsStep.contentSection
                        val binding = value.binding
                        (binding.emailInputLayout as TextInputLayout).setError(value.view.context.getString(2132018788))
                        val interruptionHandler = SignUpError.INVALID_EMAIL
                        signUpDetailsStep.errorReporter.reportSignUpError(interruptionHandler)
                    }
                    return Unit
                }
                7 -> {
                    val p1 = p1 as String
                    val p2 = p2 as String
                    val signUpPasswordStep: SignUpPasswordStep = this.receiver as SignUpPasswordStep
                    // matches() requires the whole password to fit the pattern, not just a part of
                    // it.
                    val matches: Boolean = PasswordPattern.PATTERN.matcher(p1).matches()
                    // Validity is checked before equality, so a password that fails the pattern
                    // and also differs from the confirmation reports only INVALID_PASSWORD.
                    val result = if (p1.length == 0 || !matches) {
                        PasswordInvalid.INSTANCE
                    } else if (p1 != p2) {
                        PasswordMismatch.INSTANCE
                    } else {
                        PasswordAccepted.INSTANCE
                    }
                    val errorReporter = signUpPasswordStep.errorReporter
                    if (result is PasswordInvalid) {
                        val value: SignUpPasswordContentSection = signUpPasswordStep.contentSection
                        val binding = value.binding
                        (binding.passwordInputLayout as TextInputLayout).setError(value.view.context.getString(2132018778))
                        errorReporter.reportSignUpError(SignUpError.INVALID_PASSWORD)
                    } else if (result is PasswordMismatch) {
                        val value: SignUpPasswordContentSection = signUpPasswordStep.contentSection
                        val binding = value.binding
                        (binding.confirmPasswordInputLayout as TextInputLayout).setError(value.view.context.getString(2132018789))
                        errorReporter.reportSignUpError(SignUpError.PASSWORD_MISMATCH)
                    } else if (result is PasswordAccepted) {
                        val analytics = signUpPasswordStep.analytics
                        val properties = PropertyMaps.namespaced("io.mimi.sdk.authflow", emptyMap())
                        (analytics.tracker as EventTracker).track(SignUpPasswordEvent(properties), null)
                        // The bundle is taken from the state before navigating. It is then
                        // assigned to the state reached after navigate, carrying the stored
                        // password and any earlier extras forward.
                        val s: Bundle = signUpPasswordStep.flow().state().extras
                        if (p1.length > 0) {
                            s.putString("pass", p1)
                        }
                        signUpPasswordStep.flow().navigate(Navigation.NEXT)
                        val state = signUpPasswordStep.flow().state()
                        state.extras = s
                    }
                    return Unit
                }
                8 -> {
                    val p1 = p1 as Element
                    val p2 = p2 as Element
                    // The receiver is not used here; the comparison always uses the default
                    // ordering. For example, two equal elements give true both ways round and so
                    // return false.
                    val ordering: Ordering = Orderings.DEFAULT
                    // strictly before: p1 is at most p2 but not the other way round
                    return ordering.lessOrEqual(p1, p2) && !ordering.lessOrEqual(p2, p1)
                }
                else -> {
                    val p1 = p1 as Element
                    val p2 = p2 as Element
                    // Any id without its own branch lands here and delegates the comparison to the
                    // receiver's evaluate.
                    val jediOrder: Ordering = this.receiver as Ordering
                    return jediOrder.evaluate(p1, p2)
                }
            }
        }

}
