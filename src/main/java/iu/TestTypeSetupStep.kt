package iu

import app.tracking.ProfileEventTracker
import app.dispatch3.TestFlowConfigs as AppUtils
import It.NavigateForwardEvent
import It.TestTypeEvent
import app.events.EventMapBuilder
import maps.MapUtils
import app.flow.steps.HeaderFooterStep
import app.flow.steps.BaseSimpleStepData as SimpleStepData
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import iu.TestTypeReadyAction as ViewModelFactoryLambda
import io.mimi.sdk.testflow.activity.TestType
import io.mimi.sdk.testflow.steps.setup.testtype.TestTypeDetailContentSection
import flow2.StepData
import flow2.StepState
import qu.ContentSectionView
import app.ui7.setOnClickDefault

/**
 * Step that presents a detail screen for the current hearing test type.
 *
 * ### Behavior
 * - Resolves the test metadata of the type given by [typeProvider]:
 *   title, subtitle, body and the ids of the views that belong to it.
 * - On CTA tap, runs [onReady] and records a test type event through [resultNavigator].
 * - Hides the views that belong to the other [TestType]s.
 *
 * ### Wiring
 * - Has no header or footer section; [TestTypeDetailContentSection] is the content section.
 * - Content is bound in [bindSections]; [navigateForward] records a navigation event through [navigator].
 */
internal class TestTypeSetupStep(
    ctx: Context,
    val typeProvider: () -> Any?,
    val onReady: ViewModelFactoryLambda
) : HeaderFooterStep(
    SimpleStepData(
        StepData(
            StepState(
                title = ctx.getString(2132018490),
                isEnabled = true
            )
        ),
        ""
    )
) {
    /**
     * The step's content is a TestTypeDetailContentSection; bindSections casts to it.
     */
    override val sectionClass = TestTypeDetailContentSection::class

    val navigator = ProfileEventTracker(10)
    /**
     * navigator records forward navigation; resultNavigator is read by the CTA's lambda (the
     * merged DelegatingLambda's operation 0) when the CTA is tapped.
     */
    val resultNavigator = ProfileEventTracker(12)

    /**
     * With no footer, the in-layout button drives completion.
     */
    override val footer = null

    override val subtitleHeader = null

    override fun bindSections(
        act: Activity,
        header: ContentSectionView?,
        content: ContentSectionView?,
        footer: ContentSectionView?
    ) {
        // The superclass binds first, before the content is filled in.
        super.bindSections(act, header, content, footer)
        val section = (content as TestTypeDetailContentSection)
        // Operation 0 runs onReady and then dispatches the test type event for this step.
        val complete = {
            onReady.invoke()
            // The type is read at tap time, so the event reports the current type.
            val tappedType = typeProvider.invoke() as TestType
            val properties = EventMapBuilder.withTestType(
                MapUtils.singleEntry("io.mimi.sdk.testflow", emptyMap()),
                tappedType
            )
            resultNavigator.analytics.track(TestTypeEvent(properties), null)
        }
        val type = typeProvider.invoke() as TestType
        val config = AppUtils.testFlowConfig(type)

        // Every view of the step layout is required; the first missing one fails the binding
        val root = section.getFirstChild()
        // A null lookup fails with the missing view's resource name.
        fun requireView(id: Int): View = androidx.viewbinding.ViewBindings.findChildViewById<View>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val btnGetStarted = requireView(2131361893) as Button
        val tvDescription = requireView(2131362299) as TextView
        // These results are unused, but each lookup still requires the view to exist; a wrong type
        // throws ClassCastException.
        requireView(2131363021) as TextView
        requireView(2131363022) as TextView
        requireView(2131363023) as ImageView
        requireView(2131363025) as ImageView
        requireView(2131363026) as Guideline
        requireView(2131363027) as ImageView
        requireView(2131363028) as ImageView
        requireView(2131363029) as ImageView
        requireView(2131363197) as TextView
        requireView(2131363198) as TextView
        requireView(2131363199) as ImageView
        requireView(2131363200) as ImageView
        requireView(2131363206) as Guideline
        requireView(2131363209) as ImageView
        val tvSubtitle = requireView(2131363361) as TextView
        val tvTitle = requireView(2131363420) as TextView
        // Fails unless the root is a ConstraintLayout.
        root as ConstraintLayout

        tvTitle.setText(config.title)
        tvSubtitle.setText(config.subtitle)
        tvDescription.setText(config.body)
        btnGetStarted.setOnClickDefault { complete() }
        // Views listed for every other type are hidden; each such id must exist under
        // section.view. Nothing here makes a view visible again.
        TestType.values().filter { it != type }
            .flatMap { AppUtils.testFlowConfig(it).hiddenViewIds.asIterable() }
            .forEach { viewIdToHide -> section.view.findViewById<View>(viewIdToHide)!!.isVisible = false }
    }

    override fun navigateForward() {
        // Forward navigation only records an event through navigator.
        val event = NavigateForwardEvent(MapUtils.singleEntry("io.mimi.sdk.testflow", emptyMap()))
        navigator.analytics.track(event, null)
    }
}
