/*
 * Drives a paywall screen and its purchase flow. On creation it starts three independent jobs: it
 * loads the paywall, forwards each billing purchase update to onSubscriptionFetched, and checks
 * feature access. Their setState calls can interleave. Failures from the purchase stream and from
 * launchPurchaseFlow go through onError, which stops loading and raises one error flag chosen by
 * the exception type. The view state and the screen's own flags are combined into uiState, and the
 * dismiss and click handlers clear those flags or launch the matching suspend work.
 */
package app.paywall.detail

import analytics.FeaturePurchaseType
import analytics.PaywallOrigin
import app.model.Product
import app.model.Purchase2
import app.store.preload.PurchaseSessionHolder
import app.ui5.StateViewModel
import app.logging.Logger2
import app.market.tracking.AnalyticsEvent
import app.di12.AppContainer.rentaNex as RentaNex
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.io.IOException
import java.net.SocketTimeoutException

class PaywallDetailViewModel : StateViewModel<PaywallDetailViewState>() {

    companion object {
        private const val TAG = "PaywallDetailViewModel"
    }

    /**
     * These three properties call PurchaseSessionHolder.getSession() while the view model is being
     * constructed, before either init block runs.
     */
    internal val iapStoreUseCases = PurchaseSessionHolder.getSession().getIapStoreUseCases()
    internal val analytics = PurchaseSessionHolder.getSession().getAnalytics()

    internal val preferencesBus = PurchaseSessionHolder.getSession().getPreferencesBus()

    internal var isBridaNix = false
    internal var featureId: String? = null
    internal var errorMessage: String? = null
    internal var source: String? = null
    private var origin: String? = null
    internal var featureIds: String? = null

    init {

        launch {
            loadPaywall()
        }

        // The collector reads source and featureIds at each emission rather than capturing them
        // once, so values assigned after construction apply to later updates.
        iapStoreUseCases.observeIapStorePurchasesUseCase.repository.billingDataSource.purchaseUpdates
            .onEach { purchase ->
                onSubscriptionFetched(
                    purchase = purchase,
                    source = source,
                    featureIds = featureIds
                )
            }
            .catch { error ->
                onError(error)
            }
            .launchIn(this)

        launch {
            checkFeatureAccess()
        }
    }

    override fun createInitialState(): PaywallDetailViewState = PaywallDetailViewState()

    // Re-reads the feature list until the given product is found in a complete state, at most 20 times.
    internal suspend fun pollUntilPurchased(productId: String?) {
        // There are 20 reads with 1000 ms between them, and a delay also follows the last miss.
        // For example, a match on the third read returns after about 2000 ms of delay. The
        // function returns Unit either way, so a caller cannot tell a match from running out of
        // tries.
        val maxRetries = 20
        val pollDelayMs = 1000L

        repeat(maxRetries) {
            // Entries whose toModel() gives null are dropped before the id match.
            val experiences = RentaNex.collectFeatures().mapNotNull { it.toModel() }
            val found = experiences.firstOrNull {
                it.type.id == productId
            }
            if (found != null && RentaNex.isPurchased(found)) {
                return
            }
            delay(pollDelayMs)
        }
    }

    /**
     * The featureId and isBridaNix parameters shadow the properties of the same name, so the
     * values passed in are reported, not the view model's fields.
     */
    fun logPurchaseEvent(
        purchase: Purchase2?,
        product: Product?,
        source: String?,
        featureOriginId: String?,
        featureId: String?,
        isBridaNix: Boolean,
        isFree: Boolean,
    ) {
        // When the product is null, the event reports a price of 0 and an empty currency.
        val price: Number = product?.price ?: 0
        val currency = product?.priceCurrencyCode ?: ""

        val fIds = featureId ?: ""
        val fOriginId = featureOriginId ?: ""

        // The first matching case wins. For example, isBridaNix true with featureOriginId "x"
        // still reports FEATURE_CROSS_SELLING.
        val paywallOrigin = when {
            isBridaNix -> PaywallOrigin.FEATURE_CROSS_SELLING
            featureOriginId != null -> PaywallOrigin.FEATURE
            else -> PaywallOrigin.MARKETPLACE
        }

        // A paid product is always ONE_TIME_PURCHASE whatever the source. A free product with a
        // non-null source is FREEMIUM, and with a null source it is FREE.
        val featurePurchaseType = when {
            !isFree -> FeaturePurchaseType.ONE_TIME_PURCHASE
            source != null -> FeaturePurchaseType.FREEMIUM
            else -> FeaturePurchaseType.FREE
        }

        analytics.track(
            AnalyticsEvent(
                name = "purchase",
                params = mapOf(
                    "currency" to currency,
                    "value" to price,
                    "transaction_id" to (purchase?.orderId ?: ""),
                    "feature_id" to fIds,
                    "feature_origin_id" to fOriginId,
                    "paywall_origin" to paywallOrigin.param,
                    "feature_purchase_type" to featurePurchaseType.parameterName,
                )
            )
        )
    }

