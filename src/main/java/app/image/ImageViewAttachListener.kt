/*
 * Tracks whether an ImageView is attached to a window and hands out one HeadphoneCheckFragment per
 * view. getOrCreateRequest reuses the stored instance only on the main thread right after an
 * attach, and it clears the flag so that reuse happens once. Otherwise it calls b(null) on the
 * pending job, drops that job, and stores a fresh instance. The attach and detach callbacks act
 * only when attachState has been set.
 */
package app.image

import android.os.Looper
import android.view.View
import android.widget.ImageView
import kotlinx.coroutines.Job

class ImageViewAttachListener(val imageView: ImageView) : View.OnAttachStateChangeListener {
    var request: HeadphoneCheckFragment? = null
    var job: Job? = null
    var attachState: GainCoroutine? = null
    var isAttached: Boolean = false

    /**
     * Synchronized on the listener, so concurrent callers cannot each replace the stored request.
     */
    @Synchronized
    fun getOrCreateRequest(): HeadphoneCheckFragment {
        val request = this.request
        if (request != null && Looper.myLooper() == Looper.getMainLooper() && isAttached) {
            this.isAttached = false
            return request
        }
        job?.b(null)
        job = null
        return HeadphoneCheckFragment(imageView).also { this.request = it }
    }

    override fun onViewAttachedToWindow(view: View) {
        // Without an attachState, attaching leaves isAttached false, so the next
        // getOrCreateRequest creates a new request.
        val attachState = attachState ?: return
        isAttached = true
        attachState.channel.enqueue(attachState.value)
    }

    override fun onViewDetachedFromWindow(view: View) {
        attachState?.let {
            it.job.b(null)
            val lifecycle = it.lifecycle
            it.drawable?.let(lifecycle::c)
            lifecycle.c(it)
        }
    }
}
