/*
 * Renders a settings bottom sheet in Compose and sends every user interaction to
 * SettingsViewModel. onCreateView builds a ComposeView whose content collects the view model's
 * screenState and the device view model's languageState, then passes both, with one callback per
 * row, into SettingsScreen. onViewCreated wires the other direction: it hands the Firebase
 * installation id and push token to the view model, runs context-needing events through
 * launchAction, navigates on navigation values, and relays ConfirmDisconnect events to the
 * enclosing dashboard's view model. From onResume, dialogs emitted by the injected
 * DefaultDialogContract are shown on the child fragment manager.
 */
package com.rentenia.earbuds.presentation.settings

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.navGraphViewModels
import attributes.resolveDimensionAttribute
import attributes.resolveDrawableAttribute
import base.BaseSheetFragment
import app.ui4.BaseViewModel
import buttons.ThemedIconButton
import buttonstyles.ButtonContentType
import buttonstyles.ButtonSize
import com.rentenia.earbuds.R
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import components.AppVersionInfo
import components.ContactDialog
import components.RenameDialog
import components.LanguageSelector
import components.SettingsSwitchRow
import components.ThemedText
import dagger.hilt.android.AndroidEntryPoint
import device.DeviceViewModel
import device.LanguageState
import dialog.DefaultDialogContract
import drawables.drawableFromAttribute
import dropdown.DropdownCard
import helpers.ContextHelper
import imaging.toImageBitmap
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterIsInstance
import androidx.lifecycle.lifecycleScope
import app.dashboard.ConfirmDisconnect
import app.dashboard.dashboardFragment
import observers.observeValues
import progress.LoadingIndicator
import rows.SettingsRow
import services.ServiceProvider
import settings.SettingsUiState
import app.earbuds.control.SettingsViewModel
import androidx.navigation.fragment.findNavController
import spacing.VerticalSpacer
import theme.AppTheme
import user.UserViewModel

/**
 * Hilt injects the lateinit fields when the fragment attaches, so they can be read from onAttach
 * onward but not from property initializers.
 */
@AndroidEntryPoint
class SettingsFragment : app.earbuds.control.HiltSettingsFragment() {

    @Inject
    lateinit var serviceProvider: ServiceProvider

    @Inject
    lateinit var contextHelper: ContextHelper

    /**
     * Supplies the dialogs flow that onResume observes; each emitted dialog is shown by this
     * sheet.
     */
    @Inject
    lateinit var defaultDialogContract: DefaultDialogContract

    /**
     * Scoped to this fragment. viewModel() returns it to the base class, and it is the target of
     * nearly every screen callback, event stream and dialog handler.
     */
    val settingsViewModel: SettingsViewModel by viewModels()

    /**
     * Fragment-scoped. Only its languageState is read here, to feed the language selector.
     */
    private val deviceViewModel: DeviceViewModel by viewModels()

    /**
     * Scoped to the main_graph navigation graph, so it is shared with the other destinations in
     * that graph; it must be on the back stack when this property is first read. It is read only
     * when the contact dialog opens, to prefill the address.
     */
    private val userViewModel: UserViewModel by navGraphViewModels(R.id.main_graph) {
        defaultViewModelProviderFactory
    }

