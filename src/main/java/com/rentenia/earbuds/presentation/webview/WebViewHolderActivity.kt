/*
 * Shows a web page inside an activity whose content view is an inflated toolbar layout. In onStart
 * it colours the status bar, reads the "url" extra and builds the navigation graph so that the web
 * view fragment starts with that URL as its argument. In onCreate it passes view model state to
 * WebViewHolderCallback with mode 0 and view model events with mode 1.
 */
package com.rentenia.earbuds.presentation.webview

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.navigation.findNavController
import app.webview2.HiltWebViewHolderActivity
import app.webview2.ZalmeMexViewModel
import app.webview2.WebViewHolderCallback
import com.rentenia.earbuds.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActionLambda
import extensions.observeValue

@AndroidEntryPoint
class WebViewHolderActivity : HiltWebViewHolderActivity() {
    internal val viewModel: ZalmeMexViewModel by viewModels()

    /**
     * Inflated once, on first read, and rootView and the navigation listener both use this same
     * instance.
     */
    internal val toolbarBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActionLambda.inflate(layoutInflater)
    }

    private val rootView by lazy {
        toolbarBinding.root
    }

    override fun createContentView(): View = rootView

    override fun onStart() {
        super.onStart()

        window.run {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = getColor(2131099706)
        }


        // A missing or non-text "url" extra is passed on as null
        val zalmeMexUrl = intent.extras?.get("url") as? String
        // This runs on every onStart, so the graph and its URL argument are set again each time
        // the activity becomes visible.
        findNavController(R.id.nav_host_fragment_content_content)
            .apply {
                val bundle = Bundle().apply {
                    putString("url", zalmeMexUrl)
                }

                // The graph starts at the web view screen with the URL as its arguments
                val navGraph = navInflater.inflate(2131820553).apply {
                    setStartDestination(R.id.WebViewFragment)
                }
                setGraph(navGraph, bundle)
            }

        // Tapping the toolbar's navigation control closes the activity.
        toolbarBinding.toolbar.setNavigationToolbarListener {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.state.observeValue(this) { state ->
            WebViewHolderCallback(this, 0).invoke(state)
        }

        viewModel.events.observeValue(this) { event ->
            WebViewHolderCallback(this, 1).invoke(event)
        }
    }
}
