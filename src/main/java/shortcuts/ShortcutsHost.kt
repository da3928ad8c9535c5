package shortcuts

import app.audio.AudioExperienceRepository
import app.battery2.FlowMapper
import app.display.ShortcutActionId
import app.flow8.ObserveAssignedShortcuts
import app.flow8.ShortcutFlowProvider
import androidx.fragment.app.FragmentManager
import app.panel.control.ShortcutsFragment
import app.shortcuts.inject.ShortcutsComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import app.appkit2.FeatureDescriptor
import app.flow8.ShortcutsUseCase
import app.flow8.observeTriggeredShortcuts

/**
 * The shortcuts role (kind 29) of the R8-merged host app.media3.FeatureHost, held by
 * [ExperienceHolder.repository]: the process-wide shortcuts session ([ExperienceHolder.session],
 * created by the experience's init), the shortcut state stream the home-screen widget shows and
 * running a shortcut. It registers itself as the widget's source (AudioExperienceRepository) when
 * created.
 */
class ShortcutsHost : AudioExperienceRepository.Source {

    init {
        AudioExperienceRepository.source = this
    }

    fun getSharedState(): ExperienceHolder {
        // The holder is created on the first call and reused afterwards, under the lock on this host.
        return synchronized(this) {
            ExperienceHolder.instance ?: ExperienceHolder().also { ExperienceHolder.instance = it }
        }
    }

    fun requireViewModel(): ShortcutsComponent {
        return getSharedState().session ?: throw IllegalStateException("Not initialized! Call initialize() first")
    }

    /** The shortcuts session's dependencies (the same component as [requireViewModel]). */
    fun shortcutsModule(): ShortcutsComponent = requireViewModel()

    /** The shortcuts as the widget shows them (index 2 of the session, ShortcutFlowProvider). */
    override suspend fun observeState(): Flow<Any?> {
        val flow = (requireViewModel().idGenerator.value as ShortcutFlowProvider).observeShortcuts()
        return FlowMapper(flow, 14)
    }

    /** Runs the shortcut [shortcutId] without waiting, in the session scope; it ends when that scope is cancelled. */
    override fun runShortcut(shortcutId: ShortcutActionId) {
        val viewModel = requireViewModel()
        (viewModel.featureComponent.value as CoroutineScope).launch { CollectShortcutsJob(viewModel, shortcutId).run(this) }
    }

    /** Shows the shortcuts screen on [fragmentManager], tagged so that Back removes it (as FeatureHost.showShortcuts). */
    fun showShortcutsFragment(fragmentManager: FragmentManager) {
        fragmentManager.beginTransaction().setReorderingAllowed(true)
            .add(ShortcutsFragment(), "ShortcutsFragment").addToBackStack("ShortcutsFragment").commit()
    }

    /** The same as [runShortcut], under the name the experience's shortcut handler calls. */
    fun launchShortcut(shortcutId: ShortcutActionId) = runShortcut(shortcutId)

    /** The first list of assigned shortcuts for the given categories (index 8, ObserveAssignedShortcuts). */
    suspend fun updateShortcuts(list: List<Any?>?, list1: List<Any?>?): Any? {
        val flow = ((requireViewModel().cachedHandler as Lazy<*>).value as ObserveAssignedShortcuts)(list, list1)
        // Only the first emission is used; first() throws NoSuchElementException if none arrives.
        return flow.first()
    }

    /**
     * Starts the shortcuts session when the experience is loaded (ExperienceFeature.loadExperience;
     * its prepare has synced the assignments already): the session's shortcut stream runs in the
     * session scope, and every change of the assigned shortcuts is handed to the shortcut plugins,
     * as the merged host's startShortcutSync does after its sync; the shortcuts the headset triggers
     * (app.flow8.observeTriggeredShortcuts) are run as [runShortcut] runs them. Cancelling the
     * returned Job (or the scope, at release) stops it.
     */
    suspend fun startSession(): Job {
        val session = requireViewModel()
        val scope = session.featureScope()
        val notifyPlugins = NotifyShortcutPlugins()
        return scope.launch {
            (session.shortcutsListener.value as ShortcutsUseCase).getShortcutsFlow().launchIn(this)
            // The shortcuts the headset triggers (hot words, touch gestures) run as the user's own.
            (session.idGenerator.value as ShortcutFlowProvider).observeTriggeredShortcuts().onEach { runShortcut(it) }.launchIn(this)
            val updateFlow = (session.cachedHandler as Lazy<*>).value as ObserveAssignedShortcuts
            @Suppress("UNCHECKED_CAST")
            (updateFlow(null, null) as Flow<*>).onEach { notifyPlugins.notify(it as List<FeatureDescriptor>) }.launchIn(this)
        }
    }
}
