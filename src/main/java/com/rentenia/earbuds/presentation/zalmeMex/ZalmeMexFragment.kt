/*
 * Shows a Compose screen inside a fragment that either lists items or shows one page in a WebView,
 * driven by the view model's brandUiState. onCreateView builds a ComposeView, paints its
 * background, collects the state and passes its fields and callbacks to renderContent, which draws
 * a top spacer, the header and then the list or the WebView. While loading, an overlay that blocks
 * clicks covers the screen. Links inside the WebView that lead to a different page, compared
 * through normalizeUrl, open in an external activity, as do URLs emitted on the view model's
 * events flow.
 */
package com.rentenia.earbuds.presentation.zalmeMex

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import app.zalmemex.HiltZalmeMexFragment
import androidx.fragment.app.viewModels
import app.zalmemex.ZalmeMexViewModel
import com.rentenia.earbuds.R
import dagger.hilt.android.AndroidEntryPoint
import drawables.getThemeDrawable as resolveDrawable
import effects.ViewLayoutEffect
import flows.collectWithLifecycle
import header.HeaderWithBackButton
import loading.Loader
import spacing.VerticalSpacer
import theme.AppTheme

@AndroidEntryPoint
class ZalmeMexFragment : HiltZalmeMexFragment() {

    /**
     * Scoped to this fragment by viewModels(); onCreateView reads brandUiState and uiState from
     * it, and onViewCreated collects its events.
     */
    internal val viewModel: ZalmeMexViewModel by viewModels()

    private val contentState = lazy {
        ZalmeMexState(
            context = this
        )
    }

    /**
     * All values and callbacks come from the caller. itemsEnabled takes priority over singleItem,
     * so a page is shown only when the list is off and singleItem is non-null.
     */
    @Composable
    fun renderContent(
        shouldShowLoadingIndicator: Boolean,
        itemsEnabled: Boolean,
        showBackButton: Boolean,
        items: List<String>,
        singleItem: String?,
        onBackClicked: () -> Unit,
        onForwardClicked: () -> Unit,
        onItemClicked: (String) -> Unit
    ) {
        val density = LocalDensity.current
        // These start at 0.dp and are filled by the layout callback below; writing them recomposes
        // readers such as the top spacer.
        val progressWidth = remember { mutableStateOf(0.dp) }
        val rootWidth = remember { mutableStateOf(0.dp) }

        // The fragment's view can be null, and then no layout callback is registered in this
        // composition.
        val rootView = view
        if (rootView != null) {
            // Remembered per fragment and density so ViewLayoutEffect gets the same lambda across
            // recompositions. It converts pixels to dp, so a top padding of 96 px at density 3.0
            // becomes 32.dp. requireView throws if the lambda runs while the fragment has no view.
            val onLayout: () -> Unit = remember(this, density) {
                {
                    val root = requireView()
                    with(density) {
                        progressWidth.value = root.paddingTop.toDp()
                        rootWidth.value = root.width.toDp()
                    }
                }
            }
            ViewLayoutEffect(rootView, onLayout)
        }

        // The overlay is emitted before the Column, as a sibling of the content; its zIndex keeps
        // it drawn above.
        if (shouldShowLoadingIndicator) {
            renderLoadingIndicator()
        }

        // Remembered outside the if branch, so the scroll position survives itemsEnabled switching
        // off and back on.
        val scrollState = rememberLazyListState()


        Column(
            modifier = Modifier
                .fillMaxSize()
        ) {

            // Pushes the header down by the root view's top padding, followed by a fixed 12.dp
            // gap.
            VerticalSpacer(progressWidth.value)
            VerticalSpacer(12.dp)

            // Header logo taken from a theme attribute, with a fallback drawable
            val logo = resolveDrawable(LocalContext.current, 2130969540, 2131232704)
            HeaderWithBackButton(
                logo = logo,
                title = if (showBackButton) {
                    stringResource(
                        R.string.presentation_brand_space_back_button,
                    )
                } else {
                    null
                },
                onBackClicked = onBackClicked,
                onForwardClicked = onForwardClicked
            )

            if (itemsEnabled) {
                renderItemList(
                    scrollState = scrollState,
                    items = items,
                    onItemClick = onItemClicked
                )
            } else if (singleItem != null) {
                // factory creates the WebView once. update runs after creation and on later
                // recompositions that give it a new singleItem, loading that URL.
                AndroidView(
                    factory = { context ->
                        WebView(context).apply {
                            webViewClient = object : WebViewClient() {
                                val KMM = "webview_shouldOverrideUrlLoading"

                                // Returning false lets the WebView load the request itself, and
                                // returning true means the request was handled here. Navigation to
                                // the page already shown stays inside the WebView; anything else
                                // opens externally with the raw request URL.
                                override fun shouldOverrideUrlLoading(
                                    view: WebView,
                                    request: WebResourceRequest
                                ): Boolean {
                                    try {
                                        val newUrl =
                                            normalizeUrl(request.url.toString())
                                        if (newUrl == normalizeUrl(view.url.orEmpty())) {
                                            return false
                                        }
                                        Log.d(KMM, "Open external link: $newUrl")
                                        startActivity(Intent(Intent.ACTION_VIEW, request.url))
                                        return true
                                    } catch (e: Exception) {
                                        // If starting the activity throws, for example when no app
                                        // handles the link, the error is logged and false lets the
                                        // WebView load the link in place.
                                        Log.e(
                                            KMM,
                                            "shouldOverrideUrlLoading: ${e.message.orEmpty()}",
                                            e
                                        )
                                        return false
                                    }
                                }
                            }
                        }
                    },
                    modifier = Modifier
                        .fillMaxSize(),
                    update = { webView ->
                        if (singleItem.isNotEmpty()) {
                            // An empty singleItem is never loaded; the else-if that chose this
                            // branch already ensures it is non-null.
                            webView.loadUrl(singleItem)
                        }
                    }
                )
            }

        }
    }

