/*
 * Wraps a processor start call as a Runnable for an executor, passing the nullable token and
 * options through unchanged.
 */
package app.work.compat

import processing.ForwardingTimeline
import processing.HeadphoneCheckFragment
import work.DragState

class ProcessorRunnable(
    private val processor: ForwardingTimeline,
    private val token: HeadphoneCheckFragment?,
    private val options: DragState?,
) : Runnable {

    override fun run() {
        this.processor.start(this.token, this.options)
    }
}
