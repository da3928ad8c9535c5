/*
 * Hosts a WebView whose content is driven by WebViewModel. State updates switch the system back
 * button between stepping back through WebView history and the default behaviour. Events load a
 * URL or an HTML string, or leave the screen. onViewCreated sets up the WebView, then the
 * observers and the back callback, and dispatches the Initial action last.
 */
package com.rentenia.earbuds.presentation.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.webview2.HiltWebViewFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentWebViewBinding
import extensions.observeValue
import databinding.FragmentWebViewBinding as WebViewBinding
import app.webview2.FragmentHolder
import app.webview2.PageLoadWebClient as WebClient
import webview.WebViewAction
import webview.WebViewEvent
import app.webview2.WebViewModel
import webview.WebViewState

@AndroidEntryPoint
class WebViewFragment :
    HiltWebViewFragment() {

    internal val viewModel: WebViewModel by viewModels()

    /**
     * The base class calls this to inflate the layout that baseBinding then exposes.
     */
    override fun bindingFactory(): (LayoutInflater, ViewGroup?, Boolean) -> WebViewBinding =
        FragmentWebViewBinding::inflate

    /** The binding, under the name the screen reads it. */
    val baseBinding: ViewBinding get() = binding

    /**
     * Starts disabled, so back presses get the default handling until render reports that the
     * WebView can go back.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            (baseBinding as FragmentWebViewBinding).webView.goBack()
        }
    }

    /**
     * Created on first use, when the WebView client is built in onViewCreated.
     */
    private val webViewHolder: FragmentHolder by lazy {
        FragmentHolder(this)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (baseBinding as FragmentWebViewBinding).webView.apply {
            scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            settings.javaScriptEnabled = true
            settings.allowContentAccess = true
            settings.domStorageEnabled = true
            settings.mediaPlaybackRequiresUserGesture = false
            // Clearing the cache, including disk files, and the history means each new view starts
            // fresh, and back cannot return to pages from an earlier session.
            clearCache(true)
            clearHistory()
            webViewClient = WebClient(webViewHolder)
        }

        viewModel.state.observeValue(viewLifecycleOwner, ::render)

        viewModel.events.observeValue(viewLifecycleOwner, ::handleEvent)

        // Tied to the view lifecycle, so the callback is removed with the view and is not
        // registered twice when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)

        // Sent after the observers are attached, so the state and events it causes reach render
        // and handleEvent.
        viewModel.state.dispatch(WebViewAction.Initial)
    }

    private fun render(state: WebViewState) {
        // The callback is enabled only while the WebView has history to go back to.
        onBackPressedCallback.isEnabled = state.canGoBack
    }

    private fun handleEvent(event: WebViewEvent) {
        val webView = (baseBinding as FragmentWebViewBinding).webView
        when (event) {
            is WebViewEvent.LoadUrl -> webView.loadUrl(event.url)
            is WebViewEvent.LoadData -> webView.loadData(
                event.html,
                "text/html; charset=utf-8",
                "UTF-8"
            )
            is WebViewEvent.NavigateBack -> findNavController().navigateUp()
        }
    }
}