    companion object {
        fun normalizeUrl(url: String): String {
            return try {
                val uri = Uri.parse(url)
                val protocol = uri.scheme?.replace("https", "http") ?: "http"
                val domain = uri.host?.removePrefix("www.")?.lowercase() ?: ""
                val path = uri.path?.let {
                    if (!it.startsWith("/")) "/$it" else it
                } ?: "/"

                "$protocol://$domain$path"
            } catch (_: Exception) {
                url // fallback to using original URL
            }
        }
    }

    @Composable
    fun renderLoadingIndicator() {
        // Remembered so the clickable keeps one interaction source across recompositions; with
        // indication null, taps on the overlay show no ripple.
        val interactionSource = remember { MutableInteractionSource() }

        // Full-size overlay that swallows clicks while loading
        Box(
            modifier = Modifier
                .fillMaxSize()
                .zIndex(10f)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = true,
                    onClick = {}
                ),
            contentAlignment = Alignment.Center
        ) {
            Loader(
                color = AppTheme.backgroundColors.accent.main
            )
        }
    }

    /**
     * Called from setContent, so it runs on each recomposition of that block. Each run builds a
     * new GradientDrawable from AppTheme's screen background colour and assigns it to the
     * ComposeView.
     */
    @Composable
    fun setGradientBackground(view: ComposeView) {

        val backgroundColor1 = AppTheme.backgroundColors.screen.background.toArgb()
        val backgroundColor2 = AppTheme.backgroundColors.screen.background.toArgb()
        // Create a GradientDrawable for the background
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TL_BR, // Top-Left to Bottom-Right gradient
            intArrayOf(backgroundColor1, backgroundColor2) // Color array for gradient
        )
        gradientDrawable.shape = GradientDrawable.RECTANGLE // Define shape for gradient
        view.background = gradientDrawable // Set the gradient as the background
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // DisposeOnViewTreeLifecycleDestroyed disposes the composition when the fragment's view
        // lifecycle is destroyed, not when the view is detached.
        return ComposeView(requireContext()).also { view ->
            view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            view.setContent {
                setGradientBackground(view)
                // collectAsState subscribes to brandUiState, so each new state recomposes this
                // block with fresh values and callbacks.
                val state = viewModel.brandUiState.collectAsState().value
                renderContent(
                    shouldShowLoadingIndicator = state.shouldShowLoadingIndicator,
                    itemsEnabled = state.itemsEnabled,
                    showBackButton = state.showBackButton,
                    items = state.items,
                    singleItem = state.singleBrandUrl,
                    onBackClicked = state.onBackClicked,
                    onForwardClicked = state.onForwardClicked,
                    onItemClicked = { item -> state.onItemClicked(item) }
                )
                // The notification inbox's entry, where the brand's spec enables it (shouldShowInbox).
                if (viewModel.uiState.value.shouldShowInbox) {
                    // Navigates through Navigator with an action-only direction, which carries no
                    // arguments, to the inbox destination.
                    androidx.compose.material3.TextButton(onClick = {
                        app.navigation.Navigator.navigate(this@ZalmeMexFragment, androidx.navigation.ActionOnlyNavDirections(R.id.action_zalmeMex_to_inbox))
                    }) { androidx.compose.material3.Text(stringResource(R.string.permissions_notifications_name)) }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each URL emitted on events is collected under the view lifecycle owner, parsed with
        // Uri.parse and opened with an ACTION_VIEW intent.
        collectWithLifecycle(viewModel.events, viewLifecycleOwner) { url ->
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    /**
     * Each string becomes one lazy item with no key, so rows are identified by position. The
     * string is passed as brandImageUrl and also handed back to onItemClick.
     */
    @Composable
    fun renderItemList(
        scrollState: LazyListState,
        items: List<String>,
        onItemClick: (String) -> Unit
    ) {

        val containerModifier = Modifier
            .fillMaxSize()
            .padding(
                horizontal = 20.dp
            )

        // The 20.dp horizontal padding narrows the column itself. The 20.dp vertical
        // contentPadding is space inside the scroll, before the first row and after the last.
        LazyColumn(
            modifier = containerModifier,
            state = scrollState,
            contentPadding = PaddingValues(vertical = 20.dp)
        ) {
            items.forEach { item ->
                item {
                    BrandView(
                        modifier = Modifier
                            .fillMaxWidth(fraction = 1f),
                        height = 64.dp,
                        brandImageUrl = item,
                        showChevron = false,
                        backgroundColor = AppTheme.backgroundColors.screen.background,
                        onClick = { onItemClick(item) }
                    )
                }
            }
        }
    }

}