    suspend fun launchPurchaseFlow(product: Product) {
        val billingProductId = product.id
        val purchaseRepository = iapStoreUseCases.initIapStorePurchaseFlowUseCase.repository
        // With no current activity this throws before billing is called, and the exception reaches
        // the caller, not onError.
        val activity = purchaseRepository.activityProvider.currentActivity
            ?: throw IllegalStateException("Current activity is null. Cannot initialize purchase flow.")
        val initResult = purchaseRepository.billingDataSource.launchPurchaseFlow(billingProductId, activity)

        // A false result from billing becomes PurchaseFlowException, which onError maps to
        // isServerError.
        if (!initResult) {
            onError(PurchaseFlowException())
        }
    }

    fun dismiss() {
        eventFlow.tryEmit(PaywallDetailEvent.Dismiss)
    }

    /**
     * Each error raises at most one flag, and nothing here lowers one. Only the dismiss methods
     * below clear isServerError, isServiceDisconnected, isGeneralError and isUnknownError.
     */
    override fun onError(throwable: Throwable) {
        super.onError(throwable)

        // Loading is cleared for every throwable before the error is sorted, so no error path
        // leaves the spinner running.
        setState(state.value.copy(
            isLoading = false,
        ))

        when (throwable) {
            is BillingUnavailableException -> {
                // This case only writes a debug log and raises no dialog flag.
                Logger2.instance.d("$TAG || onBillingUnavailable ${throwable.message}")
            }
            is AlreadyPurchasedException -> {

                setState(state.value.copy(isAlreadyPurchased = true))
            }
            is ServiceDisconnectedException -> {
                setState(state.value.copy(isServiceDisconnected = true))
            }
            is InvalidPurchaseException, is IllegalArgumentException -> {
                setState(state.value.copy(isGeneralError = true))
            }
            is PurchaseTimeoutException, is SocketTimeoutException, is IOException, is PurchaseFlowException -> {
                setState(state.value.copy(isServerError = true))
            }
            else -> {
                setState(state.value.copy(isUnknownError = true))
            }
        }
    }

    /**
     * Retry clears only isLoading. Any raised error flags stay set until their dismiss method
     * runs.
     */
    fun retry() {
        setState(state.value.copy(
            isLoading = false,
        ))

        eventFlow.tryEmit(PaywallDetailEvent.Retry())

    }

    // ---- the store's paywall screen (com.rentenia.sdk.store.ui.paywall.PaywallDetailFragment) ----

    /** The feature whose screen opened the paywall (the paywall's analytics origin). */
    internal var featureOriginId: String? = null

    /** The free variant of the product, when there is one. */
    internal var freemiumProductId: String? = null

    /** The feature's name as the caller gave it (shown until the paywall has loaded). */
    internal var featureName: String? = null

    /** The store product (bundle) the paywall sells. */
    internal var productId: String? = null

    /** Whether the onboarding opened the paywall (the purchase report's flag; set by its opener). */
    internal var fromOnboarding: Boolean = false

    /** Closes the paywall: true when its close is reported to its opener (as the back press does). */
    val closeEvents = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    /** The screen's own flags (dialogs, a running purchase or restore, a started download). */
    internal val screenFlags = MutableStateFlow(PaywallScreenFlags())

