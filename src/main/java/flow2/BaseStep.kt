package flow2

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import fragments.StepFragment
import io.mimi.sdk.ux.flow.TitleHeaderSection
import io.mimi.sdk.ux.flow.view.FooterSection
import io.mimi.sdk.ux.flow.view.HeaderSection
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import sections.ContentSectionView

/**
 * One screen of a step flow. A [StepFragment] shows it: the fragment builds the step's header,
 * content and footer sections from the section classes the step names, hands them to
 * [bindSections], and reports its lifecycle to the step's hooks. The step navigates through its
 * coordinator ([navigator]).
 *
 * The steps of the flows name their hooks differently, so each hook is offered under every name
 * the steps use (for example [bindSections], [onCreateContent], [bindViews], [bindSection],
 * [onSectionsCreated] and [bindContent] are all called once the sections exist); the defaults do
 * nothing.
 *
 * @param toolbarData the step's title and whether its action is enabled; null for none.
 */
abstract class BaseStep(val toolbarData: StepState?) : CoroutineScope {

    /** The scope of the step's own work (a step launches its timers and tasks here), on the main thread. */
    override val coroutineContext: CoroutineContext by lazy { SupervisorJob() + Dispatchers.Main.immediate }

    /** Values kept for this step while the flow runs (e.g. a result the next step reads). */
    val state: Bundle = Bundle()

    /** The coordinator showing this step; set when the step is shown. */
    var coordinator: FlowCoordinator? = null

    private var fragmentRef: WeakReference<Fragment>? = null

    /** True once the step has been shown; a step shown again is reset first. */
    var wasShown: Boolean = false
        private set

    // ---- navigation ----

    /** The coordinator of the flow this step belongs to. */
    fun navigator(): FlowCoordinator =
        coordinator ?: throw IllegalStateException("Step $this is not shown by a flow coordinator")

    fun flowController(): FlowCoordinator = navigator()

    val model: FlowCoordinator
        get() = navigator()

    /** Navigates back, as the back button does. */
    open fun goBack() {
        navigator().navigate(FlowLocations.BACK)
    }

    /** Leaves the step as the back button does (the back arrow of the step's sections). */
    fun close() {
        goBack()
    }

    /** The named place of the flow this step stands for, if any (see [FlowLocations]). */
    open val location: FlowLocation? get() = null

    /** Whether back may leave this step. */
    open val isBackEnabled: Boolean get() = true

    open fun canGoBack(): Boolean = isBackEnabled

    open fun canSkip(): Boolean = true

    /** Whether the step's action (its footer button) is enabled. */
    open fun isEnabled(): Boolean = toolbarData?.isEnabled ?: true

    // ---- sections ----

    /** The step's own layout; 0 for the standard header/content/footer layout. */
    open val layoutResId: Int get() = 0

    open val fragmentLayoutId: Int get() = layoutResId

    open val sectionClass: KClass<*>? get() = null
    open val contentClass: KClass<*>? get() = null
    open val contentClassType: KClass<*>? get() = null
    open val contentType: KClass<*>? get() = null
    open fun contentSectionClass(): KClass<*>? = null
    open fun getContentSectionClass(): KClass<*>? = null
    open fun stepType(): KClass<*>? = null

    /** The class of the content section, under whichever name the step gives it. */
    fun resolveContentClass(): KClass<*>? =
        contentClass ?: sectionClass ?: contentClassType ?: contentType ?: contentSectionClass()
            ?: getContentSectionClass() ?: stepType()

    open fun header(): KClass<*>? = TitleHeaderSection::class
    open fun subtitleHeader(): KClass<*>? = null
    open val subtitleHeader: KClass<*>? get() = subtitleHeader()

    open fun footer(): KClass<*>? = null
    open val footer: KClass<*>? get() = footer()

    fun resolveHeaderClass(): KClass<*>? = subtitleHeader ?: header()

    fun resolveFooterClass(): KClass<*>? = footer

