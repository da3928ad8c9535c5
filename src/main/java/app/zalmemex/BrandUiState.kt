package app.zalmemex

/**
 * What the brand-space screen draws: the busy overlay, either the promotions ([items], their image
 * URLs) or the brand page ([singleBrandUrl]), the header's back link, and the screen's callbacks.
 */
data class BrandUiState(
    val shouldShowLoadingIndicator: Boolean,
    val itemsEnabled: Boolean,
    val showBackButton: Boolean,
    val items: List<String>,
    val singleBrandUrl: String?,
    val onBackClicked: () -> Unit,
    val onForwardClicked: () -> Unit,
    val onItemClicked: (String) -> Unit,
)
