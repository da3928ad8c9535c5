/*
 * Renders the broadcast screen from one view-state snapshot. onCreateView collects uiState into
 * Compose and maps each user callback onto a view model call. BroadcastContent draws dialogs, a
 * gradient header and a bottom sheet, and ListContent fills that sheet with tabs. The composables
 * only read state and forward events, so state flags decide what appears.
 */
package app.audio.shortcuts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import bravonix.model.BravonixBroadcast
import app.bravonix.theme.BravonixTheme
import app.broadcast.ui.showBroadcastDetails
import app.broadcast.ui.showBroadcastList
import app.recording.RecordingList
import theme.AppTheme
import app.ui.components.TitleBar
import app.ui.dialog.ConfirmActionDialog
import app.ui.dialog.ConfirmDialog
import app.ui.dialog.DismissDialog
import app.ui.dialog.InfoDialog
import components.toImageBitmap
import app.resources.resolveThemeDrawable
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * DialogFragment that hosts a Compose screen driven by BravonixViewModel and closes itself on any
 * view model event.
 */
class BroadcastFragment : DialogFragment() {
	/**
	 * Created lazily on first access and scoped to this fragment, so the same instance serves
	 * onCreateView, onViewCreated and the composables, and survives configuration changes.
	 */
	val viewModel: BravonixViewModel by viewModels()
	
	override fun getTheme() = 2132083419
	
	/**
	 * Dialogs are driven only by state flags and call the view model directly rather than through
	 * the callbacks; several can show at once when more than one flag is set.
	 */
	@Composable
	fun BroadcastContent(
		state: BravonixViewState,
		onClose: () -> Unit,
		onTabSelected: (BravonixTab) -> Unit,
		onBroadcastClick: (BravonixBroadcast) -> Unit,
		onRefresh: () -> Unit,
		onBack: () -> Unit,
		onStop: () -> Unit,
		onStreamClick: (String, String) -> Unit,
		onJoinStream: (String, String) -> Unit,
		onStreamAction: (String, String) -> Unit,
		onSettings: () -> Unit
	) {
		if(state.streamToConfirm != null) {
			ConfirmDialog({ viewModel.confirmStream(it) }, { viewModel.dismissStreamConfirmation() })
		}
		if(state.showStreamingErrorDialog) {
			InfoDialog({ viewModel.retryStreaming() }, { viewModel.dismissStreamingError() })
		}
		if(state.showConfirmActionDialog) {
			ConfirmActionDialog { viewModel.confirmAction() }
		}
		if(state.showStreamDisconnectedDialog) {
			DismissDialog { viewModel.dismissStreamDisconnected() }
		}
		
		val activeStream = state.activeStream
		val colors = if(activeStream != null) {
			listOf(Color(BravonixTheme.colors.activeGradientStart.toArgb()), Color(BravonixTheme.colors.activeGradientEnd.toArgb()))
		} else {
			listOf(Color(BravonixTheme.colors.gradientStart.toArgb()), Color(BravonixTheme.colors.gradientEnd.toArgb()))
		}
		// The outer column already applies statusBarsPadding, so with a 24dp inset topPadding
		// stays 0; only a 0dp inset gets the fixed 16dp.
		val topInset = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
		// Extra top spacing when there is no status bar inset
		val topPadding = if(topInset == 0.dp) 16.dp else 0.dp
		// The background is applied before statusBarsPadding, so the gradient also fills the area
		// under the status bar while content starts below it; animateContentSize smooths height
		// changes.
		Column(
			Modifier.animateContentSize().fillMaxWidth().background(Brush.verticalGradient(colors)).statusBarsPadding(),
			horizontalAlignment = Alignment.CenterHorizontally
		) {
			Column(Modifier.padding(start = 20.dp, top = topPadding, end = 20.dp, bottom = 20.dp)) {
				val title = stringResource(2132017418)
				val icon = resolveThemeDrawable(LocalContext.current, 2130968722, 2131231587)
				// When the theme icon cannot be resolved, neither the title bar nor the header is
				// drawn, leaving only the padded empty column.
				if(icon != null) {
					TitleBar(
						title = title,
						titleColor = AppTheme.colors.textPrimary,
						icon = icon.toImageBitmap(),
						iconBackground = AppTheme.colors.iconBackground,
						iconTint = AppTheme.colors.iconTint,
						actionIcon = resolveThemeDrawable(LocalContext.current, 2130968721, 2131231744)?.toImageBitmap(),
						onIconClick = onClose,
						iconContentDescription = stringResource(2132017184, title)
					)
					Spacer(Modifier.height(10.dp))
					// Missing active stream ids fall back to empty strings, so the header gets an
					// empty name and status checks run against empty ids; the seventh argument is
					// true when connectedStreams maps the active broadcast id to its stream id.
					// The stream-click lambda does nothing when no stream is active.
					BroadcastHeader(
						state.activeStreamName ?: "",
						state.isLoading || state.isRefreshing,
						state.isConnecting(activeStream?.broadcastId ?: "", activeStream?.streamId ?: ""),
						if(activeStream != null) state.isConnected(activeStream.broadcastId, activeStream.streamId) else false,
						activeStream != null,
						state.selectedBroadcast != null,
						state.connectedStreams[activeStream?.broadcastId ?: ""] == (activeStream?.streamId ?: ""),
						state.selectedTab,
						onSettings,
						{ state.activeStream?.let { onStreamClick(it.broadcastId, it.streamId) } },
						onStop
					)
				}
			}
			// The sheet colour is drawn before navigationBarsPadding, so it runs behind the
			// navigation bar while its content stays above it; only the top corners are rounded.
			Box(
				Modifier.fillMaxSize()
					.background(BravonixTheme.colors.sheetBackground, RoundedCornerShape(24.dp, 24.dp, 0.dp, 0.dp))
					.navigationBarsPadding()
			) {
				Column(Modifier.padding(horizontal = 20.dp)) {
					if(state.selectedBroadcast == null) {
						ListContent(state, onTabSelected, onRefresh, onBroadcastClick, onStreamClick, onJoinStream, onStreamAction, onStop)
					} else {
						showBroadcastDetails(state.selectedBroadcast, state, onRefresh, onJoinStream, onStreamClick, onBack, onStop)
					}
				}
			}
		}
	}
	