    /**
     * Binds the sections once they exist: the header shows the toolbar title and the back button
     * when back is allowed, and the footer button is enabled as [isEnabled] says and goes on to
     * the next step. Then the step's own binding hooks run.
     */
    open fun bindSections(
        activity: Activity,
        header: ContentSectionView?,
        content: ContentSectionView?,
        footer: ContentSectionView?,
    ) {
        (header as? HeaderSection)?.let {
            it.setTitle(toolbarData?.title ?: "")
            it.setBackVisible(canGoBack())
        }
        (footer as? FooterSection)?.let {
            it.setButtonEnabled(isEnabled())
            it.setButtonAction { navigator().navigate(FlowLocations.NEXT) }
        }
        onCreateContent(activity, header, content, footer)
        bindViews(activity, header, content, footer)
        bindSection(activity, header, content, footer)
        onSectionsCreated(activity, header, content, footer)
        bindContent(activity, header, content, footer)
    }

    open fun onCreateContent(activity: Activity, header: ContentSectionView?, content: ContentSectionView?, footer: ContentSectionView?) {}
    open fun bindViews(activity: Activity, header: ContentSectionView?, content: ContentSectionView?, footer: ContentSectionView?) {}
    open fun bindSection(activity: Activity, header: ContentSectionView?, content: ContentSectionView?, footer: ContentSectionView?) {}
    open fun onSectionsCreated(activity: Activity, header: ContentSectionView?, content: ContentSectionView?, footer: ContentSectionView?) {}
    open fun bindContent(activity: Activity, header: ContentSectionView?, content: ContentSectionView?, footer: ContentSectionView?) {}

    /** Shows an error kept in the flow's values, once the sections are bound. */
    open fun restoreEmailError() {}
    open fun refreshEmailError() {}

    // ---- the fragment ----

    /** The fragment showing this step, while it exists. */
    fun fragment(): Fragment? = fragmentRef?.get()

    /** The activity of the fragment showing this step. */
    fun hostActivity(): Activity =
        fragment()?.requireActivity() ?: throw IllegalStateException("Step $this is not shown")

    open fun onFragmentCreated(fragment: StepFragment) {}
    open fun onViewCreated(view: StepFragment) {}
    open fun attachFragment(fragment: StepFragment) {}
    open fun bindFragment(fragment: StepFragment?) {}
    open fun showInterruptionDialog(fragment: StepFragment) {}

    // ---- lifecycle ----

    open fun onEntered() {}
    open fun trackStepShown() {}
    open fun start() {}
    open fun onStart() {}
    open fun onResume() {}
    open fun onStepResumed() {}
    open fun onStop() {}
    open fun onStepStopped() {}
    open fun stopPlayback() {}
    open fun tearDown() {}
    open fun finishWithRating() {}
    open fun reset() {}
    open fun onReset() {}
    open fun onInterrupted() {}

    /** Called when the step is left for the next one. */
    open fun navigateForward() {}

    open fun handlePermissionResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {}

    // ---- dispatch from the fragment ----

    internal fun dispatchViewCreated(fragment: StepFragment, header: ContentSectionView?, content: ContentSectionView?, footer: ContentSectionView?) {
        fragmentRef = WeakReference(fragment)
        if (wasShown) {
            reset()
            onReset()
        }
        bindSections(fragment.requireActivity(), header, content, footer)
        restoreEmailError()
        refreshEmailError()
        onFragmentCreated(fragment)
        onViewCreated(fragment)
        attachFragment(fragment)
        bindFragment(fragment)
        wasShown = true
        onEntered()
        trackStepShown()
        start()
    }

    internal fun dispatchStart() = onStart()

    internal fun dispatchResume() {
        onResume()
        onStepResumed()
    }

    internal fun dispatchStop() {
        onStop()
        onStepStopped()
        stopPlayback()
    }

    internal fun dispatchDestroyView() {
        finishWithRating()
        tearDown()
        fragmentRef = null
    }
}
