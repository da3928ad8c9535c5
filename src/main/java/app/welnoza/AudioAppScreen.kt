package app.welnoza

import android.annotation.SuppressLint
import android.util.Base64
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewModelScope
import app.logging.Logger2
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import rentanex.model.RawEventFromWebView

/**
 * The RentaNex audio app's screen: while the manifest loads, a progress indicator; on a failed
 * load, a message and a close button ([onDismiss]); else the web app at the state's url in a
 * WebView. The web app's events reach the view model's WebViewEventHandler through the
 * [BRIDGE_NAME] JavaScript interface; the events for the web app (the view model's actionChannel,
 * and the agent's WebViewEventBus: JavaScript calls such as "RentaNex.notify(...)") are evaluated in the page. [hostView] is the dialog's ComposeView.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun AudioAppScreenContent(viewModel: RentaNexViewModel, hostView: View, onDismiss: () -> Unit) {
    val state by viewModel.debugOptionsState.collectAsState()
    val webView = remember { mutableStateOf<WebView?>(null) }

    LaunchedEffect(viewModel) {
        viewModel.actionChannel.receiveAsFlow().collect { event ->
            // Events that arrive while no WebView is attached are dropped, not queued; the whole
            // payload is written to the debug log (the first commit's collector, FlowCollectorAdapter 3).
            val view = webView.value
            if (view != null) {
                Logger2.instance.debug("AAK | JsBridge | Sending data to JS: $event")
                view.evaluateJavascript(event.data, null)
            }
        }
    }

    // The agent's events (WebViewEventBus): those kept while no page listened go first, once the
    // page is there.
    val page = webView.value
    LaunchedEffect(page) {
        if (page == null) return@LaunchedEffect
        val bus = viewModel.commandUseCase.agentManager.eventBus
        val kept = synchronized(bus.primary) { bus.primary.toList().also { bus.primary.clear() } }
        kept.forEach { page.evaluateJavascript(it.data, null) }
        bus.secondary.collect { page.evaluateJavascript(it.data, null) }
    }

    when {
        state.isError -> Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text("The app could not be loaded.", style = MaterialTheme.typography.bodyLarge)
            Button(onClick = onDismiss, modifier = Modifier.padding(top = 16.dp)) { Text("Close") }
        }

        state.url.isEmpty() -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }

        else -> AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                WebView(context).apply {
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    addJavascriptInterface(WebAppBridge(viewModel), BRIDGE_NAME)
                    loadUrl(state.url)
                    webView.value = this
                }
            },
        )
    }
}

/** The name under which the web app finds the app's side of the bridge. */
const val BRIDGE_NAME = "RentaNexAndroid"

/** The app's side of the bridge: each call of the web app is one RawEventFromWebView. */
class WebAppBridge(private val viewModel: RentaNexViewModel) {
    /** [payload] is the event's bytes in Base64, or null for an event without payload. */
    @JavascriptInterface
    fun postEvent(category: String, type: String, payload: String?) {
        val bytes = payload?.let { Base64.decode(it, Base64.DEFAULT) }
        viewModel.viewModelScope.launch {
            viewModel.webViewEventHandler.handleEvent(RawEventFromWebView(category, type, bytes))
        }
    }
}
