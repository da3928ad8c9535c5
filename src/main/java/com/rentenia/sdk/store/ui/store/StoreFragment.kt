/*
 * Renders a store screen in Compose from the state held by MarketViewModel and sends every user
 * action back to that view model. The fragment collects the view model's ui and detail flows and
 * shows, in order of priority, a placeholder, a loading indicator, or the full content. The full
 * content is a header, a bundle list or video pager, and at most one dialog. In onCreate it starts
 * forwarding outside store updates, detail changes and store events into the view model, and seeds
 * the placeholder flag from the navigation arguments. In onViewCreated it tells the host whether
 * to hide or show its navigation.
 */
package com.rentenia.sdk.store.ui.store

import accountdialog.GoogleAccountRequiredDialog
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import base.BaseComposeFragment
import designbutton.ButtonContentType
import designbutton.ButtonSize
import designcomponents.DesignButton
import designtheme.designTheme
import app.di12.AppContainer
import errordialog.GenericErrorDialog
import errordialog.ConnectionErrorDialog
import imaging.toImageBitmap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import loading.StoreLoadingIndicator
import ui2.BundleUi
import ui2.FilterUi
import models.HideNavigation
import models.PromotionUi
import models.ShowNavigation
import models.VideoFilterType
import playstoredialog.UpdatePlayStoreDialog
import app.resources.resolveThemeDrawable
import storecomponents.StoreBundleList
import storecomponents.StoreFilterBar
import storecomponents.StorePlaceholderMessage
import storecomponents.StoreVideoPager
import storecomponents.VideoPagerItem
import storedialogs.StoreNotConfiguredDialog
import storedialogs.UnsupportedDeviceDialog
import app.marketplace.MarketViewModel
import app.marketplace.StoreDetailState
import app.marketplace.StoreFragmentArgs
import app.marketplace.StoreState
import storetheme.LocalStoreColors
import timeoutdialog.ServerRequestTimeoutDialog

class StoreFragment : BaseComposeFragment() {
    /**
     * Scoped to this fragment by viewModels(). onCreate, Content and onError all read and write
     * this same instance.
     */
    val viewModel: MarketViewModel by viewModels()
    /**
     * Navigation arguments supply two flags. showPlaceholder is read in onCreate and
     * onViewCreated, and showHomeButton is read in Content.
     */
    private val args: StoreFragmentArgs by navArgs()

    @Composable
    override fun Content() {
        // Any new StoreState emission recomposes the whole screen below.
        val state by viewModel.uiState.collectAsState()
        // detailState is collected as a plain Flow, so detail stays null until its first emission.
        // onCreate also collects it separately to forward changes into the view model.
        val detail by viewModel.detailState.collectAsState(initial = null)

        Box(
            modifier = Modifier
                .background(LocalStoreColors.current.background)
                .fillMaxSize()
        ) {
            // The placeholder wins over loading. If both flags are true, only the placeholder is
            // drawn.
            when {
                state.showPlaceholder -> StorePlaceholderMessage(text = state.placeholderImageUrl, modifier = null)
                state.isLoading -> StoreLoadingIndicator()
                else -> StoreContent(
                    state = state,
                    detail = detail,
                    showHomeButton = args.showHomeButton,
                    onCardClicked = viewModel::onBundleClicked,
                    onPromotionClicked = viewModel::onPromotionClicked,
                    dismissUpdatePlayStoreDialog = viewModel::dismissUpdatePlayStoreDialog,
                    dismissGoogleAccountRequiredDialog = viewModel::dismissGoogleAccountRequiredDialog,
                    dismissStoreNotConfiguredDialog = viewModel::dismissStoreNotConfiguredDialog,
                    dismissUnsupportedDeviceDialog = viewModel::dismissUnsupportedDeviceDialog,
                    onRetryServerRequest = viewModel::onRetryServerRequest,
                    dismissServerRequestTimeoutDialog = viewModel::dismissServerRequestTimeoutDialog,
                    dismissConnectionErrorDialog = viewModel::dismissConnectionErrorDialog,
                    dismissGenericErrorDialog = viewModel::dismissGenericErrorDialog,
                    onSignIntoGoogleAccountClick = viewModel::onSignIntoGoogleAccountButtonClicked,
                    onUpdatePlayStoreClick = viewModel::onUpdatePlayStoreButtonClicked,
                    onVideoPagerPageChanged = viewModel::onVideoPagerPageChanged,
                    onPlayerError = viewModel::onPlayerError,
                    onFilterClick = viewModel::onFilterSelected,
                    onHomeButtonClicked = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                    onProfileButtonClicked = viewModel::onProfileClick,
                    onUserPaused = viewModel::pauseVideo,
                    onUserPlayed = viewModel::playVideo
                )
            }
        }
    }

