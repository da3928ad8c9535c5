/*
 * A single zero-argument function object whose body is chosen by kind, with fieldValue and v as
 * its two captured values, cast differently in each case. Most kinds (0, 3–6, 9–19, 23, 24 and the
 * else branch) resolve a ViewModelProvider.Factory. In those, v is a lazy ViewModelStoreOwner: if
 * that owner provides a default factory it is returned, and otherwise the fragment held in
 * fieldValue supplies its own. The remaining kinds run a UI or view-model action and return Unit.
 * Callers must pair each kind with values of the matching types, because every case casts them
 * without checking and a mismatch throws ClassCastException.
 */
package app.introduction

import android.text.Editable
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import app.binding.ViewBinding2
import app.audio.shortcuts.BroadcastFragment
import app.content.ContentFragment
import app.bridanix.BridaNixFragment2
import app.items.DeletableItem
import app.items.OnItemDeleteListener
import app.login.LoginBinding
import profile.onboarding.OnboardingFragment
import app.paywall.PeldeVexDialogFragment
import app.ptt.PttHolder
import app.ptt.ResultsViewModel
import profile.results.TestResultsFragment
import app.ruler.RulerScroll
import app.settings.ui.ActionLambda
import app.shortcuts.ShortcutsDialogFragment
import app.state.MutableValue
import app.store4.PaywallDetailFragment2
import app.touchcontrols.ui.EventDispatcher
import app.ui.sheet.ComposeSheetFragment
import com.rentenia.earbuds.presentation.fota.startinginfo.BridaLioFragment
import com.rentenia.earbuds.presentation.genericAlert.AlertDialogFragment
import com.rentenia.earbuds.presentation.noInternet.NoInternetFragment
import com.rentenia.earbuds.presentation.onboarding.privacy.PrivacyFragment
import com.rentenia.earbuds.presentation.panelControl.PanelControlFragment
import com.rentenia.earbuds.presentation.scanning.bluetoothOff.BluetoothOffFragment
import com.rentenia.earbuds.presentation.scanning.noDevices.NoHeadphonesFragment
import com.rentenia.sdk.store.ui.paywall.PaywallDetailFragment
import com.rentenia.sdk.store.ui.store.StoreFragment
import io.mimi.sdk.core.model.tests.MimiTestConfiguration
import io.mimi.sdk.profile.databinding.ForgetDeviceDialog
import io.mimi.sdk.profile.results.ptt.PTTResultsView
import io.mimi.sdk.testflow.activity.EmitTestConfigurationTask
import io.mimi.sdk.testflow.activity.TestFlowActivity
import io.mimi.sdk.testflow.activity.TestType
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

