package app.paywall.detail

import android.content.Intent
import android.net.Uri
import app.appkit2.DeviceLinks
import app.di12.AppContainer
import app.logging.Logger2
import app.model.Product
import app.store.StoreNotConfiguredException
import app.tormelor.StoreProductLookup
import model.Feature
import model.ProductPriceWithFeatureModel
import ui2.BundleUi

/*
 * The store's paywall screen (com.rentenia.sdk.store.ui.paywall.PaywallDetailFragment) over this
 * view model: what the screen draws ([PaywallScreenState], from the paywall's state and the
 * screen's own flags) and the steps behind its buttons.
 */

/** The screen's own flags: its dialogs, a running purchase or restore, a started free download. */
data class PaywallScreenFlags(
    val isPurchasing: Boolean = false,
    val isRestoring: Boolean = false,
    val showUpdatePlayStoreDialog: Boolean = false,
    val showGoogleAccountRequiredDialog: Boolean = false,
    val showStoreNotConfiguredDialog: Boolean = false,
    val showUnsupportedDeviceDialog: Boolean = false,
    val showDownloadStarted: Boolean = false,
)

/** What the paywall screen draws. */
data class PaywallScreenState(
    val feature: Feature = Feature.EMPTY,
    val price: String = "",
    val oldPrice: String = "",
    val isFeatureOwned: Boolean = false,
    val isPurchasing: Boolean = false,
    val isRestoring: Boolean = false,
    val productPriceWithFeatureModel: ProductPriceWithFeatureModel = ProductPriceWithFeatureModel("", null, "", Feature.EMPTY),
    val freemiumFeatures: List<Product> = emptyList(),
    val marketplaceFeatures: List<Product> = emptyList(),
    val isLoading: Boolean = false,
    val showUpdatePlayStoreDialog: Boolean = false,
    val showGoogleAccountRequiredDialog: Boolean = false,
    val showStoreNotConfiguredDialog: Boolean = false,
    val showUnsupportedDeviceDialog: Boolean = false,
    val showServerRequestTimeoutDialog: Boolean = false,
    val showConnectionErrorDialog: Boolean = false,
    val showGenericErrorDialog: Boolean = false,
    val showDownloadStarted: Boolean = false,
)

/** A product's price as the store shows it. */
internal fun Product.formattedPrice(): String = BundleUi.formatCurrency(priceCurrencyCode, price)

/**
 * The screen's state: the loaded paywall is the feature (its name from the caller until then);
 * the selected product (else the first one offered) is what the buy button sells; products with
 * no price are the free ones. A purchase or an earlier one found by the store means owned. The
 * paywall's error flags are its dialogs: a server error the timeout dialog, a lost billing
 * service the connection dialog, any other the generic one.
 */
internal fun PaywallDetailViewModel.paywallScreenState(state: PaywallDetailViewState, flags: PaywallScreenFlags): PaywallScreenState {
    val detail = state.paywallDetail
    val feature = Feature(
        title = detail?.title ?: featureName ?: "",
        description = detail?.subtitle ?: "",
        imageUrl = detail?.titleImageUrl,
        publisherImageUrl = detail?.publisherImageUrl,
    )
    val products = state.availableSubscriptions + state.pendingSubscriptions
    val product = state.selectedProduct ?: products.firstOrNull()
    val price = product?.formattedPrice() ?: ""
    return PaywallScreenState(
        feature = feature,
        price = price,
        isFeatureOwned = state.purchaseCompleted || state.isSuccess || state.isAlreadyPurchased,
        isPurchasing = flags.isPurchasing,
        isRestoring = flags.isRestoring,
        productPriceWithFeatureModel = ProductPriceWithFeatureModel(product?.id ?: productId ?: "", product, price, feature),
        freemiumFeatures = products.filter { it.price == 0.0 },
        marketplaceFeatures = products.filter { it.price != 0.0 },
        isLoading = state.isLoading || state.isProcessingPurchases,
        showUpdatePlayStoreDialog = flags.showUpdatePlayStoreDialog,
        showGoogleAccountRequiredDialog = flags.showGoogleAccountRequiredDialog,
        showStoreNotConfiguredDialog = flags.showStoreNotConfiguredDialog,
        showUnsupportedDeviceDialog = flags.showUnsupportedDeviceDialog,
        showServerRequestTimeoutDialog = state.isServerError,
        showConnectionErrorDialog = state.isServiceDisconnected,
        showGenericErrorDialog = state.isGeneralError || state.isUnknownError,
        showDownloadStarted = flags.showDownloadStarted,
    )
}

