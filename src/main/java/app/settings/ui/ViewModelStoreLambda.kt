/*
 * Wraps one of many targets behind a single zero-argument function, and kind picks what happens
 * when it is invoked. Most kinds cast target to a provider, invoke it and cast the result to
 * ViewModelStoreOwner. A few return the target itself or a navigation back stack entry. The rest
 * run a side effect such as closing or navigating away, and return Unit. Target and kind must be
 * passed in matching pairs, because each branch casts target and a mismatch throws
 * ClassCastException.
 */
package app.settings.ui

import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import app.introduction.ActivityOwnerAccessor
import app.cards.CardOwnerProvider
import app.cards.CardProvider
import app.profile.cards.CreateHearingIdCardLambda
import app.profile.cards.EstimateHearingStartLambda
import app.profile.cards.LoginCardLambda
import app.profile.cards.LoginSignupCardLambda
import app.profile.cards.LogoutCardSupplier
import app.profile.cards.RefreshHearingIdCardFragmentLambda
import app.profile.cards.ResultIssuesCardFragmentLambda
import app.profile.cards.SignUpCardFragmentLambda
import app.profile.cards.SoundCardOwnerProvider
import app.profile.cards.YourAccountOwnerProvider
import app.headphones.HeadphoneCheckFlow
import app.crusher4.BottomSheetFragment
import app.fota4.FotaArgsProvider
import app.listeners.MgrListenerAdapter
import app.navigation.Route
import analytics4.ConnectDeviceScanFragment
import app.auth4.LazyProvider
import app.sheets.CommandSheet
import app.sheets.SettingsSheet
import app.panel.control.StateProvider
import com.rentenia.earbuds.presentation.factoryReset.FactoryResetDialogFragment
import io.mimi.sdk.profile.cards.PttTestResultsCardFragment
import io.mimi.sdk.profile.cards.YourPersonalizationCardFragment

/**
 * Shared producer lambda; [kind] selects which action runs on [target].
 */
class ViewModelStoreLambda(
    val target: Any,
    val kind: Int) : Function0<Any?> {

    /**
     * Kinds 8, 16, 19 and 25 take another ViewModelStoreLambda as target, so an owner can be
     * produced through a chain of these wrappers.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> (target as LazyProvider).invoke() as ViewModelStoreOwner
            1 -> (target as CardProvider).invoke() as ViewModelStoreOwner
            2 -> (target as CreateHearingIdCardLambda).invoke() as ViewModelStoreOwner
            3 -> (target as EstimateHearingStartLambda).invoke() as ViewModelStoreOwner
            4 -> (target as LoginCardLambda).invoke() as ViewModelStoreOwner
            5 -> (target as LoginSignupCardLambda).invoke() as ViewModelStoreOwner
            6 -> (target as LogoutCardSupplier).invoke() as ViewModelStoreOwner
            // Kinds 7, 15, 18 and 24 return the target itself, so that object serves as the owner.
            7 -> target as PttTestResultsCardFragment
            8 -> (target as ViewModelStoreLambda).invoke() as ViewModelStoreOwner
            9 -> (target as RefreshHearingIdCardFragmentLambda).invoke() as ViewModelStoreOwner
            10 -> (target as ResultIssuesCardFragmentLambda).invoke() as ViewModelStoreOwner
            11 -> (target as SignUpCardFragmentLambda).invoke() as ViewModelStoreOwner
            12 -> (target as SoundCardOwnerProvider).invoke() as ViewModelStoreOwner
            13 -> (target as YourAccountOwnerProvider).invoke() as ViewModelStoreOwner
            14 -> (target as CardOwnerProvider).invoke() as ViewModelStoreOwner
            15 -> target as YourPersonalizationCardFragment
            16 -> (target as ViewModelStoreLambda).invoke() as ViewModelStoreOwner
            // Returns the back stack entry for this destination id from the fragment's navigation
            // controller, so view models are scoped to that navigation entry; getBackStackEntry
            // throws if the destination is not on the back stack.
            17 -> (target as FactoryResetDialogFragment).findNavController().getBackStackEntry(2131363066)
            18 -> target as BottomSheetFragment
            19 -> (target as ViewModelStoreLambda).invoke() as ViewModelStoreOwner
            20 -> (target as StateProvider).invoke() as ViewModelStoreOwner
            21 -> (target as StateProvider).invoke() as ViewModelStoreOwner
            22 -> {
                // Navigates to the exit route before telling the listener that the flow is closed.
                val flow = target as HeadphoneCheckFlow
                flow.router().navigate(Route.EXIT)
                flow.listener.onClose()
                Unit
            }
            23 -> (target as FotaArgsProvider).invoke() as ViewModelStoreOwner
            24 -> target as ConnectDeviceScanFragment
            25 -> (target as ViewModelStoreLambda).invoke() as ViewModelStoreOwner
            26 -> (target as ActivityOwnerAccessor).invoke() as ViewModelStoreOwner
            27 -> {
                (target as CommandSheet).dismiss()
                Unit
            }
            // Kinds 22, 27, 28 and the else branch run only side effects and return Unit; the else
            // branch catches every kind outside 0 to 28 and expects a SettingsSheet.
            28 -> {
                (target as MgrListenerAdapter).invoke()
                Unit
            }
            else -> {
                (target as SettingsSheet).router().navigate(Route.EXIT)
                Unit
            }
        }
    }

}