// Lambda shared by several screens; [kind] selects which body runs.
class ViewModelFactoryLambda(
    @JvmField val kind: Int,
    @JvmField val fieldValue: Any?,
    @JvmField val v: Any?,
) : Lambda<Any>(0), () -> Any {
    /**
     * Dispatches on kind on every call, and this object stores no result. Each call of a factory
     * case reads the lazy owner and its default factory again. The return type Any lets factory
     * cases return a ViewModelProvider.Factory while action cases return Unit.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // Reading value forces the lazy owner to be created if it has not been yet. The
                // safe cast yields null when the owner does not implement
                // HasDefaultViewModelProviderFactory, and then the fallback below is used.
                val value: HasDefaultViewModelProviderFactory? = (v as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory
                val invoke: ViewModelProvider.Factory? = value?.defaultViewModelProviderFactory
                if (invoke != null) {
                    return invoke
                } else {
                    // Fallback: the IntroductionFragment in fieldValue supplies its own default
                    // factory, so a factory is returned even when the owner offers none.
                    val defaultViewModelProviderFactory = ((fieldValue as IntroductionFragment).defaultViewModelProviderFactory)
                    return defaultViewModelProviderFactory
                }
            }
            1 -> {
                // fieldValue is the activity whose viewModel receives the configuration, and v is
                // a shared Ref holding the selected configuration.
                val viewModel = (fieldValue as TestFlowActivity).viewModel
                val selectedTestConfig = (v as Ref.ObjectRef<MimiTestConfiguration?>).element
                // A null element means no configuration was ever stored. The call then throws
                // UninitializedPropertyAccessException naming selectedTestConfig, so this kind
                // must run only after the Ref has been set.
                if (selectedTestConfig == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedTestConfig")
                }
                val configuration = selectedTestConfig as MimiTestConfiguration
                // The emit runs as a coroutine in the view model's viewModelScope, so invoke
                // returns Unit at once without waiting for it. The work is cancelled if the view
                // model is cleared first.
                viewModel.viewModelScope.launch(block = EmitTestConfigurationTask(viewModel, configuration, null))
                return Unit
            }
            // Passes the TestType in v to the single-argument callback held in fieldValue.
            2 -> {
                (fieldValue as Function1<TestType, Unit>).invoke((v as TestType))
                return Unit
            }
            3 -> {
                // Same lookup as kind 0, done with an explicit null check, with BridaLioFragment
                // as the fallback owner.
                var value2: HasDefaultViewModelProviderFactory? = (v as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory
                var invoke2: ViewModelProvider.Factory? = null
                if (value2 !== null) {
                    invoke2 = value2.defaultViewModelProviderFactory
                }
                if (invoke2 != null) {
                    return invoke2
                } else {
                    val defaultViewModelProviderFactory2 = ((fieldValue as BridaLioFragment).defaultViewModelProviderFactory)
                    return defaultViewModelProviderFactory2
                }
            }
            // Factory lookup as in kind 0, falling back to OnboardingFragment.
            4 -> {
                val value3: HasDefaultViewModelProviderFactory? = (v as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory
                val invoke3: ViewModelProvider.Factory? = value3?.defaultViewModelProviderFactory
                if (invoke3 != null) {
                    return invoke3
                } else {
                    val defaultViewModelProviderFactory3 = ((fieldValue as OnboardingFragment).defaultViewModelProviderFactory)
                    return defaultViewModelProviderFactory3
                }
            }
            // Factory lookup as in kind 0, falling back to AlertDialogFragment.
            5 -> {
                val promoter: HasDefaultViewModelProviderFactory? = (v as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory
                val invoke4: ViewModelProvider.Factory? = promoter?.defaultViewModelProviderFactory
                if (invoke4 != null) {
                    return invoke4
                } else {
                    val defaultViewModelProviderFactory4 = ((fieldValue as AlertDialogFragment).defaultViewModelProviderFactory)
                    return defaultViewModelProviderFactory4
                }
            }
            // Factory lookup as in kind 0, falling back to ComposeSheetFragment.
            6 -> {
                val value4: HasDefaultViewModelProviderFactory? = (v as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory
                val invoke5: ViewModelProvider.Factory? = value4?.defaultViewModelProviderFactory
                if (invoke5 != null) {
                    return invoke5
                } else {
                    val defaultViewModelProviderFactory5 = ((fieldValue as ComposeSheetFragment).defaultViewModelProviderFactory)
                    return defaultViewModelProviderFactory5
                }
            }
            // Empties the login text field before running the action, so the action sees an empty
            // field.
            7 -> {
                (fieldValue as LoginBinding).textField.setText((""))
                (v as ActionLambda).invoke()
                return Unit
            }
            8 -> {
                // Focus is cleared before the text is read and dispatched. If text is null,
                // toString on the nullable value yields the string "null", and that is what the
                // dispatcher receives.
                val editText = (fieldValue as ViewBinding2).editText as AppCompatEditText
                editText.clearFocus()
                val text: Editable? = editText.text
                val string: String = text.toString()
                (v as EventDispatcher).invoke((string))
                return Unit
            }
            9 -> {
                // Factory lookup as in kind 0, falling back to ContentFragment.
                val value5: HasDefaultViewModelProviderFactory? = (v as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory
                val invoke6: ViewModelProvider.Factory? = value5?.defaultViewModelProviderFactory
                if (invoke6 != null) {
                    return invoke6
                } else {
                    val defaultViewModelProviderFactory6 = ((fieldValue as ContentFragment).defaultViewModelProviderFactory)
                    return defaultViewModelProviderFactory6
                }
            }
            10 -> {
                // Factory lookup as in kind 0, falling back to NoInternetFragment.
                val value6: HasDefaultViewModelProviderFactory? = (v as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory
                val invoke7: ViewModelProvider.Factory? = value6?.defaultViewModelProviderFactory
                if (invoke7 != null) {
                    return invoke7
                } else {
                    val defaultViewModelProviderFactory7 = ((fieldValue as NoInternetFragment).defaultViewModelProviderFactory)
                    return defaultViewModelProviderFactory7
                }
            }
            11 -> {
                // Factory lookup as in kind 0, falling back to PrivacyFragment.
                val value7: HasDefaultViewModelProviderFactory? = (v as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory
                val invoke8: ViewModelProvider.Factory? = value7?.defaultViewModelProviderFactory
                if (invoke8 != null) {
                    return invoke8
                } else {
                    val defaultViewModelProviderFactory8 = ((fieldValue as PrivacyFragment).defaultViewModelProviderFactory)
                    return defaultViewModelProviderFactory8
                }
            }
            12 -> {
                // Factory lookup as in kind 0, falling back to PaywallDetailFragment.
                val value8: HasDefaultViewModelProviderFactory? = (v as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory
                val invoke9: ViewModelProvider.Factory? = value8?.defaultViewModelProviderFactory
                if (invoke9 != null) {
                    return invoke9
                } else {
                    val defaultViewModelProviderFactory9 = ((fieldValue as PaywallDetailFragment).defaultViewModelProviderFactory)
                    return defaultViewModelProviderFactory9
                }
            }
            13 -> {
                // Factory lookup as in kind 0, falling back to PeldeVexDialogFragment.
                val value9: HasDefaultViewModelProviderFactory? = (v as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory
                val invoke10: ViewModelProvider.Factory? = value9?.defaultViewModelProviderFactory
                if (invoke10 != null) {
                    return invoke10
                } else {
                    val defaultViewModelProviderFactory10 = ((fieldValue as PeldeVexDialogFragment).defaultViewModelProviderFactory)
                    return defaultViewModelProviderFactory10
                }
            }
            14 -> {
                // Factory lookup as in kind 0, falling back to PanelControlFragment.
                val value10: HasDefaultViewModelProviderFactory? = (v as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory
                val invoke11: ViewModelProvider.Factory? = value10?.defaultViewModelProviderFactory
                if (invoke11 != null) {
                    return invoke11
                } else {
                    val defaultViewModelProviderFactory11 = ((fieldValue as PanelControlFragment).defaultViewModelProviderFactory)
                    return defaultViewModelProviderFactory11
                }
            }
            15 -> {
                // Factory lookup as in kind 0, falling back to PaywallDetailFragment2, a different
                // class from the one used by kind 12.
                val value11: HasDefaultViewModelProviderFactory? = (v as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory
                val invoke12: ViewModelProvider.Factory? = value11?.defaultViewModelProviderFactory
                if (invoke12 != null) {
                    return invoke12
                } else {
                    val defaultViewModelProviderFactory12 = ((fieldValue as PaywallDetailFragment2).defaultViewModelProviderFactory)
                    return defaultViewModelProviderFactory12
                }
            }
            16 -> {
                // Factory lookup as in kind 0, falling back to TestResultsFragment.
                val value12: HasDefaultViewModelProviderFactory? = (v as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory
                val invoke13: ViewModelProvider.Factory? = value12?.defaultViewModelProviderFactory
                if (invoke13 != null) {
                    return invoke13
                } else {
                    val defaultViewModelProviderFactory13 = ((fieldValue as TestResultsFragment).defaultViewModelProviderFactory)
                    return defaultViewModelProviderFactory13
                }
            }
            17 -> {
                // Factory lookup as in kind 0, falling back to ShortcutsDialogFragment.
                val value13: HasDefaultViewModelProviderFactory? = (v as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory
                val invoke14: ViewModelProvider.Factory? = value13?.defaultViewModelProviderFactory
                if (invoke14 != null) {
                    return invoke14
                } else {
                    val defaultViewModelProviderFactory14 = ((fieldValue as ShortcutsDialogFragment).defaultViewModelProviderFactory)
                    return defaultViewModelProviderFactory14
                }
            }
            18 -> {
                // Factory lookup as in kind 0, falling back to StoreFragment.
                val value14: HasDefaultViewModelProviderFactory? = (v as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory
                val invoke15: ViewModelProvider.Factory? = value14?.defaultViewModelProviderFactory
                if (invoke15 != null) {
                    return invoke15
                } else {
                    val defaultViewModelProviderFactory15 = ((fieldValue as StoreFragment).defaultViewModelProviderFactory)
                    return defaultViewModelProviderFactory15
                }
            }
            19 -> {
                // Factory lookup as in kind 0, falling back to BroadcastFragment.
                val value15: HasDefaultViewModelProviderFactory? = (v as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory
                val invoke16: ViewModelProvider.Factory? = value15?.defaultViewModelProviderFactory
                if (invoke16 != null) {
                    return invoke16
                } else {
                    val defaultViewModelProviderFactory16 = ((fieldValue as BroadcastFragment).defaultViewModelProviderFactory)
                    return defaultViewModelProviderFactory16
                }
            }
            // Hands the DeletableItem in v to the delete callback of the listener in fieldValue.
            20 -> {
                (fieldValue as OnItemDeleteListener).onItemDelete.invoke((v as DeletableItem))
                return Unit
            }
            21 -> {
                // Runs the RulerScroll in v and stores its result in the shared Ref from
                // fieldValue. Whoever holds that Ref reads the new element once this call returns.
                val node = (v as RulerScroll).invoke()
                (fieldValue as Ref.ObjectRef<Any?>).element = node
                return Unit
            }
            22 -> {
                // The toggle's checked state drives two things: the toggle's own enabled flag and
                // the flag carried by the PttHolder. For example, an unchecked toggle becomes
                // disabled and the holder gets false.
                val isChecked: Boolean = (fieldValue as ForgetDeviceDialog).toggle.isChecked
                (fieldValue.toggle).setEnabled((isChecked))
                // The results view model comes from the PTTResultsView in v. The holder built from
                // it and the checked flag is passed to that view model's launcher.
                val processingViewModelOf: ResultsViewModel = PTTResultsView.processingViewModelOf((v as PTTResultsView))
                val holder = PttHolder(processingViewModelOf, (isChecked), null)
                processingViewModelOf.launcher.launch((holder))
                return Unit
            }
            23 -> {
                // Factory lookup as in kind 0, falling back to BridaNixFragment2.
                val value16: HasDefaultViewModelProviderFactory? = (v as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory
                val invoke17: ViewModelProvider.Factory? = value16?.defaultViewModelProviderFactory
                if (invoke17 != null) {
                    return invoke17
                } else {
                    val defaultViewModelProviderFactory17 = ((fieldValue as BridaNixFragment2).defaultViewModelProviderFactory)
                    return defaultViewModelProviderFactory17
                }
            }
            24 -> {
                // Factory lookup as in kind 0, falling back to BluetoothOffFragment.
                val value17: HasDefaultViewModelProviderFactory? = (v as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory
                val invoke18: ViewModelProvider.Factory? = value17?.defaultViewModelProviderFactory
                if (invoke18 != null) {
                    return invoke18
                } else {
                    val defaultViewModelProviderFactory18 = ((fieldValue as BluetoothOffFragment).defaultViewModelProviderFactory)
                    return defaultViewModelProviderFactory18
                }
            }
            25 -> {
                val state = v as MutableValue<Boolean>
                // Flips the stored Boolean, so false becomes true. The cast throws if the state
                // holds null.
                val toggled: Boolean = (state.value as Boolean).not()
                state.value = toggled
                // fieldValue is the only captured value allowed to be null in this case. When it
                // is present, the callback receives the value just stored, which is true in the
                // example above.
                val function1: Function1<Boolean, Unit>? = fieldValue as Function1<Boolean, Unit>?
                if (function1 != null) {
                    function1.invoke((state.value))
                }
                return Unit
            }
            else -> {
                // Any kind not matched above, including negative values and values over 25, takes
                // this factory lookup with NoHeadphonesFragment as the fallback. An unexpected
                // kind is therefore not rejected; it instead casts v and fieldValue as this branch
                // expects.
                var value18: HasDefaultViewModelProviderFactory? = (v as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory
                var invoke19: ViewModelProvider.Factory? = null
                if (value18 !== null) {
                    invoke19 = value18.defaultViewModelProviderFactory
                }
                if (invoke19 != null) {
                    return invoke19
                } else {
                    val defaultViewModelProviderFactory19 = ((fieldValue as NoHeadphonesFragment).defaultViewModelProviderFactory)
                    return defaultViewModelProviderFactory19
                }
            }
        }
    }
}
