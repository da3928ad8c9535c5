/*
 * A bottom sheet offers a companion app. It checks whether the package in packageName is installed
 * and points a single button either at opening it or at its store page. The whole sheet is one
 * ComposeView built in onCreateView. That composition paints a gradient background, then reads the
 * view model's state and the scroll position to decide whether the sheet itself may be dragged,
 * and then hands everything to drawContent. Every emission of the view model's uiState closes the
 * sheet.
 */
package bridanix

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import branding.BrandTheme
import button.StyledText
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import components.ComposeContentSize
import components.ComposeContentType
import header.titledCardWithClose
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import label.ShortcutTextSection
import app.pridavio.BridaNixFragmentInfo
import bridanix.TileViewModel as BridaNixViewModel
import shortcut.loadDrawableBitmap
import shortcut.showTitledContent
import spacing.VerticalSpacer
import styles.ThemedContent
import theme.AppTheme

class BridaNixFragment2 : BottomSheetDialogFragment() {

    /**
     * Returns a fixed style resource id that the dialog is created with.
     */
    override fun getTheme(): Int = 2132083529

    /**
     * The two store prefixes are joined directly to this id, so each must end where the id begins.
     */
    internal val packageName = "com.thetileapp.tile"
    internal val marketUrl = "market://details?id="
    internal val playStoreUrl = "https://play.google.com/store/apps/details?id="

    /**
     * Scoped to this fragment, so the view model survives recreation of the sheet's view.
     */
    private val viewModel: BridaNixViewModel by viewModels()

    /**
     * Records that dragging has already been switched off for the current excursion from the top,
     * so the behavior is only reassigned when the scroll crosses zero.
     */
    private var skipCollapsed = false

