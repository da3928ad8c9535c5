/*
 * Hosts the device scanning screen as a Compose UI inside a fragment. The fragment-scoped
 * ScanViewModel publishes a ScanState through connectionState, and ScanContent picks a layout for
 * each state: a scanning animation with pairing hints, a pull-to-refresh list of found devices, or
 * a touch-blocking progress overlay while connecting. Lifecycle callbacks drive the scanner:
 * onPause stops it and drops its subscriptions, and later resumes either restart it or raise a
 * Bluetooth-off event. onViewCreated wires navigation, events and Bluetooth state, then seeds that
 * state from the adapter. Device clicks go first to the activity-scoped SessionController and then
 * to the scan view model.
 */
package com.rentenia.earbuds.presentation.scanning.scanning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import com.rentenia.earbuds.presentation.main.MainActivity
import components.AppText
import components.StyledDeviceConnectedRow
import devices.DeviceProfile as AppProperties
import dagger.hilt.android.AndroidEntryPoint
import effects.ViewLayoutEffect
import javax.inject.Inject
import livedata.observeEvent
import logging.Logger
import permissions.BackPressCallback
import app.notification.LinkOpener as NotificationParams
import app.connect.DeviceConnectionViewModel
import app.scanning.BluetoothOffEvent
import app.scanning.HiltScanningFragment
import app.scanning.ConnectingState
import app.scanning.DiscoveredDeviceState as ScannedDevice
import app.scanning.ScanState
import app.scanning.ScanViewModel
import app.scanning.ScannedDevices
import app.scanning.ScanStateHandler
import app.scanning.SheetViewModel
import app.scanning.ScanningState
import pairing.SessionController
import spacing.VerticalSpacer
import theme.AppTheme

@AndroidEntryPoint
class ScanningFragment : HiltScanningFragment() {

    @Inject
    lateinit var notificationParams: NotificationParams

    /**
     * Read in onResume to decide whether the host activity's ellipse view is shown while this
     * screen is visible.
     */
    @Inject
    lateinit var appProperties: AppProperties

    /**
     * Only forceRescan is read, and only on resumes after the first one.
     */
    private val args: ScanningFragmentArgs by navArgs()

    /**
     * Scoped to this fragment, so its hasResumed flag and scanner live as long as the fragment
     * instance, not just its view.
     */
    private val viewModel: ScanViewModel by viewModels()
    /**
     * Activity-scoped, so the same instance is shared with other fragments of the activity and
     * outlives this fragment's view; onViewCreated resets it each time the view is built.
     */
    internal val pairViewModel: SessionController by activityViewModels()
    private val helpViewModel: DeviceConnectionViewModel by activityViewModels()

