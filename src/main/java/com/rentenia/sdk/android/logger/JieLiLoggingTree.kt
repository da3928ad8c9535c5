/*
 * Turns Logger2 on while planted and off on destroy; Timber calls print nothing.
 */
package com.rentenia.sdk.android.logger

import jieli.Logger2

class JieLiLoggingTree(options: Int) : DefaultLoggingTree(options) {
    init {
        Logger2.enabled = true
    }

    override fun destroy() {
        Logger2.enabled = false
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {}
}
