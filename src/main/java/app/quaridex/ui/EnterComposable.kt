package app.quaridex.ui

import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.findFragment
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * Content of both QuariDex fragments: the audio app's web UI. It takes the hosting fragment's
 * QuariDexViewModel (the same instance as the fragment's `viewModels`, built by the same factory),
 * moves the cached WebView here when one exists (the full sheet and the mini player share it),
 * otherwise creates and caches a new one, and loads the view model's URL into it.
 */
@Composable
internal fun EnterComposable() {
    val fragment = LocalView.current.findFragment<Fragment>()
    val viewModel = viewModel<QuariDexViewModel>(viewModelStoreOwner = fragment, factory = fragment.viewModelFactory)
    val state by viewModel.state.collectAsState()
    AndroidView(
        factory = { context ->
            viewModel.webViewState.value?.also { (it.parent as? ViewGroup)?.removeView(it) }
                // The page's buttons call the app's bridge from JavaScript.
                ?: WebView(context).also { it.settings.javaScriptEnabled = true; viewModel.saveWebView(it) }
        },
        update = { webView ->
            // An empty URL means none has been emitted yet.
            if (state.url.isNotEmpty() && webView.url != state.url) webView.loadUrl(state.url)
        },
    )
}