    /** What the paywall screen draws ([paywallScreenState] of the state and the flags). */
    val uiState = mutableStateOf(PaywallScreenState())

    /**
     * Property initializers and init blocks run in the order they are written, so this block must
     * stay below closeEvents, screenFlags and uiState, which it uses.
     */
    init {
        // uiState is recomputed whenever either the paywall state or the screen flags change.
        combine(state, screenFlags) { paywall, flags -> paywallScreenState(paywall, flags) }
            .onEach { uiState.value = it }
            .launchIn(this)
        // A completed purchase closes the paywall as bought.
        state.map { it.purchaseCompleted }.distinctUntilChanged().filter { it }
            .onEach { closeEvents.emit(true) }
            .launchIn(this)
    }

    /** Loads the paywall of [productId] ([loadPaywallScreen]). */
    suspend fun loadPaywall(productId: String, isFree: Boolean, productType: String?) =
        loadPaywallScreen(productId, isFree, productType)

    /** The close button ("Cancel"): the paywall closes and, as on the back press, reports it. */
    fun onCloseButtonClicked() {
        // tryEmit never suspends. With no collector the close is lost, and with a slow collector
        // the single extra buffer slot holds one pending close.
        closeEvents.tryEmit(true)
    }

    fun dismissUpdatePlayStoreDialog() {
        // These four dialogs are driven by screenFlags, so dismissing them leaves the view state
        // untouched.
        screenFlags.value = screenFlags.value.copy(showUpdatePlayStoreDialog = false)
    }

    fun dismissGoogleAccountRequiredDialog() {
        screenFlags.value = screenFlags.value.copy(showGoogleAccountRequiredDialog = false)
    }

    fun dismissStoreNotConfiguredDialog() {
        screenFlags.value = screenFlags.value.copy(showStoreNotConfiguredDialog = false)
    }

    fun dismissUnsupportedDeviceDialog() {
        screenFlags.value = screenFlags.value.copy(showUnsupportedDeviceDialog = false)
    }

    fun dismissServerRequestTimeoutDialog() {
        // This dialog is driven by the view state's isServerError rather than by screenFlags.
        setState(state.value.copy(isServerError = false))
    }

    fun dismissConnectionErrorDialog() {
        setState(state.value.copy(isServiceDisconnected = false))
    }

    fun dismissGenericErrorDialog() {
        // The generic dialog covers both the general and the unknown error, so both flags are
        // cleared together.
        setState(state.value.copy(isGeneralError = false, isUnknownError = false))
    }

    /** Closes the account dialog and opens the system screen that adds a Google account. */
    fun onSignIntoGoogleAccountButtonClicked() {
        // The dialog flag is cleared before the settings screen opens, so the dialog is gone when
        // the user comes back.
        dismissGoogleAccountRequiredDialog()
        openActivity(
            android.content.Intent(android.provider.Settings.ACTION_ADD_ACCOUNT)
                .putExtra(android.provider.Settings.EXTRA_ACCOUNT_TYPES, arrayOf("com.google"))
        )
    }

    /** Closes the update dialog and opens the Play Store app's own store page to update it. */
    fun onUpdatePlayStoreButtonClicked() {
        dismissUpdatePlayStoreDialog()
        openActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=com.android.vending")))
    }

    fun onPurchaseClicked(product: Product) {
        // The purchase runs in the view model's scope, so the click handler returns at once.
        launch { purchase(product) }
    }

    fun onFreeDownloadClicked(productId: String) {
        launch { downloadFree(productId) }
    }

    fun onProductClicked(product: Product) {
        // The choice is only stored in the state. Nothing is bought until onPurchaseClicked is
        // called.
        setState(state.value.copy(selectedProduct = product))
    }

    fun onPrivacyPolicyClick() {
        openStoreLink { it.storePrivacyPolicy }
    }

    fun onTermsAndConditionsClick() {
        openStoreLink { it.storeTermsConditions }
    }

    fun onRestoreClick() {
        launch { restorePurchases() }
    }

}
