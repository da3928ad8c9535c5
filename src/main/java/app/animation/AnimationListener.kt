/*
 * Groups many animation reactions in one listener class. selector picks the branch, and target is
 * cast to the type that branch uses, so the two must match or the callback throws
 * ClassCastException. Most of the work happens when an animation ends, where selectors 0 to 10
 * each change a view, behavior or controller. Start and repeat are handled only for selectors 8
 * and 11. Selector 8 passes both start and end on to the host's registered callbacks.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import androidx.appcompat.widget.ActionBarOverlayLayout
import app.ui.listeners.PanelController
import com.rentenia.design.components.MediaPlayerView
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior
import host.AnimationHost
import indicator.AnimationCallback
import indicator.PulseAnimator
import io.mimi.sdk.profile.results.mt.personalization.SoundLevelBarsView
import motion.BarAnimator
import sheet.SheetController

class AnimationListener(
    @JvmField val target: Any?,
    @JvmField val selector: Int
) : AnimatorListenerAdapter() {

    /**
     * Only selector 6 reacts to a cancel, and it does the same reset as on end, so A and j are
     * cleared whether the animation finishes or is stopped early.
     */
    override fun onAnimationCancel(animator: Animator) {
        when (selector) {
            6 -> {
                val self = target as ActionBarOverlayLayout
                self.A = null
                self.j = false
            }
            else -> super.onAnimationCancel(animator)
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        when (selector) {
            0 -> {
                // Collapses the view's height down to 1px.
                val controller = target as CollapsingViewController
                val view = controller.view
                val layoutParams = view.layoutParams
                val height = view.height
                // For example, a 240px view animates from 240 to 1 over
                // controller.animationDuration ms. The starting height is captured here and given
                // to CollapseEndListener, along with the same layoutParams object the update
                // listener gets.
                val collapseAnimator = ValueAnimator.ofInt(height, 1).setDuration(controller.animationDuration)
                collapseAnimator.addListener(CollapseEndListener(controller, layoutParams, height))
                collapseAnimator.addUpdateListener(ValueUpdateListener(0, controller, layoutParams))
                collapseAnimator.start()
            }
            1 -> {
                val behavior = target as SideSheetBehavior<*>
                behavior.x(5);
                val weakReference = behavior.p;
                // The view is held through a weak reference, so if it is unset or already
                // collected, the layout request is skipped.
                if (weakReference == null || weakReference.get() == null) {
                } else {
                    val view = behavior.p.get()!!;
                    view.requestLayout();
                }
            }
            2 -> {
                val self = target as PanelController
                // Chains a follow-up animation: once this one ends, the panel is reset and then
                // its fade starts.
                self.reset()
                self.fadeAnimator.start()
            }
            3 -> {
                val self = target as MediaPlayerView
                // 8 is View.GONE, so the player also stops taking layout space.
                self.setVisibility(8)
            }
            4 -> {
                val hideBehavior = target as HideBottomViewOnScrollBehavior<*>
                hideBehavior.h = null
            }
            5 -> {
                val behavior = target as BottomSheetBehavior<*>
                behavior.K(5)

                val ref = behavior.U
                // Same weak-reference guard as selector 1; return only leaves this callback.
                if (ref == null || ref.get() == null) {
                    return
                }

                val view = behavior.U.get()!!
                view.requestLayout()
            }

            6 -> {
                val self = target as ActionBarOverlayLayout
                self.A = null
                self.j = false
            }
            8 -> {
                val self = target as AnimationHost
                // Loops over a copy, so a callback that adds or removes listeners during the loop
                // does not change this pass.
                val list = ArrayList(self.listeners)
                for (i in 0 until list.size) {
                    val animationListener = list.get(i) as AnimationCallback
                    animationListener.onEnd(self)
                }
            }
            7 -> {
                val self = target as SheetController
                self.hide()
                // Detaches itself, so later runs of the same animator do not call hide again.
                animator!!.removeListener(this)
            }
            9 -> {
                val self = target as SoundLevelBarsView
                self.j = false
            }
            10 -> {
                val self = target as BarAnimator
                self.view.setTranslationY(0f)
                self.setOffset(0f)
            }
            else -> super.onAnimationEnd(animator)
        }
    }

    override fun onAnimationRepeat(animator: Animator) {
        when (selector) {
            11 -> {
                super.onAnimationRepeat(animator)
                val self = target as PulseAnimator
                // The frame index wraps around: with 4 frames, frame 3 goes to 0. frames must not
                // be empty, because a remainder by zero throws ArithmeticException.
                self.frame = (self.frame + 1) % self.config.frames.size
                self.dirty = true
            }
            else -> super.onAnimationRepeat(animator)
        }
    }

    override fun onAnimationStart(animator: Animator) {
        when (selector) {
            8 -> {
                val self = target as AnimationHost
                val list = ArrayList(self.listeners)
                for (i in 0 until list.size) {
                    val animationListener = list.get(i) as AnimationCallback
                    animationListener.onStart(self)
                }
            }
            else -> super.onAnimationStart(animator)
        }
    }


}
