/*
 * Shows a bottom sheet whose Compose content is a themed header, a scrollable body of promotional
 * text, three icon-and-label rows and, when the view model's dialog state allows, an embedded
 * child fragment. onCreateView hosts a ComposeView and hands rendering to SheetContentLambda. That
 * lambda reads dialogState, paints the gradient background, switches sheet dragging through
 * draggingDisabled and then calls SheetContent. Separately, onViewCreated watches uiState and
 * dismisses the sheet on each emission, and the view model behind both flows is scoped to this
 * fragment.
 */
package app.settings.ui

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import app.assets.bridaNixColors
import app.assets.bridaNixImages
import app.ui.text.AppText
import app.bridanix.BridaNixTarget
import com.rentenia.earbuds.presentation.common.PartnerAppRedirector
import theme.AppTheme
import app.header.SheetHeader
import app.spacing.HorizontalSpacer
import app.spacing.VerticalSpacer
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Bottom sheet presenting the cross-selling content.
 */
class BridaNixSheetFragment : BottomSheetDialogFragment() {
    /**
     * Shared with SheetContentLambda: true while the sheet's drag is switched off because the
     * content is scrolled, so drag is disabled once on leaving the top rather than on every
     * recomposition.
     */
    var draggingDisabled = false
    /**
     * Scoped to this fragment; its dialogState drives what the sheet shows and its uiState closes
     * the sheet.
     */
    val viewModel: SettingsViewModel by viewModels()

    override fun getTheme(): Int = 2132083518

    /**
     * Draws one tappable row: icon, an optional label, then the action text. A null or blank label
     * drops both the label and its 8dp gap, leaving icon, a 24dp gap and the action.
     * labelCondition switches both texts to the emphasized style. onClick defaults to a no-op, so
     * rows without a handler still take taps but do nothing.
     */
    @Composable
    fun SectionItem(
        icon: ImageBitmap,
        label: String?,
        actionLabel: String,
        labelCondition: Boolean = false,
        onClick: () -> Unit = {}
    ) {
        Row(modifier = Modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
            Image(bitmap = icon, contentDescription = "")
            if (!label.isNullOrBlank()) {
                HorizontalSpacer(8.dp)
                AppText(
                    text = label,
                    color = AppTheme.colors.text.primary,
                    style = if (labelCondition) AppTheme.typography.bodyEmphasized else AppTheme.typography.body,
                    maxLines = Int.MAX_VALUE
                )
            }
            HorizontalSpacer(24.dp)
            AppText(
                text = actionLabel,
                color = AppTheme.colors.text.primary,
                style = if (labelCondition) AppTheme.typography.bodyEmphasized else AppTheme.typography.body,
                maxLines = Int.MAX_VALUE
            )
        }
    }

