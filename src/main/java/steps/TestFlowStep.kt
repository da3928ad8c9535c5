package steps

import android.app.Activity
import android.content.Context
import flow2.BaseStep
import flow2.FlowCoordinator
import navigation.StepHeader
import sections.ContentSectionView

/**
 * A hearing-test step over a content section of type [S] (TestCompletedPresenter is one): it binds
 * its sections in [bindView], reads the screen's [context], navigates through [flowNavigator] and
 * takes the SDK's objects it needs through [resolve].
 */
abstract class TestFlowStep<S : ContentSectionView>(header: StepHeader) : BaseStep(header.toStepState()) {

    /**
     * Binds the step's header, content and bottom-buttons sections; a section the step's layout
     * does not have is given as the content.
     */
    open fun bindView(
        activity: Activity,
        headerSection: ContentSectionView,
        contentSection: ContentSectionView,
        bottomButtonsSection: ContentSectionView,
    ) {}

    override fun bindContent(
        activity: Activity,
        header: ContentSectionView?,
        content: ContentSectionView?,
        footer: ContentSectionView?,
    ) {
        val section = content ?: throw IllegalStateException("Step $this has no content section")
        bindView(activity, header ?: section, section, footer ?: section)
    }

    /** The screen showing the step. */
    val context: Context
        get() = hostActivity()

    /** The flow's coordinator. */
    val flowNavigator: FlowCoordinator
        get() = navigator()

    /** The SDK's object of type [T] (see [TestFlowDependencies]). */
    inline fun <reified T> resolve(): T = TestFlowDependencies.resolve(T::class.java)
}
