/*
 * Shows a bottom sheet built with Compose. onCreateView hosts a ComposeView whose content reads
 * the state of two view models, paints a gradient background with rounded top corners, and passes
 * the values and view-model callbacks down through showContent to sheetBody. showContent draws the
 * header and an optional confirmation dialog, and shows the scrollable body only while
 * hideAccuracy is false. The body's scroll offset comes back through onBodyScrolled, which turns
 * off sheet dragging until the body is back at the top. onViewCreated closes the sheet on any
 * uiState emission or after navigating for a picked language, and onDismiss clears the view-model
 * store before the dialog's own dismiss handling runs.
 */
package app.language

import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import app.ui.QuariDexBottomSheetFragment
import app.di12.AppContainer
import app.theme.AppDesign
import app.theme2.ThemeColors
import app.ui.banner.ActionBanner
import app.ui.compose2.ComposableLambda2
import app.ui.dialog.ConfirmDialogContent
import app.ui.dialog.GradientButton
import app.ui.dialog.SheetDialog
import app.ui.text.style.TextWeight
import app.ui.gradient.GradientCard
import app.ui.gradient.gradientBrush
import app.ui.header.SheetHeader
import app.ui.label.LabelText
import app.ui.list.ItemsList
import app.ui.section.ExpandableSection
import app.ui.spacing.VerticalSpacer
import app.ui.switches.SwitchRow
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.text.AppText
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.navigation.fragment.findNavController
import observers.observeValues
import app.models.LanguageModel

/**
 * Bottom sheet dialog whose content is drawn with Compose on a rounded gradient background.
 */
class ComposeDialogFragment : QuariDexBottomSheetFragment() {

    /**
     * Voice-control view model scoped to this fragment; its state feeds most of the sheet, and its
     * handlers are passed down as click callbacks.
     */
    private val viewModel by viewModels<VoiceControlViewModel>()

    /**
     * Language view model, also scoped to this fragment; it supplies the language list and its two
     * loading flags, and emits the navigation targets observed in onViewCreated.
     */
    private val sheetStateViewModel by viewModels<SheetStateViewModel>()

    var hasLoaded = false

    /**
     * Returns a fixed style resource id, so the sheet's dialog is created with that theme.
     */
    override fun getTheme(): Int {
        return 2132083531
    }