    /**
     * The base class's handling runs first. The same throwable is then passed to the view model,
     * so errors raised in this fragment's coroutines can update the ui state.
     */
    override fun onError(context: CoroutineContext, throwable: Throwable) {
        super.onError(context, throwable)
        viewModel.onError(throwable)
    }

    /**
     * Header with the filter bar and, when enabled, the profile button aligned to the end.
     */
    @Composable
    private fun StoreHeader(
        modifier: Modifier,
        state: StoreState,
        onFilterClick: (FilterUi) -> Unit,
        showHomeButton: Boolean,
        onHomeButtonClicked: () -> Unit,
        onProfileButtonClicked: () -> Unit
    ) {
        // The context is captured here because the remember blocks below run outside composable
        // scope.
        val context = LocalContext.current
        // Each bitmap is built once and kept across recompositions. Either icon is null if the
        // drawable cannot be resolved, and the value is passed on as is.
        val homeIcon = remember { resolveThemeDrawable(context, 2130970475, 2131232272)?.toImageBitmap() }
        val profileIcon = remember { context.getDrawable(2131232129)?.toImageBitmap() }

        // The two rows are stacked in the Box, so the profile button is drawn over the end of the
        // filter bar rather than beside it.
        Box(modifier) {
            Row {
                StoreFilterBar(
                    null,
                    state.filters,
                    showHomeButton,
                    state.selectedFilter,
                    onFilterClick,
                    stringResource(2132019366),
                    Color.Transparent,
                    Color.Transparent,
                    0.dp,
                    LocalStoreColors.current.textPrimary,
                    LocalStoreColors.current.textPrimary,
                    LocalStoreColors.current.textPrimary,
                    LocalStoreColors.current.accent,
                    homeIcon,
                    0.dp,
                    onHomeButtonClicked
                )
            }
            // When this flag is false, no profile button is composed at all.
            if (state.isProfileButtonVisible) {
                // The button's text is empty, so this string becomes its only accessible label
                // through semantics.
                val profileButtonDescription = stringResource(2132017188)
                Row {
                    // The weighted spacer takes all free width and pushes the button to the end of
                    // the row.
                    Spacer(Modifier.weight(1f))
                    // The background uses the same 0.15 alpha pressed and unpressed, so pressing
                    // does not change its color.
                    DesignButton(
                        modifier = Modifier.semantics { contentDescription = profileButtonDescription },
                        text = "",
                        backgroundColor = designTheme().colors.primary.copy(alpha = 0.15f),
                        pressedBackgroundColor = designTheme().colors.primary.copy(alpha = 0.15f),
                        contentColor = designTheme().colors.onPrimary,
                        iconSize = 24,
                        testTag = "store_user_profile_button",
                        icon = profileIcon,
                        contentType = ButtonContentType.IMAGE,
                        size = ButtonSize.Small,
                        onClick = onProfileButtonClicked
                    )
                }
            }
        }
    }