/**
 * Loads the paywall of [productId] (the paywall detail, as [loadPaywall] does for its id) and,
 * for a paid one, the store's products of it; a store that is not set up shows its dialog.
 * [productType] names no query of its own here.
 */
internal suspend fun PaywallDetailViewModel.loadPaywallScreen(productId: String, isFree: Boolean, productType: String?) {
    featureIds = productId
    loadPaywall()
    if (isFree) return
    val products = try {
        StoreProductLookup().queryProducts(productId)
    } catch (e: StoreNotConfiguredException) {
        Logger2.instance.log("StoreNotConfiguredException ${e.message}")
        screenFlags.value = screenFlags.value.copy(showStoreNotConfiguredDialog = true)
        emptyList()
    }
    setState(state.value.copy(availableSubscriptions = products, selectedProduct = products.firstOrNull()))
}

/** Buys [product] through the store's billing flow; the result comes back as a purchase update. */
internal suspend fun PaywallDetailViewModel.purchase(product: Product) {
    setState(state.value.copy(selectedProduct = product))
    screenFlags.value = screenFlags.value.copy(isPurchasing = true)
    try {
        launchPurchaseFlow(product)
    } finally {
        screenFlags.value = screenFlags.value.copy(isPurchasing = false)
    }
}

/**
 * Gets the free feature [productId]: the server is asked to grant it (the store's free-purchase
 * verification), the download is shown as started, and the paywall closes once the feature reads
 * as the user's (or the poll gives up).
 */
internal suspend fun PaywallDetailViewModel.downloadFree(productId: String) {
    iapStoreUseCases.verifyFreeStorePurchaseUseCase.restorePurchase(productId)
    screenFlags.value = screenFlags.value.copy(showDownloadStarted = true)
    pollUntilPurchased(productId)
    setState(state.value.copy(purchaseCompleted = true))
}

/**
 * Has the store's back end verify the purchases that the store holds (the restore step of
 * RestoreJob, which shows no loading state for it): the store tab's load of the offering, not from
 * its cache, which submits each held purchase of the signed-in user before it reads the catalog.
 * [productId] is the paywall's bundle, whose purchase is among them.
 */
internal suspend fun PaywallDetailViewModel.restore(@Suppress("UNUSED_PARAMETER") productId: String) {
    (app.di.Injector.component().sortHandler.value as app.offering.OfferingLoader).loadOffering(useCache = false)
}

/** Submits the held purchases again (RestoreJob), then looks the user's purchases up (the server's list of bought bundles). */
internal suspend fun PaywallDetailViewModel.restorePurchases() {
    screenFlags.value = screenFlags.value.copy(isRestoring = true)
    try {
        RestoreJob(this, featureIds.orEmpty()).run()
        checkFeatureAccess()
    } finally {
        screenFlags.value = screenFlags.value.copy(isRestoring = false)
    }
}

/** Opens the store's legal page that [pick] chooses from the app's links, when there is one. */
internal fun PaywallDetailViewModel.openStoreLink(pick: (DeviceLinks) -> String?) {
    val url = AppContainer.rentaNex.getRecommendations()?.let(pick)
    if (url == null) {
        Logger2.instance.log("Paywall | no store link")
        return
    }
    openActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/** Starts [intent] from the activity the purchase flow runs in, when there is one. */
internal fun PaywallDetailViewModel.openActivity(intent: Intent) {
    val activity = iapStoreUseCases.initIapStorePurchaseFlowUseCase.repository.activityProvider.currentActivity
    if (activity == null) {
        Logger2.instance.log("Paywall | no activity to open $intent")
        return
    }
    activity.startActivity(intent)
}

/**
 * Refreshes the kit's commands after a purchase (RefreshJob's step; the kit's refresh of that
 * name, AppServices.refreshCommands, which its session repository also uses to renew the token).
 */
internal suspend fun PaywallDetailViewModel.refreshCommands(@Suppress("UNUSED_PARAMETER") source: String) {
    AppContainer.getConfig().refreshCommands()
}

/** The screen's one-off events ([PaywallDetailEvent]) under the name RefreshJob reads. */
internal val PaywallDetailViewModel.events get() = eventFlow