	/**
	 * Tabs stay visible above whichever list the selected tab picks; the broadcast list gets
	 * isRefreshing alone plus a flag combining loading and refreshing.
	 */
	@Composable
	fun ListContent(
		state: BravonixViewState,
		onTabSelected: (BravonixTab) -> Unit,
		onRefresh: () -> Unit,
		onBroadcastClick: (BravonixBroadcast) -> Unit,
		onStreamClick: (String, String) -> Unit,
		onJoinStream: (String, String) -> Unit,
		onStreamAction: (String, String) -> Unit,
		onStop: () -> Unit
	) {
		BroadcastTabs(state.selectedTab, onTabSelected)
		Spacer(Modifier.height(24.dp))
		when(state.selectedTab) {
			is ListTab -> showBroadcastList(state.availableBroadcasts, state.isRefreshing, state.isLoading || state.isRefreshing, onRefresh, onBroadcastClick)
			is EditTab -> RecordingList(state, onRefresh, onJoinStream, onStreamClick, onStreamAction, onStop)
		}
	}
	
	/**
	 * Composition is disposed when the view tree lifecycle, here the fragment's view lifecycle, is
	 * destroyed, so it is released with the view rather than kept alive by the fragment.
	 */
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
		setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
		setContent {
			val state by viewModel.uiState.collectAsState()
			BroadcastContent(
				state = state,
				onClose = { dismiss() },
				onTabSelected = { viewModel.selectTab(it) },
				onBroadcastClick = { viewModel.selectBroadcast(it) },
				onRefresh = { viewModel.launch { viewModel.refresh() } },
				onBack = { viewModel.closeBroadcastDetails() },
				onStop = { viewModel.stopStreaming() },
				onStreamClick = { broadcastId, streamId -> viewModel.selectStream(broadcastId, streamId) },
				onJoinStream = { broadcastId, streamId -> viewModel.joinStream(broadcastId, streamId) },
				onStreamAction = { broadcastId, streamId -> viewModel.toggleStream(broadcastId, streamId) },
				onSettings = { viewModel.openSettings() }
			)
		}
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Any emitted event dismisses the dialog, whatever its value; collection is bound to the
		// view lifecycle's scope, so it stops with the view and is set up again for a new one.
		viewModel.events.onEach { dismiss() }.launchIn(viewLifecycleOwner.lifecycle.coroutineScope)
	}
}