    /**
     * Registered in onViewCreated against viewLifecycleOwner, so the dispatcher drops it when the
     * view is destroyed.
     */
    private val backPressedCallback = BackPressCallback(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Until the LiveData emits, the screen renders as ScanningState(false, false): the
                // scanning animation with neither pairing description shown.
                val uiState by viewModel.connectionState.observeAsState<ScanState, ScanState>(ScanningState(false, false))
                ScanContent(
                    uiState = uiState,
                    onConnectedClick = { pairViewModel.start(it); viewModel.onDeviceClick(it) },
                    onPairHelpClick = { viewModel.onPairHelpClick() }
                )
            }
        }
    }

    /**
     * Stops the scan, disposes the running scan subscription and clears both composite
     * disposables, so no scan results or view model work arrive while the screen is paused.
     * Scanning only resumes through the restart path in onResume.
     */
    override fun onPause() {
        super.onPause()
        val viewModel = viewModel
        val scanner = viewModel.scanner
        scanner.stopScan()
        scanner.scanDisposable?.dispose()
        scanner.disposables.clear()
        viewModel.disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // MainActivity.
        val activity = requireActivity() as MainActivity
        val showEllipse = appProperties.uiConfig.isEllipseVisible
        activity.binding.ellipse.visibility = if (showEllipse) View.VISIBLE else View.GONE

        val viewModel = viewModel
        val scanArgs = args
        // The first resume only marks the screen as shown; later resumes restart the scan
        if (!viewModel.hasResumed) {
            viewModel.hasResumed = true
        } else {
            // The flag is only ever set to true here, never cleared, so after one forced rescan it
            // stays set on the view model.
            if (scanArgs.forceRescan) {
                viewModel.forceRescan = true
            }
            // With the adapter off, no scan is started; instead BluetoothOffEvent goes through the
            // events LiveData to the observer set up in onViewCreated.
            if (!viewModel.bluetoothState.adapter.isEnabled) {
                viewModel.events.value = BluetoothOffEvent
            } else {
                viewModel.startScan()
            }
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun DeviceList(
        devices: ScannedDevices,
        onConnectedClick: (ScannedDevice) -> Unit
    ) {
        // Sorted by name on every recomposition, so row order follows names rather than discovery
        // order.
        val connectedDevices = devices.devices.sortedBy {
            it.device.name
        }

        // refreshing is always false, so a pull only calls viewModel.onRefresh and the indicator
        // does not stay in a refreshing state afterwards.
        val pullRefreshState = rememberPullRefreshState(
            refreshing = false,
            onRefresh = viewModel::onRefresh
        )

        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // zIndex(1f) draws the indicator above the list it sits next to in the column.
            PullRefreshIndicator(
                refreshing = false,
                state = pullRefreshState,
                modifier = Modifier.zIndex(1f)
            )

            // The pull gesture is detected on the list itself, so pulling works only where the
            // list is laid out.
            LazyColumn(
                modifier = Modifier.pullRefresh(pullRefreshState)
            ) {
                items(connectedDevices) { device ->
                    StyledDeviceConnectedRow(
                        device,
                        onConnectedClick = { onConnectedClick(device) }
                    )
                }
            }
        }
    }

    @Composable
    fun PairHelpText(
        onPairHelpClick: () -> Unit,
    ) {
        // Plain locals filled in while the annotated string is built and then read by the onClick
        // lambda. For example, if the link text is found at index 12 with length 5, linkEnd is 17
        // and offsets 12 through 16 trigger the callback. If it is not found, linkStart is -1 and
        // linkEnd stays 0, so the range holds only -1, which no click offset can be, and nothing
        // is clickable.
        var linkStart = 0
        var linkEnd = 0
        val text = buildAnnotatedString {
            withStyle(SpanStyle(color = AppTheme.colors.text.primary)) {
                val fullText = stringResource(2132019070)
                append(fullText)
                val linkText = stringResource(2132019071)
                // indexOf finds only the first occurrence of the link text, so only that
                // occurrence is underlined and clickable.
                val index = fullText.indexOf(linkText)
                linkStart = index
                if (index != -1) {
                    linkEnd = index + linkText.length
                    addStyle(
                        SpanStyle(textDecoration = TextDecoration.Underline),
                        linkStart,
                        linkEnd
                    )
                }
            }
        }

        ClickableText(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            style = AppTheme.typography.body.merge(
                TextStyle(color = AppTheme.colors.text.primary, textAlign = TextAlign.Center)
            ),
            onClick = { offset ->
                // Only the underlined part opens the pairing help
                if (offset in linkStart until linkEnd) {
                    onPairHelpClick()
                }
            }
        )
    }

    @Composable
    fun ScanContent(
        uiState: ScanState,
        onConnectedClick: (ScannedDevice) -> Unit,
        onPairHelpClick: () -> Unit
    ) {
        val density = LocalDensity.current
        // Bottom spacer height for the scanning layout, in dp. It stays 0.dp until the layout
        // effect has read the root view's bottom padding.
        val bottomSpace = remember { mutableStateOf(0.dp) }

        // view is null before onCreateView has returned; in that case no effect is attached and
        // the spacer keeps its current height.
        view?.let { rootView ->
            ViewLayoutEffect(rootView) {
                // paddingBottom is in pixels and is converted with the current density, so the
                // spacer matches the padding on any screen.
                bottomSpace.value = with(density) { rootView.paddingBottom.toDp() }
            }
        }

        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(2131951645))
        // The "**" key path matches every layer, so the whole animation is tinted with the brand
        // primary color.
        val dynamicProperties = rememberLottieDynamicProperties(
            rememberLottieDynamicProperty(
                LottieProperty.COLOR_FILTER,
                SimpleColorFilter(AppTheme.colors.brand.primary.toArgb()),
                "**"
            )
        )

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 20.dp, top = 24.dp, end = 20.dp),
            contentAlignment = Alignment.Center
        ) {
            Column(modifier = Modifier.fillMaxSize()) {
                VerticalSpacer(64.dp)

                // A ScannedDevices state with at least one connected device gets its own title;
                // any state other than ScannedDevices uses a separate title.
                val title = if (uiState is ScannedDevices) {
                    when {
                        uiState.devices.any { it.device.isConnected } -> stringResource(2132019077)
                        uiState.isScanning -> stringResource(2132019079)
                        else -> stringResource(2132019079)
                    }
                } else {
                    stringResource(2132019087)
                }

                AppText(
                    modifier = Modifier.fillMaxWidth(),
                    text = title,
                    color = AppTheme.colors.text.primary,
                    style = AppTheme.typography.title,
                    textAlign = TextAlign.Center,
                    maxLines = 3
                )

                // Only these three states add content below the title; any other ScanState shows
                // just the title.
                when (uiState) {
                    is ScanningState -> {
                        VerticalSpacer(20.dp)
                        if (uiState.showPairingDescription) {
                            PairHelpText(onPairHelpClick)
                        } else {
                            AppText(
                                modifier = Modifier.fillMaxWidth(),
                                text = stringResource(2132019088),
                                color = AppTheme.colors.text.primary,
                                style = AppTheme.typography.body,
                                textAlign = TextAlign.Center,
                                maxLines = 3
                            )
                        }

                        // weight(1f) gives the animation all the column height left over, which
                        // pushes the optional caption and the spacer to the bottom.
                        Box(
                            modifier = Modifier.weight(1f),
                            contentAlignment = Alignment.Center
                        ) {
                            LottieAnimation(
                                composition = composition,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight(),
                                iterations = LottieConstants.IterateForever,
                                dynamicProperties = dynamicProperties
                            )
                        }

                        if (uiState.showBottomPairingDescription) {
                            AppText(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 32.dp),
                                text = stringResource(2132019069),
                                color = AppTheme.colors.text.primary,
                                style = AppTheme.typography.caption,
                                textAlign = TextAlign.Center,
                                maxLines = 3
                            )
                        }
                        // Reserves the root view's bottom padding, so the caption sits above that
                        // area.
                        VerticalSpacer(bottomSpace.value)
                    }

                    is ScannedDevices -> {
                        VerticalSpacer(40.dp)
                        // The list is passed the whole state, and DeviceList sorts its devices.
                        DeviceList(uiState, onConnectedClick = onConnectedClick)
                    }

                    is ConnectingState -> {
                        // Blocks touches on the content below while connecting
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .zIndex(10f)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    enabled = true,
                                    onClick = {}
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator(color = AppTheme.colors.brand.primary)
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Refreshes the scan whenever the watched back stack entry resumes, for example when a
        // destination above it is popped.
        val onDestinationResumed = { viewModel.onRefresh() }

        try {
            // Navigation throws IllegalArgumentException when that destination is not on the back
            // stack; the catch logs it and the remaining setup still runs.
            val backStackEntry = findNavController().getBackStackEntry(2131363255)
            val resumeObserver = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    onDestinationResumed()
                }
            }
            backStackEntry.lifecycle.addObserver(resumeObserver)

            // Detach from the back stack entry together with this fragment's view
            viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    backStackEntry.lifecycle.removeObserver(resumeObserver)
                }
            })
        } catch (e: Exception) {
            Logger.d(e.toString())
        }

        // Tied to viewLifecycleOwner, so a recreated view registers the callback again without
        // stacking up old registrations.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        // Runs on each view creation, before any device click can call start on this shared
        // controller.
        pairViewModel.reset()

        // Each navigation event is handled once, then the controller navigates with the given
        // directions.
        viewModel.navigationEvent.observeEvent(viewLifecycleOwner) { directions ->
            findNavController().navigate(directions)
        }

        viewModel.events.observe(viewLifecycleOwner) { event ->
            // The connection's events (a lost connection) go to the screen's state handler.
            if (event is SheetViewModel) ScanStateHandler(this, 2).invoke(event) else viewModel.handleEvent(event)
        }

        // The observer is registered before the value is seeded below, so onBluetoothStateChanged
        // receives the adapter's current state once this view is started.
        viewModel.bluetoothState.observe(viewLifecycleOwner) { enabled ->
            viewModel.onBluetoothStateChanged(enabled)
        }

        val bluetoothState = viewModel.bluetoothState
        // Seeds the LiveData from the adapter, so the screen reflects the current Bluetooth state
        // even if no change is ever reported.
        bluetoothState.value = bluetoothState.adapter.isEnabled

        helpViewModel.onScanningShown()
        // As the graph's start, the screen takes over the headset that the start connected.
        if (findNavController().previousBackStackEntry == null) viewModel.takeOverStartDevice()
    }
}
