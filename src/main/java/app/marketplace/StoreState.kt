/*
 * Holds one immutable snapshot of the store screen. It covers bundle and promotion lists, loading
 * and clickability flags, one flag per dialog, and placeholder data. It also holds the filters
 * with the selected one, the video pager's start page, and the profile and video-pause flags. As a
 * data class, it is changed by copying with new values.
 */
package app.marketplace

import ui2.BundleUi
import ui2.FilterUi

data class StoreState(
    val bundles: List<BundleUi>,
    val promotions: List<BundleUi>,
    val showPromotions: Boolean,
    val areBundlesLoading: Boolean,
    val isOfferingClickable: Boolean,
    val showUpdatePlayStoreDialog: Boolean,
    val showGoogleAccountRequiredDialog: Boolean,
    val showStoreNotConfiguredDialog: Boolean,
    val showUnsupportedDeviceDialog: Boolean,
    val showServerRequestTimeoutDialog: Boolean,
    val showConnectionErrorDialog: Boolean,
    val showGenericErrorDialog: Boolean,
    val showPlaceholder: Boolean,
    val placeholderImageUrl: String?,
    val loadingBundleId: String?,
    val filters: List<FilterUi>,
    val selectedFilter: FilterUi?,
    val initialVideoPagerPage: Int,
    val showProfileButton: Boolean,
    val shouldPauseVideo: Boolean,
    /** The store's promotion banners, shown above the bundles ([MarketViewModel.onStoreUpdated]). */
    val featuredItems: List<ui2.PromotionUi> = emptyList(),
    /** The store's alerts; each offering load ([ItemsLoader]) clears them. */
    val alerts: List<Any> = emptyList(),
) {
    /**
     * Builds the initial state from only a bundle list. Promotions are shown and offerings are
     * clickable, while every dialog and other flag is off. Nullable fields are null, all lists
     * including featured items and alerts are empty, and the pager starts at page 0.
     */
    constructor(
        bundles: List<BundleUi> = emptyList()
    ) : this(
        bundles = bundles,
        promotions = emptyList(),
        showPromotions = true,
        areBundlesLoading = false,
        isOfferingClickable = true,
        showUpdatePlayStoreDialog = false,
        showGoogleAccountRequiredDialog = false,
        showStoreNotConfiguredDialog = false,
        showUnsupportedDeviceDialog = false,
        showServerRequestTimeoutDialog = false,
        showConnectionErrorDialog = false,
        showGenericErrorDialog = false,
        showPlaceholder = false,
        placeholderImageUrl = null,
        loadingBundleId = null,
        filters = emptyList(),
        selectedFilter = null,
        initialVideoPagerPage = 0,
        showProfileButton = false,
        shouldPauseVideo = false,
    )
}
