/*
 * Shows a Compose list of bundle and promotion cards built from the view model's UI state, ordered
 * by a fixed card ranking. In onCreate the fragment starts collecting the view model's events,
 * starting each one's intent as an activity, and its loading states, which go to the component's
 * event bus. When the arguments parse, it also replaces any running load job with a new load.
 * onAttach and onDetach set and clear the host activity in the shared component dependencies.
 * createView lets another fragment embed this one inside a generated container.
 */
package app.tormelor

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import app.bridanix.config.BridaNixConfig as CrossSellingArgs
import cards.CompactStorePromotionRow
import cards.ShimmerBundleCard
import cards.StoreBundleRow
import cards.StorePromotionRow
import app.ui5.ComposeFragment
import app.bridanix.di.BridaNixComponent
import text.StyledText
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ui2.BundleUi
import ui2.PromotionUi
import product.SizeClass as PromotionSize
import spacing.renderVerticalSpacer
import theme.AppTheme

/**
 * Compose host for the Cross-Selling feature.
 */
open class BridaNixFragment2 :
    ComposeFragment() {

    private val viewModel: FeedViewModel by viewModels()

    /**
     * Parsed on first access, in onCreate. Null when the fragment has no arguments bundle, which
     * skips loading.
     */
    private val args: CrossSellingArgs? by lazy {
        arguments?.let { CrossSellingArgs.fromBundle(it) }
    }

    @Composable
    override fun content() {
        // Each composition reads the current state snapshot and passes its fields straight through
        // to RenderList.
        val state = viewModel.uiState.value

        // Stable lambda references: recreated only when viewModel changes.
        val onBundleClicked = remember(viewModel) {
            { bundle: BundleUi -> viewModel.onBundleClicked(bundle) }
        }
        val onPromotionClicked = remember(viewModel) {
            { promotion: PromotionUi -> viewModel.onPromotionClicked(promotion) }
        }

        RenderList(
            bundles = state.bundles,
            promotions = state.promotions,
            loadingBundleId = state.loadingBundleId,
            isClickable = state.isClickable,
            loadingCardCount = state.loadingCardCount,
            onBundleClicked = onBundleClicked,
            onPromotionClicked = onPromotionClicked,
        )
    }

    /**
     * Single composable that renders the full cross-selling screen.
     */
    @Composable
    fun RenderList(
        modifier: Modifier = Modifier,
        bundles: List<BundleUi>,
        promotions: List<PromotionUi>,
        loadingBundleId: String?,
        isClickable: Boolean,
        loadingCardCount: Int?,
        onBundleClicked: (BundleUi) -> Unit,
        onPromotionClicked: (PromotionUi) -> Unit,
    ) {
        // Remembered without keys, so the 20 dp gap stays the same across recompositions. It
        // spaces both the shimmer cards and the list rows.
        val cardSpacingDp = remember { 20.dp }
        // Ranks items by type: LARGE promotions 0, bundles 1, other promotions 2, anything else 3.
        val npcComparator = Comparator<Any> { a, b ->
            fun weight(o: Any) = when (o) {
                is PromotionUi -> if (o.type == PromotionSize.LARGE) 0 else 2
                is BundleUi -> 1
                else -> 3
            }
            weight(a).compareTo(weight(b))
        }
        // sortedWith is stable, so items of equal weight keep their input order, promotions before
        // bundles. For example, promotions [small P1, large P2] and bundles [B1] merge to [P1, P2,
        // B1] and sort to [P2, B1, P1].
        val mergedList = (promotions + bundles).sortedWith(npcComparator)

        Column(modifier = modifier) {
            // The header appears when bundles exist or placeholders are due. An empty bundle list
            // with a loadingCardCount of null or 0 shows no header.
            if (bundles.isNotEmpty() || (loadingCardCount != null && loadingCardCount > 0)) {
                StyledText(
                    text = stringResource(2132019361),
                    color = AppTheme.colors.headerText,
                    style = AppTheme.typography.title,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                renderVerticalSpacer(4.dp)
                StyledText(
                    text = stringResource(2132019360),
                    color = AppTheme.colors.headerText,
                    style = AppTheme.typography.body,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // Placeholder cards while there are no bundles yet.
            if (bundles.isEmpty() && loadingCardCount != null) {
                // Reached only when bundles are empty and loadingCardCount is non-null. A count of
                // 3 draws three shimmer cards with two gaps between them. A count of 0 draws none
                // and leaves only the 20 dp top padding.
                Column(modifier = Modifier.padding(top = 20.dp)) {
                    repeat(loadingCardCount) { index ->
                        ShimmerBundleCard()
                        // Adds a gap after every card except the last, so no gap trails the final
                        // placeholder.
                        if (index != loadingCardCount - 1) {
                            renderVerticalSpacer(cardSpacingDp)
                        }
                    }
                }
            }
            renderVerticalSpacer(20.dp)
            Column {
                mergedList.forEachIndexed { index, item ->
                    Column {
                        // Only the bundle whose id equals loadingBundleId shows as loading.
                        // isClickable applies to every row alike.
                        when (item) {
                            is BundleUi -> StoreBundleRow(
                                bundle = item,
                                isLoading = loadingBundleId == item.id,
                                isClickable = isClickable,
                                onBundleClick = onBundleClicked,
                            )
                            is PromotionUi ->
                                if (item.type == PromotionSize.LARGE) {
                                    // LARGE promotions use the compact row. Every other promotion
                                    // size falls through to StorePromotionRow.
                                    CompactStorePromotionRow(
                                        promotion = item,
                                        isClickable = isClickable,
                                        onPromotionClick = { onPromotionClicked(item) },
                                    )
                                } else {
                                    StorePromotionRow(
                                        promotion = item,
                                        isClickable = isClickable,
                                        onPromotionClick = { onPromotionClicked(item) },
                                    )
                                }
                        }
                        // Same rule as the placeholders: gaps go between rows only.
                        if (index != mergedList.lastIndex) {
                            renderVerticalSpacer(cardSpacingDp)
                        }
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cross-selling component holds this activity only while attached; onDetach sets it back to
        // null.
        BridaNixComponent.instance()
            .dependencies()
            .hostActivity = requireActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each event's intent is started as an activity.
        viewModel.events
            .onEach { effect ->
                startActivity(effect.intent)
            }
            .launchIn(this)
        // Loading states are forwarded unchanged to the event bus of the shared component.
        viewModel.loadingState
            .onEach { event ->
                BridaNixComponent.instance().dependencies().eventBus.emit(event)
            }
            .launchIn(this)
        // Copying the lazy property into a local lets the null check smart-cast it for load.
        val launchArgs = args
        if (launchArgs != null) {
            val model = viewModel
            // Any job already stored on the view model is cancelled before a new one is assigned.
            // The view model outlives a recreated fragment, so without this two loads could run at
            // once.
            model.job?.cancel(null)
            model.job = model.launch { model.load(launchArgs) }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clears the activity reference set in onAttach.
        BridaNixComponent.instance().dependencies().hostActivity = null
    }

    /**
     * A container that shows this fragment as a child of [host], for screens that embed the
     * cross-selling content (an AndroidView factory). The fragment is added once the container is
     * attached.
     */
    fun createView(context: Context, host: Fragment): View {
        // A freshly generated id gives the replace transaction a unique container to target.
        val container = FragmentContainerView(context).apply { id = View.generateViewId() }
        // The transaction goes through the host's child fragment manager. commit is asynchronous,
        // so the fragment is not yet added when the container is returned.
        host.childFragmentManager.beginTransaction().replace(container.id, this).commit()
        return container
    }
}
