/*
 * Copies JieLi Logger2 output into a dated file. The listener passes each line through the file
 * tree's checks and writer, and destroy turns Logger2 off before closing the file.
 */
package com.rentenia.sdk.android.logger

import jieli.LogListener
import jieli.Logger2
import java.io.File
import java.util.concurrent.Executor

open class JieLiFileLoggingTree(
    options: Int, cacheDir: File, executor: Executor
) : FileLoggingTree(options, cacheDir, executor) {
    override val filename = "jieli${currentDate}.log"

    // Writes each JieLi log line to the file.
    private val logListener: LogListener = LogListener { data ->
        if (isLoggable(data, 8)) {
            // 256 has no level letter, so the line shows a blank level.
            val decoratedTag = decorateTag(256, null)
            logActual(256, decoratedTag, data)
        }
    }

    override fun destroy() {
        Logger2.enabled = false
        super.destroy()
    }

    init {
        Logger2.enabled = true
        Logger2.listener = logListener
    }

    override fun isLoggable(tag: String?, priority: Int): Boolean {
        return super.isLoggable(tag, priority) && Logger2.enabled
    }

    /**
     * Timber calls write nothing; only Logger2 output reaches the file.
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { }

}