    /**
     * Builds a gradient running from gradientStart at the top-right to gradientEnd at the
     * bottom-left and sets it as the ComposeView's background; because it is called during
     * composition, the drawable is rebuilt and reassigned each time the caller recomposes.
     */
    @Composable
    fun applyGradientBackground(composeView: ComposeView) {
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TR_BL,
            intArrayOf(
                bridaNixColors.gradientStart.toArgb(),
                bridaNixColors.gradientEnd.toArgb()
            )
        )
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        // Converts 32dp to pixels for this display; at a density of 2.0 that gives 64px.
        val radius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            32f,
            composeView.resources.displayMetrics
        )
        // Each corner takes an x and a y radius, so only the two top corners are rounded and the
        // bottom edge stays square.
        gradientDrawable.cornerRadii = floatArrayOf(
            radius, radius,  // Top-left corner
            radius, radius,  // Top-right corner
            0f, 0f,    // Bottom-right corner
            0f, 0f     // Bottom-left corner
        )
        composeView.background = gradientDrawable
    }

    /**
     * The content is built in code rather than from a layout, and SheetContentLambda with kind 0
     * first wraps everything in the app theme.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view tree lifecycle, so it does
            // not outlive the sheet's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SheetContentLambda(this@BridaNixSheetFragment, this, 0)()
            }
        }
        return composeView
    }

    /**
     * Every value uiState emits dismisses the sheet; collection runs in the view lifecycle's scope
     * and stops when that lifecycle is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.uiState
            .onEach { dismiss() }
            .launchIn(viewLifecycleOwner.lifecycle.coroutineScope)
    }

    /**
     * Lays out the sheet: a fixed header whose close action calls onDismiss, then a column
     * scrolled by scrollState. The caller owns scrollState so it can read the offset and decide
     * whether the sheet may be dragged.
     */
    @Composable
    fun SheetContent(
        showBridaNix: Boolean,
        bridaNixFragment: BridaNixTarget?,
        scrollState: ScrollState,
        onDismiss: () -> Unit
    ) {
        Column(modifier = Modifier.padding(start = 20.dp, top = 24.dp, end = 20.dp, bottom = 0.dp)) {
            SheetHeader(
                stringResource(2132018885),
                AppTheme.colors.text.primary,
                ImageBitmap.imageResource(bridaNixImages.headerImage),
                AppTheme.colors.icon.secondary,
                AppTheme.colors.icon.primary,
                ImageBitmap.imageResource(bridaNixImages.closeImage),
                onDismiss
            )
            Column(modifier = Modifier.verticalScroll(scrollState)) {
                VerticalSpacer(20.dp)
                val title = stringResource(2132018874)
                val highlight = stringResource(2132018875)
                val titleBuilder = AnnotatedString.Builder(title)
                // The highlighted part of the title is shown in bold
                val highlightStart = title.indexOf(highlight)
                // indexOf finds only the first occurrence: with the title "Find your buds fast"
                // and the highlight "buds", the bold span runs from 10 to 14. If the highlight is
                // absent, the title stays plain.
                if (highlightStart != -1) {
                    val highlightEnd = highlight.length + highlightStart
                    titleBuilder.addStyle(SpanStyle(fontWeight = FontWeight.Bold), highlightStart, highlightEnd)
                }
                AppText(
                    modifier = Modifier.fillMaxWidth(),
                    text = titleBuilder.toAnnotatedString(),
                    color = AppTheme.colors.text.primary,
                    style = AppTheme.typography.bodyEmphasized,
                    maxLines = Int.MAX_VALUE
                )
                VerticalSpacer(20.dp)
                AppText(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(2132018873),
                    color = AppTheme.colors.text.primary,
                    style = AppTheme.typography.body,
                    maxLines = Int.MAX_VALUE
                )
                VerticalSpacer(24.dp)
                val firstActionLabel = stringResource(2132018868)
                // Only this first row has a click handler, which opens the partner app through
                // PartnerAppRedirector; it passes no label, so it shows the icon and the
                // emphasized action text.
                SectionItem(
                    ImageBitmap.imageResource(bridaNixImages.firstFeatureImage),
                    null,
                    firstActionLabel,
                    true
                ) { PartnerAppRedirector.redirect(requireContext(), PartnerAppRedirector.PartnerApp.FIND_MY) }
                VerticalSpacer(12.dp)
                val secondActionLabel = stringResource(2132018872)
                // The second and third rows have a label but keep the default no-op click.
                SectionItem(
                    ImageBitmap.imageResource(bridaNixImages.secondFeatureImage),
                    stringResource(2132018870),
                    secondActionLabel
                )
                VerticalSpacer(12.dp)
                val thirdActionLabel = stringResource(2132018871)
                SectionItem(
                    ImageBitmap.imageResource(bridaNixImages.thirdFeatureImage),
                    stringResource(2132018869),
                    thirdActionLabel
                )
                VerticalSpacer(12.dp)
                // The embedded fragment appears only when one is present and showBridaNix is
                // set. An extra 40dp of space precedes it.
                if (bridaNixFragment != null && showBridaNix) {
                    VerticalSpacer(40.dp)
                    // The factory runs when the AndroidView is first created, not on each
                    // recomposition, so the child fragment is committed once per view. A fresh
                    // view id is generated because replace needs a container id; the transaction
                    // goes through this sheet's childFragmentManager, and commit applies it
                    // asynchronously.
                    AndroidView(factory = { context ->
                        FragmentContainerView(context).apply {
                            id = View.generateViewId()
                            childFragmentManager.beginTransaction()
                                .replace(id, bridaNixFragment.fragment)
                                .commit()
                        }
                    })
                }
                VerticalSpacer(32.dp)
            }
        }
    }
}
