package app.profile.personalized

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.collections.ObserverEntry
import app.collections.ObserverMap
import app.compat.WindowInsetsHelper
import app.ui.QuariDexBottomSheetFragment
import app.dispatch9.TypedDispatcher
import app.dispatcher.BoundObserver
import flow2.FlowEventDispatcher
import app.profile.personalized.viewModelFor
import app.observer.EventObserver
import app.profile.handlers.FragmentEventHandler
import app.dispatch8.CommonHelpers
import app.dispatch8.SharedProfileViewModel
import testflow.profile.TestFlowViewModel
import app.ui7.ViewExtensionsKt
import app.viewbinding.viewBindingDelegate
import io.mimi.sdk.profile.databinding.MimiFragmentProfilePersonalizedBinding

class PersonalizedFragment : Fragment(2131559168) {
    private val binding: MimiFragmentProfilePersonalizedBinding by viewBindingDelegate(this, BindingFunction.INSTANCE)
    /**
     * Each view model is built from an activity-scoped store, extras and factory, so all of them
     * are shared with the activity.
     */
    internal val testFlowViewModel = viewModelFor(this, TestFlowViewModel::class, DelegateProvider(this, 3), DelegateProvider(this, 4), DelegateProvider(this, 5))
    val userViewModel = viewModelFor(this, UserViewModel::class, DelegateProvider(this, 6), DelegateProvider(this, 7), DelegateProvider(this, 8))
    val eventDispatcher = viewModelFor(this, FlowEventDispatcher::class, DelegateProvider(this, 9), DelegateProvider(this, 10), DelegateProvider(this, 11))
    internal val sharedProfileViewModel = viewModelFor(this, SharedProfileViewModel::class, DelegateProvider(this, 1), DelegateProvider(this, 2), ProfileStateFactory.INSTANCE)

    /**
     * Dismisses each dialog that is currently shown. A tag with no matching fragment does nothing.
     */
    fun dismissTestDialogs() {
        (childFragmentManager.findFragmentByTag("io.mimi.sdk.profile.personalized.TEST_ISSUES_DIALOG") as? QuariDexBottomSheetFragment)?.dismiss()
        (childFragmentManager.findFragmentByTag("io.mimi.sdk.profile.personalized.RESULTS_DIALOG") as? QuariDexBottomSheetFragment)?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        WindowInsetsHelper.setInsetsListener(binding.rootView, TypedDispatcher(13))
        val dispatcher = eventDispatcher.value as FlowEventDispatcher
        val owner = viewLifecycleOwner
        val handler = FragmentEventHandler(this, 8)
        val events = dispatcher.events
        val observer = EventObserver(handler, 4)
        // Registers the observer once, bound to the view lifecycle
        if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            val wrapper = BoundObserver(events, owner, observer)
            val observers = events.observers as ObserverMap
            // An observer that is already registered keeps its existing wrapper, and no second
            // entry is added.
            val entry = observers.get(observer)
            val existing: Any?
            if (entry != null) {
                existing = entry.value
            } else {
                val newEntry = ObserverEntry(observer, wrapper)
                // Appends the new entry at the end of the linked list. The first entry becomes
                // both the start and the end.
                observers.size++
                val end = observers.end
                if (end == null) {
                    observers.start = newEntry
                    observers.end = newEntry
                } else {
                    end.next = newEntry
                    newEntry.previous = end
                    observers.end = newEntry
                }
                existing = null
            }
            val previous = existing as BoundObserver?
            if (previous != null && previous.owner !== owner) {
                throw IllegalArgumentException("Cannot add the same observer with different lifecycles")
            }
            if (previous == null) {
                // Only a newly added wrapper is attached to the lifecycle, so a repeated call does
                // not observe twice.
                owner.lifecycle.addObserver(wrapper)
            }
        }
        // Test state collection restarts every time the fragment reaches STARTED.
        CommonHelpers.repeatOnState(this, Lifecycle.State.STARTED, TestStateCollector(this))
        // Tapping the button shows the disclaimer and tracks it.
        ViewExtensionsKt.onClick(binding.content.button, DelegateProvider(this, 0))
    }
}