    /**
     * Every collector here is launched in the fragment itself as the CoroutineScope. Their
     * lifetime therefore follows that scope, not the view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Updates from the app-wide container are pushed into the view model as they arrive.
        AppContainer.instance.storeUpdates()
            .onEach { viewModel.onStoreUpdated(it) }
            .launchIn(this)
        viewModel.detailState
            .onEach { viewModel.onDetailStateChanged(it) }
            .launchIn(this)
        // Events from the shared StoreEvents stream reach the view model the same way.
        StoreEvents.events
            .onEach { viewModel.onStoreEvent(it) }
            .launchIn(this)
        // This runs before any view exists. The first composition therefore already sees
        // showPlaceholder taken from the arguments, and update applies it atomically on top of the
        // current state.
        viewModel.mutableUiState.update { viewState ->
            viewState.copy(showPlaceholder = args.showPlaceholder)
        }
        // The view model is registered only after its flows are wired. From then on it receives
        // this fragment's lifecycle callbacks.
        lifecycle.addObserver(viewModel)
    }

    /**
     * The navigation choice matches the placeholder argument. In placeholder mode the host's
     * navigation is hidden, and otherwise ShowNavigation(false) is posted.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (args.showPlaceholder) {
            hostEvents.bus.post(HideNavigation)
        } else {
            hostEvents.bus.post(ShowNavigation(false))
        }
    }

    /**
     * This is called inside the Box of Content, so the video pager and the Column become siblings
     * in that Box. The Column, composed later, is drawn over the pager.
     */
    @Composable
    fun StoreContent(
        state: StoreState,
        detail: StoreDetailState?,
        showHomeButton: Boolean,
        onCardClicked: (BundleUi) -> Unit,
        onPromotionClicked: (PromotionUi) -> Unit,
        dismissUpdatePlayStoreDialog: () -> Unit,
        dismissGoogleAccountRequiredDialog: () -> Unit,
        dismissStoreNotConfiguredDialog: () -> Unit,
        dismissUnsupportedDeviceDialog: () -> Unit,
        onRetryServerRequest: () -> Unit,
        dismissServerRequestTimeoutDialog: () -> Unit,
        dismissConnectionErrorDialog: () -> Unit,
        dismissGenericErrorDialog: () -> Unit,
        onSignIntoGoogleAccountClick: () -> Unit,
        onUpdatePlayStoreClick: () -> Unit,
        onVideoPagerPageChanged: (Int) -> Unit,
        onPlayerError: () -> Unit,
        onFilterClick: (FilterUi) -> Unit,
        onHomeButtonClicked: () -> Unit,
        onProfileButtonClicked: () -> Unit,
        onUserPaused: () -> Unit,
        onUserPlayed: () -> Unit
    ) {
        // Only the first active dialog is shown.
        when {
            // If, for example, both the account flag and the generic error flag are true, only the
            // account dialog appears. The generic one shows after the account dialog's flag is
            // cleared.
            state.showGoogleAccountRequiredDialog ->
                GoogleAccountRequiredDialog(null, onSignIntoGoogleAccountClick, dismissGoogleAccountRequiredDialog, null)
            state.showUpdatePlayStoreDialog ->
                UpdatePlayStoreDialog(null, onUpdatePlayStoreClick, dismissUpdatePlayStoreDialog, null)
            state.showStoreNotConfiguredDialog ->
                StoreNotConfiguredDialog(null, dismissStoreNotConfiguredDialog)
            state.showUnsupportedDeviceDialog ->
                UnsupportedDeviceDialog(null, dismissUnsupportedDeviceDialog)
            // This is the only dialog that offers a retry action besides dismissal.
            state.showServerRequestTimeoutDialog ->
                ServerRequestTimeoutDialog(onRetry = onRetryServerRequest, onDismiss = dismissServerRequestTimeoutDialog)
            state.showConnectionErrorDialog ->
                ConnectionErrorDialog(null, dismissConnectionErrorDialog)
            state.showGenericErrorDialog ->
                GenericErrorDialog(null, dismissGenericErrorDialog)
        }

        // The video filter replaces the bundle list with a pager of the bundles that have a video.
        val isVideoFilter = state.selectedFilter?.type == VideoFilterType
        if (isVideoFilter) {
            // Bundles missing either URL are dropped. For example, three bundles where one has no
            // thumbnail give two pages, so positions here differ from positions in state.bundles.
            val videos = state.bundles.mapNotNull { bundle ->
                val videoUrl = bundle.videoUrl
                val thumbnailUrl = bundle.videoThumbnailUrl
                if (thumbnailUrl != null && videoUrl != null) {
                    VideoPagerItem(bundle, videoUrl, thumbnailUrl)
                } else {
                    null
                }
            }
            // The pager is driven entirely from state: playing flag and current page come in, and
            // page changes, player errors, card clicks and user pause or play go out to the view
            // model.
            StoreVideoPager(
                videos,
                state.baseUrl,
                state.isVideoPlaying,
                state.currentVideoPage,
                onVideoPagerPageChanged,
                onPlayerError,
                onCardClicked,
                onUserPaused,
                onUserPlayed
            )
        }

        // System bar insets are applied to the header and list only. The pager, outside this
        // Column, is not padded by them.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.systemBars)
        ) {
            StoreHeader(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(top = 16.dp),
                state = state,
                onFilterClick = onFilterClick,
                showHomeButton = showHomeButton,
                onHomeButtonClicked = onHomeButtonClicked,
                onProfileButtonClicked = onProfileButtonClicked
            )
            // The list and the pager are mutually exclusive. Exactly one of them is composed for
            // any selected filter.
            if (!isVideoFilter) {
                // detail and isPurchaseInProgress are passed through to the list. Bundle and
                // promotion clicks go back to the view model.
                StoreBundleList(
                    promotions = state.promotions,
                    bundles = state.bundles,
                    featuredItems = state.featuredItems,
                    detail = detail,
                    filters = state.filters,
                    baseUrl = state.baseUrl,
                    isPurchaseInProgress = state.isPurchaseInProgress,
                    onCardClicked = onCardClicked,
                    onPromotionClicked = onPromotionClicked
                )
            }
        }
    }
}
