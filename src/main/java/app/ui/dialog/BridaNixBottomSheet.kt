/*
 * Shows a bottom-sheet dialog with a title row and close button above a scrolling body of two
 * texts and, when the state allows, an embedded cross-selling fragment. onCreateView hosts the UI
 * in a ComposeView through ComposeContentLambda, which paints the background with setupBackground,
 * reads the view model's UI state and calls showContent. The view model is shared: the composition
 * reads its UI state, and onViewCreated listens to it for dismiss results. ComposeContentLambda
 * writes the expanded flag as it turns dragging of the sheet on and off.
 */
package app.ui.dialog

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.crosssell4.BridaNixFragmentKey
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.dialog2.DismissResult
import theme.AppTheme

class BridaNixBottomSheet : BottomSheetDialogFragment() {
    /**
     * The dialog is built with this fixed style resource instead of the default bottom-sheet
     * theme.
     */
    override fun getTheme(): Int {
        return 2132083436
    }

    /**
     * Lazy, so the view model is created only on the first read of value, from onViewCreated or
     * the composition, both after the fragment is attached.
     */
    val viewModel: Lazy<DialogViewModel>

    init {
        // The view model is scoped to this sheet and built by its default factory.
        viewModel = viewModels<DialogViewModel>()
    }

    /**
     * True once the body has scrolled away from the top and dragging of the sheet was turned off,
     * and false again once the body is back at offset zero.
     */
    var expanded = false

    @Composable
    fun setupBackground(view: ComposeView) {
        val colors = AppTheme.colors
        val top = colors.background.gradientStart.toArgb()
        val bottom = colors.background.gradientEnd.toArgb()
        // Redrawn only when the view or the colours change.
        DisposableEffect(view, top, bottom) {
            val background = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(top, bottom)
            )
            // 32 dp converted to pixels for the current screen; at a density of 2.0 this gives 64
            // px.
            val radius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 32.0f, view.resources.displayMetrics
            )
            // cornerRadii takes an x and a y radius for each corner, starting top-left and going
            // clockwise, so the first four values round the two top corners and the bottom corners
            // stay square.
            background.cornerRadii = floatArrayOf(
                radius, radius, radius, radius, 0f, 0f, 0f, 0f
            )
            view.background = background
            // Nothing is undone on dispose, so the drawable stays on the view until a later run
            // replaces it.
            onDispose { }
        }
    }

    @Composable
    fun showContent(
        showBridaNix: Boolean,
        bridaNixFragment: BridaNixFragmentKey?,
        sheetState: ScrollState,
        onActionClick: () -> Unit,
    ) {
        val modifier = Modifier
        val horizontalPadding = 20.dp
        val colors = AppTheme.colors
        val typography = AppTheme.typography
        Column(
            modifier = modifier.padding(horizontalPadding, 24.dp, horizontalPadding, 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title is the single format argument of the close button's description.
            val title = stringResource(2132018022)
            // The header sits outside the scrolling column, so the title and close button stay
            // fixed while the body scrolls.
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    color = colors.text.primary,
                    style = typography.title,
                )
                // ComposeContentLambda passes in a handler that dismisses the sheet.
                IconButton(onClick = onActionClick) {
                    Icon(
                        painter = painterResource(AppTheme.icons.close),
                        contentDescription = stringResource(2132017184, title),
                        tint = colors.text.primary,
                    )
                }
            }

            // Only this inner column takes sheetState, so its scroll offset is what
            // ComposeContentLambda reads to decide whether the sheet may be dragged.
            Column(
                modifier = modifier.verticalScroll(sheetState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(Modifier.height(horizontalPadding))
                val textColor = colors.text.primary
                Text(
                    text = stringResource(2132018020),
                    modifier = modifier.wrapContentHeight().fillMaxWidth(),
                    color = textColor,
                    style = typography.body,
                )
                Spacer(Modifier.height(10.dp))
                Text(
                    text = stringResource(2132018021),
                    modifier = modifier.wrapContentHeight().fillMaxWidth(),
                    color = textColor,
                    style = typography.body,
                )
                val sectionSpacing = 32.dp
                Spacer(Modifier.height(sectionSpacing))

                // Both conditions must hold, so a null key skips the fragment even when
                // showBridaNix is true. Without the fragment the body ends with two 32 dp spacers,
                // 64 dp in all; with it, a 40 dp gap and the fragment sit between them.
                if (bridaNixFragment != null && showBridaNix) {
                    Spacer(Modifier.height(40.dp))
                    // The factory is rebuilt only when the fragment key or this sheet changes.
                    val factory = remember(bridaNixFragment, this@BridaNixBottomSheet) {
                        { context: android.content.Context ->
                            // The key's id names the container that the cross-selling fragment
                            // is added to.
                            FragmentContainerView(context).apply {
                                // The container takes the key's id so that the child fragment
                                // manager can find it when the replace runs; commit only schedules
                                // the transaction and does not run it at once.
                                id = bridaNixFragment.id
                                childFragmentManager.beginTransaction()
                                    .replace(bridaNixFragment.id, bridaNixFragment.fragment)
                                    .commit()
                            }
                        }
                    }
                    AndroidView(factory = factory)
                }
                Spacer(Modifier.height(sectionSpacing))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed when the view tree's lifecycle is destroyed, here the
        // fragment's view lifecycle, and not when the view is detached from its window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // Kind 0 selects the themed wrapper, which builds the kind 1 instance that draws the
        // content.
        val content = ComposeContentLambda(this@BridaNixBottomSheet, this, 0)
        setContent { content.Content() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = this.viewModel.value as DialogViewModel
        // Events are collected against viewLifecycleOwner's lifecycle, not the fragment's own.
        // Only dismiss results reach DismissDialogJob, which dismisses the sheet.
        @Suppress("UNCHECKED_CAST")
        viewModel.stateFlow
            .filterIsInstance<DismissResult>()
            .onEach(DismissDialogJob(this, null) as suspend (DismissResult) -> Unit)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
