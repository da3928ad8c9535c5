package util

import app.state.LoadingState
import app.ui.compose2.UiHelpers

object Preconditions {
    /** Whether a load has ended, with its value or a failure: its status is no longer loading. */
    @JvmStatic
    fun isReady(loadingState: UiHelpers): Boolean = loadingState != LoadingState

    /** Fails when the caller is not on the thread it must run on. */
    @JvmStatic
    fun checkThread(onExpectedThread: Boolean) {
        check(onExpectedThread) { "Not called on the expected thread" }
    }
}
