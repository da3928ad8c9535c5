/*
 * Checks which first event the web screen's view model emits for its saved-state arguments, and
 * that a page change updates its back-navigation state. Each case builds a fresh view model from a
 * SavedStateHandle, dispatches Initial and reads the events value. A url argument wins over html,
 * and with neither argument the screen navigates back.
 */
package app.webview2

import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import webview.WebViewAction
import webview.WebViewEvent

@RunWith(RobolectricTestRunner::class)
class WebViewModelTest {

    private fun firstEvent(vararg args: Pair<String, String>): WebViewEvent? {
        val vm = WebViewModel(SavedStateHandle(mapOf(*args)))
        vm.state.dispatch(WebViewAction.Initial)
        return vm.events.value
    }

    @Test
    fun screenLoadsItsUrlArgument() {
        assertEquals(WebViewEvent.LoadUrl("https://help.example/faq"), firstEvent("url" to "https://help.example/faq"))
    }

    @Test
    fun htmlIsLoadedWithoutUrlAndNothingClosesTheScreen() {
        assertEquals(WebViewEvent.LoadData("<p>hi</p>"), firstEvent("html" to "<p>hi</p>"))
        assertEquals(WebViewEvent.LoadUrl("https://a.example"), firstEvent("url" to "https://a.example", "html" to "<p/>"))
        assertEquals(WebViewEvent.NavigateBack, firstEvent())

        val vm = WebViewModel(SavedStateHandle())
        // No Initial here: PageChanged on its own sets canGoBack in the state.
        vm.state.dispatch(WebViewAction.PageChanged(canGoBack = true))
        assertTrue(vm.state.value!!.canGoBack)
    }
}