    /**
     * Registered in a property initializer, so registration happens during construction, as
     * registerForActivityResult requires (before the fragment is started). The empty callback
     * ignores the result; sendEmail uses the launcher only to start the mail app.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * Hands settingsViewModel to the base class typed as BaseViewModel.
     */
    override fun viewModel(): BaseViewModel = settingsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // There is no XML layout: this ComposeView hosts the whole screen, and it is also the view
        // whose background SheetBackground replaces.
        val view = ComposeView(requireContext())
        view.setContent {
            // Runs on every composition of this content and reassigns view.background each time.
            SheetBackground(view)
            // Each new screenState value recomposes this lambda. isLoading, appVersion,
            // deviceVersion and showContactDialog below are all read from this same snapshot, so
            // they always agree with one another.
            val uiState by settingsViewModel.screenState.collectAsState()
            val languageState by deviceViewModel.languageState.collectAsState()
            // Every callback is a method reference on settingsViewModel except onCloseClick, which
            // dismisses the sheet directly without going through the view model.
            SettingsScreen(
                isLoading = uiState.isLoading,
                onScrollChanged = settingsViewModel::onScrollChanged,
                uiState = uiState,
                languageState = languageState,
                appVersion = uiState.appVersion,
                deviceVersion = uiState.deviceVersion,
                onCloseClick = { dismiss() },
                onDisconnectClick = settingsViewModel::onDisconnectClick,
                onRenameClick = settingsViewModel::onRenameClick,
                onFactoryResetClick = settingsViewModel::onFactoryResetClick,
                onAppActionClick = settingsViewModel::onAppActionClick,
                onUserManualClick = settingsViewModel::onUserManualClick,
                onTermsClick = settingsViewModel::onTermsClick,
                onSupportClick = settingsViewModel::onSupportClick,
                onHelpClick = settingsViewModel::onHelpClick,
                onVoiceControlChange = settingsViewModel::onVoiceControlChange,
                onLanguageSelected = settingsViewModel::onLanguageSelected,
                onQualityProgramChange = settingsViewModel::onQualityProgramChange,
                onQualityInfoClick = settingsViewModel::onQualityInfoClick,
                onPrimaryToggleChange = settingsViewModel::onPrimaryToggleChange,
                onSecondaryToggleChange = settingsViewModel::onSecondaryToggleChange,
                onTertiaryToggleChange = settingsViewModel::onTertiaryToggleChange,
                onHeadphoneActionClick = settingsViewModel::onHeadphoneActionClick,
                showContactDialog = uiState.showContactDialog,
                onAppToggleClick = settingsViewModel::onAppToggleClick
            )
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed. Dialogs go
        // on childFragmentManager, which makes them children of this sheet rather than of the host
        // activity.
        defaultDialogContract.dialogs.asLiveData().observeValues(viewLifecycleOwner) { dialog ->
            dialog.show(childFragmentManager)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The id arrives asynchronously, so the view model may receive it after the screen has
        // already rendered.
        FirebaseInstallations.getInstance().id.addOnCompleteListener { task ->
            settingsViewModel.setInstallationId(task.result)
        }
        // Only a success listener is attached; if the token request fails, setPushToken is never
        // called.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            settingsViewModel.setPushToken(token)
        }
        // Each event is a lambda that needs a Context; launchAction supplies one.
        settingsViewModel.events.observeValues(viewLifecycleOwner) { action ->
            launchAction(action)
        }
        // Each navigation value is passed straight to this fragment's NavController.
        settingsViewModel.navigation.observeValues(viewLifecycleOwner) { findNavController().navigate(it) }
        // The disconnect is confirmed and run by the dashboard that holds this tab (B8).
        viewLifecycleOwner.lifecycleScope.launch {
            // Collected in the view lifecycle scope, so collection ends with the view. Only
            // ConfirmDisconnect values pass the filter. The safe calls drop the event when there
            // is no dashboardFragment or no view model.
            settingsViewModel.navigationEvents.filterIsInstance<ConfirmDisconnect>()
                .collect { dashboardFragment?.dashboardViewModel?.navigationEvents?.value = it }
        }
    }

    /**
     * Builds a full-width clickable row with themed colors, no start icon and an end icon resolved
     * from a theme attribute. If the attribute yields no drawable, the row has no end icon.
     */
    @Composable
    fun SettingsClickableItem(
        modifier: Modifier = Modifier,
        titleRes: Int,
        cornerRadius: Float,
        alpha: Float,
        onClick: () -> Unit
    ) {
        // Resolved against the composition's context on each recomposition.
        val icon = resolveDrawableAttribute(2130970253, LocalContext.current)
        SettingsRow(
            modifier = modifier.fillMaxWidth(),
            text = stringResource(titleRes),
            textColor = AppTheme.colors.text.secondary,
            backgroundColor = AppTheme.colors.background.item,
            endIcon = icon?.toImageBitmap(),
            cornerRadius = cornerRadius,
            clickable = true,
            startIcon = null,
            onClick = onClick
        )
    }