    /**
     * Called inside composition, so the background drawable is rebuilt and reassigned on every
     * recomposition of the sheet.
     */
    @Composable
    fun drawBackground(view: ComposeView) {
        val backgroundDrawable = GradientDrawable(
            GradientDrawable.Orientation.TR_BL,
            intArrayOf(
                BrandTheme.colors.featuresBackgroundStart.toArgb(),
                BrandTheme.colors.featuresBackgroundEnd.toArgb()
            )
        )
        backgroundDrawable.shape = GradientDrawable.RECTANGLE
        // Converts 32dp to pixels with the screen density, for example 64px at density 2.0.
        val radius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            32f,
            view.resources.displayMetrics
        )
        // Only the top corners are rounded
        backgroundDrawable.cornerRadii = floatArrayOf(
            radius, radius,
            radius, radius,
            0f, 0f,
            0f, 0f
        )
        // The cornerRadii array holds x and y pairs in the order top-left, top-right,
        // bottom-right, bottom-left.
        view.background = backgroundDrawable
    }

    /**
     * Holds no state of its own. Every value and callback comes from the caller, so it draws the
     * same for the same arguments.
     */
    @Composable
    fun drawContent(
        isAppInstalled: Boolean,
        showBridaNix: Boolean,
        bridaNixFragment: BridaNixFragmentInfo?,
        state: ScrollState,
        dismiss: () -> Unit,
        download: () -> Unit,
        open: () -> Unit
    ) {
        Column(
            modifier = Modifier
                .padding(start = 20.dp, top = 24.dp, end = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Sits outside the scrolling column, so the title and close button stay fixed while
            // the body scrolls.
            titledCardWithClose(
                stringResource(2132019449),
                AppTheme.getBackgroundColors().text.primary,
                loadDrawableBitmap(BrandTheme.drawables.logo),
                AppTheme.getBackgroundColors().surface.secondary,
                AppTheme.getBackgroundColors().surface.primary,
                AppTheme.getDimensions().sizes.small,
                loadDrawableBitmap(BrandTheme.drawables.close),
                dismiss
            )
            // The scroll state is owned by the caller, which reads its position to lock or unlock
            // the sheet's drag.
            Column(
                modifier = Modifier
                    .verticalScroll(state),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                VerticalSpacer(20.dp)
                ShortcutTextSection(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(2132019440),
                    color = AppTheme.getBackgroundColors().text.primary,
                    textStyle = AppTheme.getTypography().body,
                    maxLines = Int.MAX_VALUE
                )
                // The extra description block appears only for an installed app. Otherwise a
                // smaller 12dp gap takes its place.
                if (isAppInstalled) {
                    VerticalSpacer(20.dp)
                    showTitledContent(
                        title = stringResource(2132019448),
                        titleColor = AppTheme.getBackgroundColors().text.primary,
                        description = stringResource(2132019447),
                        descriptionColor = AppTheme.getBackgroundColors().text.primary,
                        image = loadDrawableBitmap(BrandTheme.drawables.bridaNix),
                        stroke = AppTheme.getBackgroundColors().surface.primary,
                        borderColor = AppTheme.getBackgroundColors().surface.outline,
                        heightContent = AppTheme.getDimensions().sizes.extraLarge,
                        isSelected = false
                    )
                    VerticalSpacer(24.dp)
                } else {
                    VerticalSpacer(12.dp)
                }
                // The label and the click action both switch on isAppInstalled: installed calls
                // open, missing calls download.
                StyledText(
                    modifier = Modifier.fillMaxWidth(),
                    textLink = if (isAppInstalled) {
                        stringResource(2132019445)
                    } else {
                        stringResource(2132019441)
                    },
                    textSize = AppTheme.getDimensions().sizes.medium,
                    textColor = AppTheme.getBackgroundColors().text.accent,
                    colorStates = BrandTheme.colors.buttonColor,
                    contentColor = BrandTheme.colors.buttonContentColor,
                    elevation = 0.dp,
                    size = ComposeContentSize.Large,
                    contentType = ComposeContentType.TEXT,
                    lineSpacing = Arrangement.Center,
                    onClick = if (isAppInstalled) open else download
                )
                VerticalSpacer(4.dp)
                // Both conditions are needed. AndroidView runs its factory once when it enters
                // composition, so initialize sees only the info present at that moment.
                if (bridaNixFragment != null && showBridaNix) {
                    VerticalSpacer(40.dp)
                    AndroidView(
                        factory = {
                            BridaNixView(requireContext()).apply {
                                initialize(bridaNixFragment)
                            }
                        }
                    )
                }
                VerticalSpacer(32.dp)
            }
        }
    }

    /**
     * Tries the store app's market scheme first. If no activity handles it, the https store page
     * is opened instead.
     */
    fun download() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl + packageName)))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(playStoreUrl + packageName)))
        }
    }

    /**
     * The launch intent is null when the package is absent or has no launcher entry, and then the
     * click does nothing.
     */
    fun open() {
        val intent = requireContext().packageManager.getLaunchIntentForPackage(packageName)
        if (intent != null) {
            startActivity(intent)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        // Ties disposal of the composition to the view tree's lifecycle, so it is torn down with
        // the fragment's view.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            ThemedContent {
                drawBackground(view)
                val state = viewModel.stateHolder.value
                val rememberDefaultState = rememberScrollState()
                // True only while a finger is dragging the content. The drag lock below changes
                // only once that drag ends.
                val state2 = rememberDefaultState.interactionSource.collectIsDraggedAsState()
                val state1 = state2.value
                // Once the content is scrolled away from the top, the sheet stops reacting to drags
                if (!state1) {
                    // Scroll offset in pixels. For example, 150 disables dragging and sets the
                    // flag, later nonzero values change nothing, and 0 re-enables dragging and
                    // clears the flag.
                    val fraction = rememberDefaultState.value
                    if (fraction != 0 && !skipCollapsed) {
                        (dialog as BottomSheetDialog).behavior.isDraggable = false
                        skipCollapsed = true
                    } else if (fraction == 0) {
                        (dialog as BottomSheetDialog).behavior.isDraggable = true
                        skipCollapsed = false
                    }
                }
                val showBridaNix = state.showBridaNix
                // Any failure while looking up the package counts as not installed
                val isAppInstalled = try {
                    // On API 33 and later the PackageInfoFlags overload is used, and older
                    // releases take the int flags form. A missing package throws, which the catch
                    // maps to false.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        requireContext().packageManager.getPackageInfo(
                            packageName,
                            PackageManager.PackageInfoFlags.of(0)
                        )
                    } else {
                        requireContext().packageManager.getPackageInfo(packageName, 0)
                    }
                    true
                } catch (e: Exception) {
                    false
                }
                // Remembering the callbacks hands the same instances to drawContent across
                // recompositions while the key is unchanged.
                val download = remember(this) {
                    ::download
                }
                val open = remember(this) {
                    ::open
                }
                val dismiss = remember(this) {
                    { dismiss() }
                }
                // Installed status is recomputed on each recomposition, so the button can change
                // once the package is added or removed.
                drawContent(
                    isAppInstalled = isAppInstalled,
                    showBridaNix = showBridaNix,
                    bridaNixFragment = state.bridaNixFragment,
                    state = rememberDefaultState,
                    dismiss = dismiss,
                    download = download,
                    open = open
                )
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Any emitted value closes the sheet, whatever it holds. Collection runs in the view
        // lifecycle's scope, so it is cancelled when the view is destroyed.
        viewModel.uiState
            .onEach { dismiss() }
            .launchIn(viewLifecycleOwner.lifecycle.coroutineScope)
    }
}
