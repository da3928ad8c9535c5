package storecomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.marketplace.StoreDetailState
import cards.CompactStorePromotionRow
import cards.StorePromotionRow
import cards.StoreBundleRow
import ui2.BundleUi
import ui2.FilterUi
import product.SizeClass as PromotionSize
import ui2.PromotionUi

/**
 * The store's list: the promotion banners ([featuredItems], large ones as cards, small ones as
 * rows), then the [promotions] (promoted bundles) and the [bundles] of the selected filter, as
 * bundle cards. While a purchase runs ([isPurchaseInProgress]) nothing can be tapped. When a
 * [detail] item is asked for, the list scrolls to the entry whose focus id (or id) it names.
 * [filters] and [baseUrl] are the screen's: images and videos come with their full URLs, relative
 * ones are resolved against [baseUrl] when one is known.
 */
@Composable
fun StoreBundleList(
    promotions: List<BundleUi>,
    bundles: List<BundleUi>,
    featuredItems: List<PromotionUi>,
    detail: StoreDetailState?,
    filters: List<FilterUi>,
    baseUrl: String?,
    isPurchaseInProgress: Boolean,
    onCardClicked: (BundleUi) -> Unit,
    onPromotionClicked: (PromotionUi) -> Unit,
) {
    val entries: List<Any> = featuredItems + promotions + bundles
    val listState = rememberLazyListState()
    LaunchedEffect(detail, entries.size) {
        val target = detail ?: return@LaunchedEffect
        val index = entries.indexOfFirst {
            when (it) {
                is BundleUi -> it.focusId == target.focusId || it.id == target.focusId
                is PromotionUi -> it.focusId == target.focusId || it.id == target.focusId
                else -> false
            }
        }
        if (index >= 0) listState.animateScrollToItem(index)
    }
    LazyColumn(
        state = listState,
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        items(entries) { entry ->
            when (entry) {
                is PromotionUi -> if (entry.type == PromotionSize.LARGE) {
                    CompactStorePromotionRow(entry, !isPurchaseInProgress, { onPromotionClicked(entry) })
                } else {
                    StorePromotionRow(entry, !isPurchaseInProgress, { onPromotionClicked(entry) })
                }
                is BundleUi -> StoreBundleRow(
                    bundle = entry.withBase(baseUrl),
                    isLoading = false,
                    isClickable = !isPurchaseInProgress,
                    onBundleClick = { onCardClicked(entry) },
                )
            }
        }
    }
}

/** [url] as is when absolute (or when no [baseUrl] is known), else resolved against [baseUrl]. */
internal fun resolveUrl(url: String, baseUrl: String?): String =
    if (baseUrl == null || url.contains("://")) url else baseUrl.trimEnd('/') + "/" + url.trimStart('/')

private fun BundleUi.withBase(baseUrl: String?): BundleUi = copy(imageUri = resolveUrl(imageUri, baseUrl))
