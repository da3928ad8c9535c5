/*
 * Ties the setup and teardown of various view helpers to a view's attachment to a window, with
 * kind choosing what target is. Attach registers accessibility listeners or component callbacks.
 * Detach undoes them, releases a helper unless an ancestor's tag blocks it, or removes a popup's
 * global layout listener. Kinds 2 to 4 act only on detach, and kinds 3 and 4 also remove this
 * listener from the view, so they run once. The callbacks branch keeps a registered flag on its
 * holder so registration and removal stay paired.
 */
package app.ui.listeners

import android.content.Context
import android.view.View
import android.view.ViewParent
import app.accessibility.TouchExplorationListenerWrapper
import app.config.ComponentCallbacksHolder
import app.menu.AnchoredPopup
import app.menu.SimplePopup
import app.platform.AccessibilityStateTracker
import app.platform.Releasable
import app.views.ParentFunction
import com.google.android.material.R
import sequence.SequenceUtils

class AttachStateListener(val target: Any, val kind: Int) :
    View.OnAttachStateChangeListener {
    private fun skipAttach(view: View) {
    }

    private fun skipDetach(view: View) {
    }

    private fun skipAttachRefresh(view: View) {
    }

    override fun onViewAttachedToWindow(view: View) {
        when (kind) {
            0 -> {
                val deviceConnector = target as DeviceConnector
                // Registration needs a listener, an accessibility manager and an attached
                // connector; if any of these is missing, the attach does nothing.
                if (deviceConnector.touchExplorationListener != null) {
                    val accessibilityManager = deviceConnector.accessibilityManager
                    if (accessibilityManager != null) {
                        if (deviceConnector.isAttachedToWindow) {
                            accessibilityManager.addTouchExplorationStateChangeListener(
                                TouchExplorationListenerWrapper(
                                    deviceConnector.touchExplorationListener
                                )
                            )
                        }
                    }
                }
            }
            1 -> {
                val stateTracker = target as AccessibilityStateTracker
                val accessibilityManager = stateTracker.accessibilityManager
                // -1 is AccessibilityServiceInfo.FEEDBACK_ALL_MASK, so services of every feedback
                // type are listed. The list is refreshed on each attach before the listeners are
                // added.
                stateTracker.enabledServices =
                    accessibilityManager.getEnabledAccessibilityServiceList(
                        -1
                    )
                accessibilityManager.addAccessibilityStateChangeListener(stateTracker.stateChangeListener)
                accessibilityManager.addTouchExplorationStateChangeListener(stateTracker.touchExplorationListener)
            }
            2, 3, 4 -> {
            }
            else -> {
                val context = view.context
                val callbacksHolder = target as ComponentCallbacksHolder
                // The flag prevents a second registration with the application context when attach
                // fires again without a detach in between.
                if (!callbacksHolder.registered) {
                    context.applicationContext.registerComponentCallbacks(callbacksHolder.callbacks)
                    callbacksHolder.registered = true
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        when (kind) {
            0 -> {
                val deviceConnector = target as DeviceConnector
                val listener = deviceConnector.touchExplorationListener
                if (listener != null) {
                    val accessibilityManager = deviceConnector.accessibilityManager
                    if (accessibilityManager != null) {
                        // A new wrapper is passed, so this removes the one added on attach only if
                        // the wrapper compares equal through the listener it wraps.
                        accessibilityManager.removeTouchExplorationStateChangeListener(
                            TouchExplorationListenerWrapper(listener)
                        )
                    }
                }
            }
            1 -> {
                val stateTracker = target as AccessibilityStateTracker
                // Drops any update still pending on host so it cannot run after the view has left
                // the window.
                stateTracker.host.removeCallbacks(stateTracker.pendingUpdate)
                val accessibilityManager = stateTracker.accessibilityManager
                accessibilityManager.removeAccessibilityStateChangeListener(stateTracker.stateChangeListener)
                accessibilityManager.removeTouchExplorationStateChangeListener(stateTracker.touchExplorationListener)
            }
            2 -> {
                val parentViewGroup: ViewParent? = (target as Releasable).parent
                var collapsedToCurrentState = false
                val iterator: Iterator<*> = SequenceUtils.generate(
                    ParentFunction.INSTANCE,
                    parentViewGroup
                ).iterator()
                // Release only if no ancestor view carries a true tag.
                while (iterator.hasNext()) {
                    // Parents that are not Views are skipped, and a missing or non-Boolean tag
                    // counts as false. For example, a parent with no tag and a grandparent tagged
                    // true stop the walk, and no release happens.
                    val parent = iterator.next() as ViewParent
                    if (parent is View) {
                        val rememberedState = parent.getTag(R.id.last_viewport_hash) as? Boolean
                        collapsedToCurrentState = rememberedState ?: false
                        if (collapsedToCurrentState) {
                            break
                        }
                    }
                }
                if (!collapsedToCurrentState) {
                    ((target as Releasable)).release()
                }
            }
            3 -> {
                val anchoredPopup = target as AnchoredPopup
                if (anchoredPopup.treeObserver != null) {
                    // Listeners cannot be removed from a dead observer, so the detaching view's
                    // current observer is fetched and stored in its place first.
                    if (!anchoredPopup.treeObserver!!.isAlive) {
                        anchoredPopup.treeObserver = view.viewTreeObserver
                    }
                    anchoredPopup.treeObserver!!.removeGlobalOnLayoutListener(anchoredPopup.layoutListener)
                }
                // After removing itself, later attach and detach events of the same view no longer
                // reach this teardown.
                view.removeOnAttachStateChangeListener(this)
            }
            4 -> {
                val simplePopup = target as SimplePopup
                if (simplePopup.treeObserver != null) {
                    // Same recovery as kind 3: a dead observer is replaced by the view's current
                    // one before the layout listener is removed.
                    if (!simplePopup.treeObserver!!.isAlive) {
                        simplePopup.treeObserver = view.viewTreeObserver
                    }
                    simplePopup.treeObserver!!.removeGlobalOnLayoutListener(simplePopup.layoutListener)
                }
                view.removeOnAttachStateChangeListener(this)
            }
            else -> {
                val context: Context = view.context
                val callbacksHolder = target as ComponentCallbacksHolder
                if (callbacksHolder.registered) {
                    // Clearing the flag lets the next attach register the callbacks again.
                    context.applicationContext.unregisterComponentCallbacks(callbacksHolder.callbacks)
                    callbacksHolder.registered = false
                }
            }
        }
    }
}
