/*
 * Turns a stored target and an integer operation code into one zero-argument function: invoke
 * casts the target to the type that code expects, then either runs a side effect and returns Unit
 * or returns a value such as a ViewModelStoreOwner, a fragment, a Bundle, a Lottie image adapter
 * or a Boolean. Several codes hand off to another DelegatingLambda, so the final result depends on
 * that instance's own code. A target of the wrong class fails with ClassCastException only when
 * invoke runs, not at construction.
 */
package iu

import app.events.EventMapBuilder
import It.TestTypeEvent
import maps.MapUtils
import app.flow.steps.HeaderFooterStep
import androidx.lifecycle.ViewModelStoreOwner as B0_2
import com.airbnb.lottie.LottieAnimationView
import com.rentenia.earbuds.presentation.genericAlert.AlertDialogFragment
import com.rentenia.earbuds.presentation.home.dialogs.RenteniaDefaultDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.mimi.sdk.authflow.step.password.result.ForgotPasswordResultContentSection
import io.mimi.sdk.testflow.activity.TestType
import io.mimi.sdk.testflow.steps.testcompleted.CompletedContentSection
import bridalio.FragmentArgumentSource
import java.security.cert.X509Certificate
import profile.onboarding.OwnerProviderLambda
import app.ui.sheet.ComposeSheetFragment
import kotlin.jvm.internal.Lambda
import bridanix.BridaNixFragment2
import ns.Router
import noInternet.ui.FragmentNavSupplier
import app.onboarding.privacy.ActivityStoreProvider
import flow2.FlowCommand
import app.paywall.detail.PaywallDetailProvider
import qu.ContentFragment
import app.crosssell6.FragmentGetter
import app.paywall.PeldeVexDialogFragment
import app.ui7.AnimationState
import app.ui7.LottieImageAdapter
import app.panelcontrol.PanelControlLambda
import app.store4.PaywallDetailFragment2
import profile.results.ResultsViewModelSupplier

/**
 * A general-purpose lambda wrapper that delegates its execution to an arbitrary object and a numeric operation ID.
 *
 * @property target The object to which the function call should be delegated.
 * @property operation A numeric identifier representing which operation to perform on the target.
 */
internal class DelegatingLambda(
    val target: Any,
    val operation: Int
) : Lambda<Any?>(0), () -> Any? {
    /**
     * Returns Any?, so each caller must know which type its operation code yields and cast the
     * result to match.
     */
    override fun invoke(): Any? = when (operation) {
        // Repeats the CTA action of TestTypeSetupStep.bindSections: onReady runs first, then the
        // type is read at call time so the tracked event names the current test type.
        0 -> (target as TestTypeSetupStep).let { step ->
            step.onReady.invoke()
            val type = step.typeProvider.invoke() as TestType
            val properties = EventMapBuilder.withTestType(
                MapUtils.singleEntry("io.mimi.sdk.testflow", emptyMap()),
                type
            )
            step.resultNavigator.analytics.track(TestTypeEvent(properties), null)
            Unit
        }
        // Provider codes cast the provider's result to ViewModelStoreOwner, so a provider that
        // returns anything else fails here.
        1 -> (target as FragmentArgumentSource).invoke() as B0_2
        2 -> (target as OwnerProviderLambda).invoke() as B0_2
        3 -> (target as CompletedContentSection).binding
            .let { LottieImageAdapter(it.animationView as LottieAnimationView, 2131951650) }
        4 -> target as AlertDialogFragment
        // Codes 5, 7, 11, 23 and 27 chain to another DelegatingLambda and require its result to be
        // a ViewModelStoreOwner.
        5 -> (target as DelegatingLambda).invoke() as B0_2
        6 -> target as ComposeSheetFragment
        7 -> (target as DelegatingLambda).invoke() as B0_2
        // Throws IllegalStateException instead of returning null when the fragment has no
        // arguments.
        8 -> (target as RenteniaDefaultDialogFragment).let { fragment ->
            fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        }
        9 -> (target as mx.k).e!!.a().map { it as X509Certificate }
        10 -> target as BridaNixFragment2
        11 -> (target as DelegatingLambda).invoke() as B0_2
        12 -> (target as ForgotPasswordResultContentSection).resultBinding
            .let { LottieImageAdapter(it.animationView as LottieAnimationView) }
        13 -> {
            (target as Router).bus().post(FlowCommand.START)
            Unit
        }
        14 -> (target as FragmentNavSupplier).invoke() as B0_2
        15 -> (target as ActivityStoreProvider).invoke() as B0_2
        16 -> (target as HeaderFooterStep).let { step ->
            step.data.footerButtonOnTap?.invoke()?.let { step.navigator().navigate(it) }
            Unit
        }
        17 -> (target as PaywallDetailProvider).invoke() as B0_2
        // requireArguments throws when there is no Bundle, and Bundle.getBoolean yields false for
        // a missing key.
        18 -> (target as ContentFragment).requireArguments().getBoolean("STEP_OF_ACTIVITY")
        19 -> (target as r1.v_2)
            .let { layout -> r1.v_2.h(layout)?.takeIf { it.g() } != null && layout.popupContentSize != null }
        20 -> (target as FragmentGetter).invoke() as B0_2
        21 -> (target as FragmentGetter).invoke() as B0_2
        22 -> target as PeldeVexDialogFragment
        23 -> (target as DelegatingLambda).invoke() as B0_2
        24 -> (target as AnimationState) == AnimationState.RUNNING
        25 -> (target as PanelControlLambda).invoke() as B0_2
        26 -> (target as PaywallDetailFragment2)
        27 -> (target as DelegatingLambda).invoke() as B0_2
        28 -> (target as ResultsViewModelSupplier).invoke() as B0_2
        else -> {
            (target as BottomSheetBehavior<*>).J(BottomSheetBehavior.STATE_EXPANDED)
            Unit
        }
    }
}
