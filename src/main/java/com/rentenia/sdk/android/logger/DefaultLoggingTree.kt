/*
 * Sends each logActual call straight to Logcat through Log.println, keeping priority and tag.
 */
package com.rentenia.sdk.android.logger

import android.util.Log

abstract class DefaultLoggingTree(options: Int) : LogTree(options) {
    override fun logActual(priority: Int, tag: String?, message: String) {
        Log.println(priority, tag, message)
    }
}