    /** Paints the sheet behind the compose content with a gradient and rounded top corners. */
    @Composable
    fun SheetBackground(view: ComposeView) {
        // The two gradient colors come from the current theme and run from top-left to
        // bottom-right.
        val drawable = GradientDrawable(
            GradientDrawable.Orientation.TL_BR,
            intArrayOf(
                AppTheme.colors.gradient.start.toArgb(),
                AppTheme.colors.gradient.end.toArgb()
            )
        )
        drawable.shape = GradientDrawable.RECTANGLE
        // Converts 32dp to pixels with the view's own display metrics; at density 2.0 this gives
        // 64px.
        val radius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            32f,
            view.resources.displayMetrics
        )
        // cornerRadii takes four x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left. The four radius values round the two top corners, and the four zeros keep
        // the bottom corners square.
        drawable.cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
        // Replaces whatever background the ComposeView had.
        view.background = drawable
    }

    /**
     * Wraps DropdownCard with theme colors and collapsed/expanded icons, and puts content inside
     * the card body. The arguments are positional, so they must follow DropdownCard's parameter
     * order; a reorder there between parameters of the same type would still compile.
     */
    @Composable
    fun SettingsDropdownItem(
        modifier: Modifier = Modifier,
        title: String,
        cornerRadius: Float,
        alpha: Float,
        content: @Composable () -> Unit
    ) {
        val textColor = AppTheme.colors.text.secondary
        val backgroundColor = AppTheme.colors.background.item
        val context = LocalContext.current
        // Each icon comes from its own theme attribute. Either may resolve to null and is then
        // passed on as null.
        val collapsedIcon = resolveDrawableAttribute(2130970252, context)?.toImageBitmap()
        val expandedIcon = resolveDrawableAttribute(2130970255, context)?.toImageBitmap()
        DropdownCard(
            modifier.fillMaxWidth(),
            title,
            textColor,
            backgroundColor,
            collapsedIcon,
            expandedIcon,
            0f,
            cornerRadius,
            true,
            false,
            null,
            content,
            null
        )
    }

    /**
     * Lays out four blocks: a header with a close button; a headphones section shown only when
     * headphones are connected; an app section; and a support section. Which rows appear depends
     * on flags in uiState. It also reads settingsViewModel and userViewModel directly for the
     * contact and rename dialogs, so it is not driven purely by its parameters.
     */
    @Composable
    fun SettingsScreen(
        isLoading: Boolean,
        onScrollChanged: (Int) -> Unit,
        uiState: SettingsUiState,
        languageState: LanguageState,
        appVersion: String,
        deviceVersion: String,
        onCloseClick: () -> Unit,
        onDisconnectClick: () -> Unit,
        onRenameClick: () -> Unit,
        onFactoryResetClick: () -> Unit,
        onAppActionClick: () -> Unit,
        onUserManualClick: () -> Unit,
        onTermsClick: () -> Unit,
        onSupportClick: () -> Unit,
        onHelpClick: () -> Unit,
        onVoiceControlChange: (Boolean) -> Unit,
        onLanguageSelected: (String) -> Unit,
        onQualityProgramChange: (Boolean) -> Unit,
        onQualityInfoClick: () -> Unit,
        onPrimaryToggleChange: (Boolean) -> Unit,
        onSecondaryToggleChange: (Boolean) -> Unit,
        onTertiaryToggleChange: (Boolean) -> Unit,
        onHeadphoneActionClick: () -> Unit,
        showContactDialog: Boolean,
        onAppToggleClick: () -> Unit
    ) {
        // Keeps the scroll offset across recompositions. Its interaction source reports whether a
        // drag is in progress.
        val scrollState = rememberScrollState()
        val isDragged by scrollState.interactionSource.collectIsDraggedAsState()
        val context = LocalContext.current
        // Read once from a theme attribute and remembered without a key, so it is not read again
        // on recomposition; it falls back to 1.0f when the attribute is missing. recycle returns
        // the TypedArray, which must not be used after that call.
        val disabledAlpha = remember {
            val attributes = context.obtainStyledAttributes(intArrayOf(2130970245))
            val alpha = attributes.getFloat(0, 1.0f)
            attributes.recycle()
            alpha
        }
        val cornerRadius = AppTheme.dimensions.settings.itemCornerRadius
        val iconButtonSize = AppTheme.dimensions.settings.iconButtonSize
        // Uses the themed dimension when it resolves; otherwise it falls back to 6dp converted
        // with the system display metrics. The result is remembered once.
        val switchThumbPadding = remember {
            resolveDimensionAttribute(
                2130970281,
                context,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    6f,
                    Resources.getSystem().displayMetrics
                )
            ).dp
        }
        // Same lookup as the thumb padding, with an 8dp fallback.
        val switchTrackPadding = remember {
            resolveDimensionAttribute(
                2130970282,
                context,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f,
                    Resources.getSystem().displayMetrics
                )
            ).dp
        }
        val density = LocalDensity.current
        // Holds the Column's measured height in pixels. It starts at 0, so the loading overlay has
        // no height until the Column reports its size.
        val contentHeight = remember { mutableStateOf(0) }

        // Report the scroll position only once the user has let go of the content.
        if (!isDragged) {
            // Reading scrollState.value here makes this composable recompose whenever the offset
            // changes, so each settled offset is reported.
            onScrollChanged(scrollState.value)
        }

        if (showContactDialog) {
            // Remembered inside the if block, so it is rebuilt each time the dialog opens. It
            // prefers the user's email, then the name, then an empty string when there is no user.
            val contactAddress = remember {
                val user = userViewModel.user.value
                mutableStateOf(user?.email ?: user?.name ?: "")
            }
            // Send and dismiss both go to the view model, which decides when showContactDialog
            // turns false and closes the dialog. The model id is read from the device repository's
            // current device.
            ContactDialog(
                contactAddress.value,
                settingsViewModel.deviceRepository.currentDevice().modelId,
                { message -> settingsViewModel.sendContactMessage(message) },
                { settingsViewModel.dismissContactDialog() }
            )
        }

        // The rename row's dialog: onRenameClick opens it, renameDevice writes the name.
        val renameState by settingsViewModel.uiState.collectAsState()
        // This flag comes from uiState, a separate flow from the screenState that drives the rest
        // of the screen.
        if (renameState.showRenameDialog) {
            RenameDialog(onRename = settingsViewModel::renameDevice, onDismiss = settingsViewModel::onRenameDismiss)
        }

        // While loading, an overlay covering the content swallows all clicks.
        if (isLoading) {
            // The height converts the Column's pixel height to dp, so the overlay matches the
            // content: 1200px at density 3.0 gives 400dp. zIndex 10 draws it above the Column.
            // With a null indication and an empty onClick, taps are consumed with no ripple.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(with(density) { contentHeight.value.toDp() })
                    .zIndex(10f)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = true,
                        onClick = {}
                    ),
                contentAlignment = Alignment.Center
            ) {
                LoadingIndicator(color = AppTheme.colors.background.accent)
            }
        }

        // onSizeChanged comes before padding and verticalScroll, so it reports the outer size of
        // the scroll container, padding included. The padding sits outside the scroll, so it does
        // not scroll with the content.
        Column(
            modifier = Modifier
                .onSizeChanged { contentHeight.value = it.height }
                .padding(start = 20.dp, top = 26.dp, end = 20.dp)
                .verticalScroll(scrollState)
        ) {
            Row {
                ThemedText(
                    text = stringResource(2132019153),
                    color = AppTheme.colors.text.primary,
                    style = AppTheme.typography.title,
                    textAlign = TextAlign.Left,
                    maxLines = 1
                )
                // The weighted spacer takes all remaining width, pushing the close button to the
                // far end of the row.
                Spacer(Modifier.weight(1f))
                val buttonSize = ButtonSize.Small
                // The button's padding is taken from the same ButtonSize it is given, so its size
                // and padding stay consistent.
                ThemedIconButton(
                    contentDescription = "",
                    containerColor = AppTheme.colors.background.button,
                    pressedContainerColor = AppTheme.colors.background.button,
                    iconTint = AppTheme.colors.background.buttonContent,
                    size = iconButtonSize,
                    icon = drawableFromAttribute(
                        LocalContext.current,
                        2130970366,
                        2131231708
                    )?.toImageBitmap(),
                    contentType = ButtonContentType.IMAGE,
                    buttonSize = buttonSize,
                    padding = buttonSize.padding,
                    onClick = onCloseClick
                )
            }
            VerticalSpacer(24.dp)

            // The disconnect row is always shown within this section. Every other headphone row is
            // gated by a headphoneFeatures flag.
            if (uiState.headphonesConnected) {
                ThemedText(
                    text = stringResource(2132019120),
                    color = AppTheme.colors.text.primary,
                    style = AppTheme.typography.sectionHeader,
                    textAlign = TextAlign.Left,
                    maxLines = 1
                )
                VerticalSpacer(20.dp)
                SettingsClickableItem(
                    Modifier.testTag("settings_disconnect_headphones_dropdown"),
                    2132019113,
                    cornerRadius,
                    disabledAlpha,
                    onDisconnectClick
                )
                // Each optional row puts its 12dp spacer before itself, so gaps appear only
                // between visible rows. For example, with only canRename set, the order is
                // disconnect, 12dp, rename, then the closing 40dp.
                val features = uiState.headphoneFeatures
                if (features.canRename) {
                    VerticalSpacer(12.dp)
                    SettingsClickableItem(
                        Modifier.testTag("settings_rename_headphones_dropdown"),
                        2132019147,
                        cornerRadius,
                        disabledAlpha,
                        onRenameClick
                    )
                }
                if (features.hasVoiceControl) {
                    VerticalSpacer(12.dp)
                    SettingsDropdownItem(
                        Modifier.testTag("settings_voice_control_dropdown"),
                        stringResource(2132019158),
                        cornerRadius,
                        disabledAlpha
                    ) {
                        SettingsSwitchRow(
                            checked = uiState.voiceControlEnabled,
                            alpha = disabledAlpha,
                            thumbPadding = switchThumbPadding,
                            trackPadding = switchTrackPadding,
                            onCheckedChange = onVoiceControlChange
                        )
                    }
                }
                if (features.hasLanguageSelection) {
                    VerticalSpacer(12.dp)
                    SettingsDropdownItem(
                        Modifier.testTag("settings_language_dropdown"),
                        stringResource(2132019134),
                        cornerRadius,
                        disabledAlpha
                    ) {
                        LanguageSelector(languageState, onLanguageSelected)
                    }
                }
                // This row and the next two have no test tag, unlike the rows above.
                if (features.hasPrimaryToggle) {
                    VerticalSpacer(12.dp)
                    SettingsDropdownItem(
                        title = stringResource(2132019163),
                        cornerRadius = cornerRadius,
                        alpha = disabledAlpha
                    ) {
                        SettingsSwitchRow(
                            checked = uiState.primaryToggleEnabled,
                            alpha = disabledAlpha,
                            thumbPadding = switchThumbPadding,
                            trackPadding = switchTrackPadding,
                            onCheckedChange = onPrimaryToggleChange
                        )
                    }
                }
                if (features.hasSecondaryToggle) {
                    VerticalSpacer(12.dp)
                    SettingsDropdownItem(
                        title = stringResource(2132019127),
                        cornerRadius = cornerRadius,
                        alpha = disabledAlpha
                    ) {
                        SettingsSwitchRow(
                            checked = uiState.secondaryToggleEnabled,
                            alpha = disabledAlpha,
                            thumbPadding = switchThumbPadding,
                            trackPadding = switchTrackPadding,
                            onCheckedChange = onSecondaryToggleChange
                        )
                    }
                }
                if (features.hasTertiaryToggle) {
                    VerticalSpacer(12.dp)
                    SettingsDropdownItem(
                        title = stringResource(2132019097),
                        cornerRadius = cornerRadius,
                        alpha = disabledAlpha
                    ) {
                        SettingsSwitchRow(
                            checked = uiState.tertiaryToggleEnabled,
                            alpha = disabledAlpha,
                            thumbPadding = switchThumbPadding,
                            trackPadding = switchTrackPadding,
                            onCheckedChange = onTertiaryToggleChange
                        )
                    }
                }
                // Uses the same clickable-row form as disconnect; what happens next is up to
                // onFactoryResetClick in the view model.
                if (features.canFactoryReset) {
                    VerticalSpacer(12.dp)
                    SettingsClickableItem(
                        Modifier.testTag("settings_factory_reset_dropdown"),
                        2132019118,
                        cornerRadius,
                        disabledAlpha,
                        onFactoryResetClick
                    )
                }
                if (features.hasHeadphoneAction) {
                    VerticalSpacer(12.dp)
                    SettingsClickableItem(
                        titleRes = 2132019112,
                        cornerRadius = cornerRadius,
                        alpha = disabledAlpha,
                        onClick = onHeadphoneActionClick
                    )
                }
                VerticalSpacer(40.dp)
            }

            // The app section is shown whether or not headphones are connected.
            ThemedText(
                text = stringResource(2132019099),
                color = AppTheme.colors.text.primary,
                style = AppTheme.typography.sectionHeader,
                textAlign = TextAlign.Left,
                maxLines = 1
            )
            VerticalSpacer(20.dp)
            SettingsDropdownItem(
                Modifier.testTag("settings_app_version_dropdown"),
                stringResource(2132019105),
                cornerRadius,
                disabledAlpha
            ) {
                // Receives the whole uiState as well as the two version strings taken from it.
                AppVersionInfo(uiState, appVersion, deviceVersion)
            }
            VerticalSpacer(12.dp)
            SettingsDropdownItem(
                Modifier.testTag("settings_quality_program_dropdown"),
                stringResource(2132019142),
                cornerRadius,
                disabledAlpha
            ) {
                // The info button uses the same onQualityInfoClick callback as the support
                // section's quality-info row.
                SettingsSwitchRow(
                    checked = uiState.qualityProgramEnabled,
                    alpha = disabledAlpha,
                    thumbPadding = switchThumbPadding,
                    trackPadding = switchTrackPadding,
                    onCheckedChange = onQualityProgramChange,
                    onInfoClick = onQualityInfoClick
                )
            }
            if (uiState.showAppAction) {
                VerticalSpacer(12.dp)
                SettingsClickableItem(
                    titleRes = 2132019098,
                    cornerRadius = cornerRadius,
                    alpha = disabledAlpha,
                    onClick = onAppActionClick
                )
            }
            if (uiState.showAppToggle) {
                VerticalSpacer(12.dp)
                SettingsDropdownItem(
                    title = stringResource(2132017572),
                    cornerRadius = cornerRadius,
                    alpha = disabledAlpha
                ) {
                    // The new Boolean is discarded and onAppToggleClick is called instead. The
                    // switch shows only uiState.appToggleEnabled, so it flips only when the view
                    // model publishes a new state.
                    SettingsSwitchRow(
                        checked = uiState.appToggleEnabled,
                        alpha = disabledAlpha,
                        thumbPadding = switchThumbPadding,
                        trackPadding = switchTrackPadding,
                        onCheckedChange = { onAppToggleClick() }
                    )
                }
            }
            VerticalSpacer(40.dp)

            ThemedText(
                text = stringResource(2132019121),
                color = AppTheme.colors.text.primary,
                style = AppTheme.typography.sectionHeader,
                textAlign = TextAlign.Left,
                maxLines = 1
            )
            VerticalSpacer(20.dp)
            // Unlike the headphones section, each optional support row puts its 12dp spacer after
            // itself, so the spacing stays even before the help row.
            val supportLinks = uiState.supportLinks
            if (supportLinks.hasUserManual) {
                SettingsClickableItem(
                    Modifier.testTag("settings_user_manual_dropdown"),
                    2132019154,
                    cornerRadius,
                    disabledAlpha,
                    onUserManualClick
                )
                VerticalSpacer(12.dp)
            }
            if (supportLinks.hasTermsAndConditions) {
                SettingsClickableItem(
                    Modifier.testTag("settings_terms_conditions_dropdown"),
                    2132019152,
                    cornerRadius,
                    disabledAlpha,
                    onTermsClick
                )
                VerticalSpacer(12.dp)
            }
            if (supportLinks.hasQualityInfo) {
                SettingsClickableItem(
                    titleRes = 2132019137,
                    cornerRadius = cornerRadius,
                    alpha = disabledAlpha,
                    onClick = onQualityInfoClick
                )
                VerticalSpacer(12.dp)
            }
            if (supportLinks.hasSupportLink) {
                SettingsClickableItem(
                    titleRes = 2132019111,
                    cornerRadius = cornerRadius,
                    alpha = disabledAlpha,
                    onClick = onSupportClick
                )
                VerticalSpacer(12.dp)
            }
            // The help row is shown unconditionally and always comes last.
            SettingsClickableItem(
                titleRes = 2132019135,
                cornerRadius = cornerRadius,
                alpha = disabledAlpha,
                onClick = onHelpClick
            )
            VerticalSpacer(44.dp)
        }
    }

    /**
     * requireContext is evaluated inside the launched block, so the context is read when the block
     * runs. If the fragment is no longer attached by then, it throws IllegalStateException.
     */
    fun launchAction(action: (Context) -> Unit) {
        launch { action(requireContext()) }
    }

    /**
     * Builds an email intent for the given recipients, subject and body, starts it through
     * resultLauncher, then closes the sheet right away.
     */
    fun sendEmail(subject: String, body: String, recipients: List<String>) {
        val intent = Intent(Intent.ACTION_SENDTO)
        // ACTION_SENDTO with mailto: data limits the choice of handlers to email apps.
        intent.data = Uri.parse("mailto:")
        // EXTRA_EMAIL expects a String array, hence the conversion from the list.
        intent.putExtra(Intent.EXTRA_EMAIL, recipients.toTypedArray())
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, body)
        resultLauncher.launch(intent)
        // Runs immediately after the launch, without waiting for the mail app.
        dismiss()
    }
}