    /**
     * Runs inside setContent, so every recomposition builds a new drawable and replaces the view's
     * background with it, using the theme colors current at that moment.
     */
    @Composable
    fun setGradientBackground(composeView: ComposeView) {
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TR_BL,
            intArrayOf(
                ThemeColors.get().gradientStart.toArgb(),
                ThemeColors.get().gradientEnd.toArgb()
            )
        )
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        val displayMetrics = composeView.resources.displayMetrics
        // Converts 32 dp to pixels for the current density, e.g. 64 px at density 2.0.
        val cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, displayMetrics)
        // Only the top corners are rounded.
        gradientDrawable.cornerRadii = floatArrayOf(
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            0f,
            0f,
            0f,
            0f
        )
        // GradientDrawable reads cornerRadii as x/y pairs for top-left, top-right, bottom-right
        // and bottom-left, so the first four values round only the top edge; the drawable sits
        // behind all composed content.
        composeView.background = gradientDrawable
    }

    /**
     * Lays out the sheet from plain values and callbacks whose parameter names do not describe
     * what onCreateView passes in. For example, showSlideshow receives
     * showEnableVoiceControlDialog and cursorButtonBox receives onDialogDeny. Most parameters are
     * forwarded to sheetBody under yet other names.
     */
    @Composable
    fun showContent(
        savedKeywords: List<*>,
        isSecondClick: Boolean,
        isStateMachineBusy: Boolean,
        showThirdClick: Boolean,
        showClicks: Boolean,
        isIdle: Boolean,
        cachedBlindImage: ComposableLambda2?,
        showSlideshow: Boolean,
        screenshotCache: List<*>,
        loadDetections: Boolean,
        isPinching: Boolean,
        hideCursor: Boolean,
        hideAccuracy: Boolean,
        showCheckbox: (Int) -> Unit,
        showSkipSlidesBox: () -> Unit,
        autoScreenshotsBox: () -> Unit,
        cursorButtonBox: () -> Unit,
        processorButtonBox: () -> Unit,
        accuracyCheckbox: () -> Unit,
        getAccuracyCheckbox: (Boolean) -> Unit,
        hideAccuracyBox: (Any?) -> Unit,
        importButtonBox: () -> Unit,
        exportButtonBox: () -> Unit,
        keywordRadioButton: () -> Unit
    ) {
        // The same state is handed to sheetBody's verticalScroll, so its value is the body's
        // scroll offset in pixels, kept across recompositions.
        val scrollState = rememberScrollState()
        // A change in dragging recomposes this function and re-runs the offset check below.
        val isDragged by scrollState.interactionSource.collectIsDraggedAsState()
        // The scroll offset is reported only while the user is not dragging.
        if (!isDragged) {
            showCheckbox(scrollState.value)
        }

        // The confirmation dialog gets processorButtonBox and cursorButtonBox as its two actions,
        // and a dismiss request also calls cursorButtonBox.
        if (showSlideshow) {
            SheetDialog(onDismissRequest = cursorButtonBox) {
                ConfirmDialogContent(processorButtonBox, cursorButtonBox)
            }
        }

        Column(
            modifier = Modifier.padding(start = 20.dp, top = 24.dp, end = 20.dp, bottom = 0.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Header colors and brushes are read from the theme objects on every composition; the
            // primary and secondary pairs use the same content colors and differ only in their
            // brush.
            val title = stringResource(2132019609)
            val titleColor = ThemeColors.get().text
            val headerBrush = gradientBrush(ThemeColors.gradients.header)
            val secondaryTextColor = AppDesign.colors().content.secondary
            val secondaryIconColor = AppDesign.colors().content.primary
            val secondaryBrush = gradientBrush(ThemeColors.gradients.secondaryButton)
            val primaryTextColor = AppDesign.colors().content.secondary
            val primaryIconColor = AppDesign.colors().content.primary
            val primaryBrush = gradientBrush(ThemeColors.gradients.primaryButton)
            // The header also receives hideAccuracy, plus keywordRadioButton and showSkipSlidesBox
            // as its two actions; from onCreateView, showSkipSlidesBox closes the sheet.
            SheetHeader(
                title,
                titleColor,
                hideAccuracy,
                headerBrush,
                primaryTextColor,
                primaryIconColor,
                AppDesign.dimens().corner.small,
                primaryBrush,
                secondaryTextColor,
                secondaryIconColor,
                AppDesign.dimens().corner.small,
                secondaryBrush,
                keywordRadioButton,
                showSkipSlidesBox
            )
            // When hideAccuracy is true, only the header is drawn and nothing scrolls, so no new
            // offsets reach showCheckbox.
            if (!hideAccuracy) {
                sheetBody(
                    isSecondClick,
                    scrollState,
                    showThirdClick,
                    accuracyCheckbox,
                    isStateMachineBusy,
                    getAccuracyCheckbox,
                    loadDetections,
                    isPinching,
                    screenshotCache,
                    hideAccuracyBox,
                    savedKeywords,
                    showClicks,
                    autoScreenshotsBox,
                    hideCursor,
                    importButtonBox,
                    exportButtonBox,
                    cachedBlindImage,
                    isIdle
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val view = ComposeView(context)
        // The composition is disposed when the lifecycle owner of the view tree is destroyed.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            // Both states are read inside setContent, so they are taken again on every
            // recomposition.
            val state = viewModel.state.value
            val languageState = sheetStateViewModel.state.value
            setGradientBackground(view)
            // Arguments are matched by position and renamed along the way. state.isLoading becomes
            // isSecondClick here and isLoading in sheetBody, which shows the blocking spinner.
            // state.isEnabled becomes isStateMachineBusy and then the switch's checked value.
            // languageState.languages becomes screenshotCache and then the list given to
            // OptionList.
            showContent(
                state.commands,
                state.isLoading,
                state.isEnabled,
                state.showWarning,
                state.showUpgrade,
                state.showBridaNix,
                state.bridaNixFragment,
                state.showEnableVoiceControlDialog,
                languageState.languages,
                languageState.isLoadingLanguages,
                languageState.isChangingLanguage,
                state.showVoiceIdButton,
                state.showVoiceId,
                ::onBodyScrolled,
                ::onCloseButtonClick,
                viewModel::onUpgradeClick,
                viewModel::onDialogDeny,
                viewModel::onEnableVoiceControl,
                viewModel::onVoiceControlDisabledWarningClick,
                viewModel::onToggleClicked,
                { language -> sheetStateViewModel.onLanguageClick(language as LanguageModel) },
                viewModel::onVoiceIdClick,
                {}, // compiled form: ThunkDispatcher(this, 8), an R8-merged lambda whose kind-8 body is not in the tree
                {} // compiled form: ServiceFactory(3), whose kind 3 does nothing
            )
        }
        return view
    }

    /**
     * Records whether dragging is already off, so the sheet behavior is changed only on the first
     * non-zero offset and again on the return to zero.
     */
    var isSwipedUp = false

    /** While the body is scrolled away from the top, dragging the sheet is switched off. */
    fun onBodyScrolled(scrollY: Int) {
        // With offsets 0, 120, 300, 0: at 120 dragging is turned off and the flag is set, at 300
        // nothing changes, and at 0 dragging is turned back on. The cast requires the dialog to be
        // a BottomSheetDialog.
        if (scrollY != 0 && !isSwipedUp) {
            (dialog as BottomSheetDialog).behavior.isDraggable = false
            isSwipedUp = true
        } else if (scrollY == 0) {
            (dialog as BottomSheetDialog).behavior.isDraggable = true
            isSwipedUp = false
        }
    }

    /**
     * Passed through showContent to SheetHeader as its close action.
     */
    fun onCloseButtonClick() {
        dismiss()
    }

    /**
     * Clearing the store runs onCleared on both view models before super.onDismiss handles the
     * dialog.
     */
    override fun onDismiss(dialog: DialogInterface) {
        // Makes sure the lazily created view model exists before its store is cleared.
        viewModel
        if (AppContainer.embeddedViewsEnabled) {
            AppContainer.instance().embeddedViewController
        }
        viewModelStore.clear()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every value from uiState, whatever it holds, dismisses the sheet. Collection runs in the
        // view lifecycle's coroutine scope, so it stops once the view is destroyed.
        viewModel.uiState
            .onEach { dismiss() }
            .launchIn(viewLifecycleOwner.lifecycle.coroutineScope)
        // A picked language opens the FOTA screen that installs its pack; the sheet closes.
        sheetStateViewModel.navigation.observeValues(viewLifecycleOwner) {
            findNavController().navigate(it)
            dismiss()
        }
    }

    /**
     * Draws the scrollable body. Each flag shows or hides one block: the warning banner for
     * showInfo, the button for showStar, the texts for timeline and the embedded view for
     * forkBoxButton. isLoading lays a blocking spinner over everything, while the switch, the
     * language section, the item list and the card always appear.
     */
    @Composable
    fun sheetBody(
        isLoading: Boolean,
        starImage: ScrollState,
        showInfo: Boolean,
        accuracyImage: () -> Unit,
        isReady: Boolean,
        showAccuracy: (Boolean) -> Unit,
        showDots: Boolean,
        showSettings: Boolean,
        selectedId: List<*>,
        showForkIcon: (Any?) -> Unit,
        showList: List<*>,
        showStar: Boolean,
        showPeekClose: () -> Unit,
        timeline: Boolean,
        showCheckbox: () -> Unit,
        showSkipSlidesBox: () -> Unit,
        embeddedContent: ComposableLambda2?,
        forkBoxButton: Boolean
    ) {
        // Center alignment stacks the overlay and its spinner over the middle of the column.
        Box(contentAlignment = Alignment.Center) {
            // isLoading carries state.isLoading from onCreateView.
            if (isLoading) {
                // Covers the content and swallows touches while loading.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .zIndex(10f)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            enabled = true,
                            onClick = {}
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(color = AppDesign.colors().content.primary)
                }
            }
            Column(
                modifier = Modifier.verticalScroll(starImage),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                VerticalSpacer(20.dp)
                val message = stringResource(2132019554)
                val highlight = stringResource(2132019602)
                // Emphasizes the first occurrence of the highlight inside the message.
                val annotatedMessage = if (message.isBlank()) {
                    buildAnnotatedString { append(message) }
                } else {
                    val start = message.indexOf(highlight)
                    if (start == -1) {
                        buildAnnotatedString { append(message) }
                    } else {
                        val end = highlight.length + start
                        buildAnnotatedString {
                            append(message.substring(0, start))
                            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                append(message.substring(start, end))
                            }
                            append(message.substring(end))
                        }
                    }
                }
                // A max line count of Int.MAX_VALUE lets the message wrap without being cut off.
                AppText(
                    modifier = Modifier.fillMaxWidth(),
                    text = annotatedMessage,
                    color = ThemeColors.get().text,
                    style = AppDesign.typography().body,
                    maxLines = Int.MAX_VALUE
                )
                // showInfo carries state.showWarning, and the banner's action is accuracyImage,
                // which is onVoiceControlDisabledWarningClick.
                if (showInfo) {
                    VerticalSpacer(20.dp)
                    ActionBanner(accuracyImage)
                }
                VerticalSpacer(32.dp)
                LabelText(
                    text = stringResource(2132019566),
                    color = ThemeColors.get().text,
                    secondaryColor = AppDesign.colors().content.primary,
                    weight = TextWeight.REGULAR
                )
                // checked comes from isReady (state.isEnabled), and each toggle goes to
                // showAccuracy, which onCreateView sets to onToggleClicked.
                SwitchRow(
                    title = stringResource(2132019567),
                    titleColor = ThemeColors.get().text,
                    backgroundColor = Color.Transparent,
                    checked = isReady,
                    horizontalPadding = 0f,
                    uncheckedThumbColor = AppDesign.colors().content.inactive,
                    uncheckedTrackColor = AppDesign.colors().content.inactive,
                    uncheckedTrackAlpha = 0.5f,
                    checkedTrackColor = AppDesign.colors().content.tertiary,
                    checkedBorderColor = AppDesign.colors().content.tertiary,
                    cornerRadius = 8.dp,
                    maxLines = 6,
                    enabled = true,
                    subtitle = null,
                    borderWidth = 0.dp,
                    verticalPadding = 8.dp,
                    onCheckedChange = showAccuracy
                )
                VerticalSpacer(24.dp)
                val sectionCornerRadius = AppDesign.dimens().corner.medium
                ExpandableSection(
                    Modifier.fillMaxWidth(),
                    stringResource(2132019589),
                    ThemeColors.get().sectionText,
                    ThemeColors.get().sectionIcon,
                    gradientBrush(ThemeColors.gradients.sectionBackground),
                    gradientBrush(ThemeColors.gradients.sectionBorder),
                    0f,
                    sectionCornerRadius,
                    true,
                    false,
                    null,
                    {
                        // OptionList gets showSettings (isChangingLanguage), showDots
                        // (isLoadingLanguages), the language list and the click handler. That
                        // handler casts each item to LanguageModel, so the list must hold only
                        // LanguageModel items.
                        OptionList(showSettings, showDots, selectedId, showForkIcon)
                    },
                    null
                )
                VerticalSpacer(32.dp)
                // showList is filled by onCreateView with state.commands.
                ItemsList(0.dp, showList)
                VerticalSpacer(32.dp)
                // The card's click calls showSkipSlidesBox, which sheetBody receives from
                // showContent's exportButtonBox.
                GradientCard(
                    title = stringResource(2132019581),
                    titleColor = AppDesign.colors().accent.primary,
                    subtitle = stringResource(2132019580),
                    subtitleColor = AppDesign.colors().accent.primary,
                    accentBrush = gradientBrush(ThemeColors.gradients.cardAccent),
                    accentColor = AppDesign.colors().content.outline,
                    background = gradientBrush(ThemeColors.gradients.cardBackground),
                    iconColor = AppDesign.colors().content.primary,
                    iconBackground = AppDesign.colors().content.highlight,
                    cornerRadius = AppDesign.dimens().corner.large,
                    enabled = true,
                    onClick = { showSkipSlidesBox() }
                )
                // showStar carries state.showUpgrade, and the button's click, showPeekClose, is
                // onUpgradeClick.
                if (showStar) {
                    val buttonBrush = gradientBrush(ThemeColors.gradients.actionButton)
                    VerticalSpacer(32.dp)
                    val buttonText = stringResource(2132019614)
                    val buttonBorderColor = AppDesign.colors().accent.tertiary
                    val buttonCornerRadius = AppDesign.dimens().corner.medium
                    GradientButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = buttonText,
                        textColor = AppDesign.colors().content.primary,
                        iconColor = AppDesign.colors().content.primary,
                        alpha = 1f,
                        borderColor = buttonBorderColor,
                        cornerRadius = buttonCornerRadius,
                        background = buttonBrush,
                        maxLines = 5,
                        onClick = showPeekClose
                    )
                }
                // timeline carries state.showVoiceIdButton and adds a title with a body text below
                // it.
                if (timeline) {
                    VerticalSpacer(24.dp)
                    AppText(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(2132019618),
                        color = ThemeColors.get().text,
                        style = AppDesign.typography().title,
                        maxLines = Int.MAX_VALUE
                    )
                    VerticalSpacer(4.dp)
                    AppText(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(2132019616),
                        color = ThemeColors.get().text,
                        style = AppDesign.typography().body,
                        maxLines = Int.MAX_VALUE
                    )
                    VerticalSpacer(20.dp)
                }
                // The embedded view appears only when embeddedContent is non-null and
                // forkBoxButton (state.showBridaNix) is true. AndroidView runs the factory once
                // when it first enters the composition and passes both the context and this
                // fragment to createView.
                if (embeddedContent != null && forkBoxButton) {
                    VerticalSpacer(40.dp)
                    AndroidView(factory = { context ->
                        embeddedContent.createView(context, this@ComposeDialogFragment)
                    })
                }
                // Bottom space keeps the last block clear of the sheet's lower edge when scrolled
                // to the end.
                VerticalSpacer(40.dp)
            }
        }
    }
}
