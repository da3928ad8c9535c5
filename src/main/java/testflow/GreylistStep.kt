/*
 * A flow step with header, content and footer, built from activity strings. bindSections stores
 * the sections, checks that two views exist in the content's first child and wires two
 * ShowDialogAction callbacks: the content button uses code 0 to open the dialog, and the footer
 * uses code 1 to move the flow on. bindFragment keeps the host that the dialog action later reads.
 * onEntered reports a screen view.
 */
package testflow

import analytics.EventMapBuilder
import analytics.ScreenViewedEvent
import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.flow.steps.HeaderFooterStep
import app.flow.steps.SimpleStepData
import flow2.SimpleStepData as StepHeader
import flow2.StepState
import io.mimi.sdk.testflow.activity.TestFlowActivity
import io.mimi.sdk.testflow.steps.setup.absvol.greylist.SetUpPhoneGreylistedAbsVolContentSection
import io.mimi.sdk.ux.flow.view.FooterSection
import java.lang.ref.WeakReference
import kotlin.reflect.KClass
import testflow.events.TestModeEvents as TestResultEvents
import testflow.events.TestModeEvents as TestTypeReporter
import sections.ContentSectionView
import sections.FragmentHost
import app.analytics.AnalyticsRunner
import util.MapUtils

/**
 * launcher and navigator have the same type. onEntered reports through launcher, and the dialog
 * action reports through navigator.
 */
internal class GreylistStep(
    activity: TestFlowActivity,
    private val launcher: TestResultEvents,
    val navigator: TestTypeReporter,
) : HeaderFooterStep(
    SimpleStepData(
        StepHeader(
            StepState(activity.getString(2132018490), true),
            activity.getString(2132018399),
            activity.getString(2132018529)
        ),
        activity.getString(2132018400)
    )
) {

    /**
     * Reading this before bindFragment throws UninitializedPropertyAccessException. The weak
     * reference can return null once the host is collected.
     */
    lateinit var fragment: WeakReference<FragmentHost?>
    lateinit var contentSection: SetUpPhoneGreylistedAbsVolContentSection
    lateinit var footerSection: FooterSection

    override fun stepType(): KClass<SetUpPhoneGreylistedAbsVolContentSection> =
        SetUpPhoneGreylistedAbsVolContentSection::class

    override fun bindSections(
        activity: Activity,
        header: ContentSectionView?,
        content: ContentSectionView?,
        footer: ContentSectionView?,
    ) {
        super.bindSections(activity, header, content, footer)
        // These casts throw if the flow passes other section types or null.
        contentSection = content as SetUpPhoneGreylistedAbsVolContentSection
        footerSection = footer as FooterSection

        // Created before the view checks so the click listener can capture it.
        val showDialog = ShowDialogAction(this, 0)
        val root = contentSection.getFirstChild()

        // Look up the section's required views and report the first one that is missing
        var missingId = 2131363173
        if (ViewBindings.findChildViewById<ImageView>(root, 2131363173) != null) {
            missingId = 2131363488
            val button = ViewBindings.findChildViewById<Button>(root, 2131363488)
            if (button != null) {
                root as ConstraintLayout
                button.setOnClickListener { showDialog() }
                // Code 1 makes the footer button move the flow to NEXT instead of showing the
                // dialog.
                footerSection.setButtonAction(ShowDialogAction(this, 1))
                return
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bindFragment(fragment: FragmentHost?) {
        // The wrapped host may be null, and ShowDialogAction then shows nothing.
        this.fragment = WeakReference(fragment)
    }

    override fun onEntered() {
        // The event properties combine an entry with an empty map and the launcher's test type.
        // The event is tracked with a null second argument.
        val properties = EventMapBuilder.build(
            MapUtils.entry("io.mimi.sdk.testflow", emptyMap<String, Any>()),
            launcher.testType
        )
        launcher.analyticsService.track(ScreenViewedEvent(properties), null)
    }
}
