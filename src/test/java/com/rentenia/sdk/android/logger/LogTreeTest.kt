/*
 * Checks that LogTree fills %s and %d from its vararg arguments before handing the finished text
 * to logActual.
 */
package com.rentenia.sdk.android.logger

import org.junit.Assert.assertEquals
import org.junit.Test

class LogTreeTest {

    @Test
    fun varargArgumentsFillTheMessagePlaceholders() {
        var logged: String? = null
        // The subclass keeps only the message that logActual receives.
        val tree = object : LogTree(0x100) {
            override fun logActual(priority: Int, tag: String?, message: String) {
                logged = message
            }
        }

        tree.e("saveExperienceOrder %s failed %d times", "disk full", 2)

        assertEquals("saveExperienceOrder disk full failed 2 times", logged)
    }
}
