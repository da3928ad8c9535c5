/*
 * Shows a paywall for one product or feature as a Compose screen and reports the outcome through
 * navigation and an event bus. onCreate copies the navigation arguments into the view model,
 * tracks a paywall_open analytics event, starts loading and subscribes to the view model's close
 * events. Every close goes through closePaywall, which may post FeatureUnlocked before popping the
 * back stack. Content reads the view model's uiState and passes each field and view model callback
 * to PaywallDetailContent. That shows either a loading screen or at most one dialog, then the
 * paywall screen, padded by the system bar insets when the arguments ask for it.
 */
package com.rentenia.sdk.store.ui.paywall

import analytics.FeaturePurchaseType
import analytics.PaywallOrigin
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.activity.compose.BackHandler
import base.BaseComposeFragment
import bus.StoreEventBus
import app.model.Product
import errordialog.ConnectionErrorDialog
import app.transport.dispatch.StoreSdk
import accountdialog.GoogleAccountRequiredDialog
import storedialogs.StoreNotConfiguredDialog
import storedialogs.UnsupportedDeviceDialog
import events.FeatureUnlocked
import events.PaywallOpened
import errordialog.GenericErrorDialog
import insets.ViewLayoutEffect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import loading.LoadingScreen
import model.Feature
import model.ProductPriceWithFeatureModel
import paywall.PaywallDetailFragmentArgs
import app.paywall.detail.PaywallDetailViewModel
import playstoredialog.UpdatePlayStoreDialog
import screen.PaywallDetailScreen
import settings.StoreSettings
import timeoutdialog.ServerRequestTimeoutDialog
import app.market.tracking.AnalyticsEvent

class PaywallDetailFragment : BaseComposeFragment() {

    /**
     * Scoped to this fragment by viewModels(), so the same instance outlives configuration changes
     * while the fragment stays alive.
     */
    val viewModel: PaywallDetailViewModel by viewModels()
    val args: PaywallDetailFragmentArgs by navArgs()
    /**
     * Both are read from StoreSdk.instance when the fragment is constructed, so the SDK graph must
     * be ready before this fragment is created.
     */
    val eventBus: StoreEventBus = StoreSdk.instance.graph().eventBus()
    val storeSettings: StoreSettings = StoreSdk.instance.graph().storeSettings()

    // Notifies about the unlocked feature when requested, then leaves the paywall.
    fun closePaywall(isPurchased: Boolean) {
        // FeatureUnlocked is posted only when all three hold: purchased, notifyFeatureUnlocked set
        // and featureId non-null. For example, a purchase with a null featureId only pops the
        // screen.
        if (isPurchased) {
            val args = args
            if (this.args.notifyFeatureUnlocked) {
                val featureId = args.featureId
                if (featureId != null) {
                    eventBus.events.post(FeatureUnlocked(featureId))
                }
            }
        }
        // Runs on every close, whether or not an event was posted.
        findNavController().popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collected in the fragment itself, passed as the CoroutineScope, from onCreate onwards.
        // Each emitted Boolean becomes closePaywall's isPurchased.
        viewModel.closeEvents
            .onEach { isPurchased -> closePaywall(isPurchased) }
            .launchIn(this)

        // The view model fields are set before the loadPaywall launch below. loadPaywall receives
        // only the product id, free flag and product type directly, so any other context it needs
        // must already be on the view model.
        val args = args
        val productId = args.productId
        val isBridaNix = args.isBridaNix
        viewModel.isBridaNix = isBridaNix
        val featureOriginId = args.featureOriginId
        viewModel.featureOriginId = featureOriginId
        val featureId = args.featureId
        viewModel.featureId = featureId
        val freemiumProductId = args.freemiumProductId
        viewModel.freemiumProductId = freemiumProductId
        viewModel.featureName = args.featureName
        viewModel.productId = productId

        // Cross-selling takes precedence. With isBridaNix true and a featureOriginId set, the
        // origin is FEATURE_CROSS_SELLING.
        val paywallOrigin = when {
            isBridaNix -> PaywallOrigin.FEATURE_CROSS_SELLING
            // With isBridaNix false, a non-null featureOriginId gives FEATURE. With neither set,
            // the origin is MARKETPLACE.
            featureOriginId != null -> PaywallOrigin.FEATURE
            else -> PaywallOrigin.MARKETPLACE
        }
        val isFree = args.isFree
        // A free paywall is FREEMIUM only with a freemiumProductId, and FREE otherwise. A paid one
        // is always ONE_TIME_PURCHASE, even if a freemiumProductId is set.
        val featurePurchaseType = when {
            isFree -> if (freemiumProductId != null) FeaturePurchaseType.FREEMIUM else FeaturePurchaseType.FREE
            else -> FeaturePurchaseType.ONE_TIME_PURCHASE
        }
        // Null ids are sent as empty strings, so all four keys are always present. The two enums
        // are sent as their param and parameterName strings.
        viewModel.analytics.track(
            AnalyticsEvent(
                "paywall_open",
                mapOf(
                    "feature_id" to (featureId ?: ""),
                    "feature_origin_id" to (featureOriginId ?: ""),
                    "paywall_origin" to paywallOrigin.param,
                    "feature_purchase_type" to featurePurchaseType.parameterName
                )
            )
        )
        val productType = args.productType
        // Loading runs in a coroutine started through the view model, so onCreate returns without
        // waiting for the paywall data.
        viewModel.launch {
            viewModel.loadPaywall(productId, isFree, productType)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The callback is bound to viewLifecycleOwner, so it is dropped with the view and added
        // again on each onCreateView. Enabled from the start, it takes over the back press from
        // the default handling.
        val dispatcher = requireActivity().onBackPressedDispatcher
        val owner = viewLifecycleOwner
        val notifyFeatureUnlocked = args.notifyFeatureUnlocked
        dispatcher.addCallback(owner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // notifyFeatureUnlocked, read once above, is passed in the isPurchased position.
                // So a back press posts FeatureUnlocked whenever that flag is set and featureId is
                // non-null.
                closePaywall(notifyFeatureUnlocked)
            }
        })
        // The view itself comes from BaseComposeFragment.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted on each view creation, so it is posted again whenever the view is recreated.
        eventBus.events.post(PaywallOpened)
    }

    @Composable
    override fun Content() {
        // Delegating to the State makes this composable recompose whenever the view model replaces
        // uiState.
        val uiState by viewModel.uiState
        PaywallDetailContent(
            feature = uiState.feature,
            price = uiState.price,
            oldPrice = uiState.oldPrice,
            isFeatureOwned = uiState.isFeatureOwned,
            isPurchasing = uiState.isPurchasing,
            isRestoring = uiState.isRestoring,
            productPriceWithFeatureModel = uiState.productPriceWithFeatureModel,
            freemiumFeatures = uiState.freemiumFeatures,
            marketplaceFeatures = uiState.marketplaceFeatures,
            isLoading = uiState.isLoading,
            showUpdatePlayStoreDialog = uiState.showUpdatePlayStoreDialog,
            showGoogleAccountRequiredDialog = uiState.showGoogleAccountRequiredDialog,
            showStoreNotConfiguredDialog = uiState.showStoreNotConfiguredDialog,
            showUnsupportedDeviceDialog = uiState.showUnsupportedDeviceDialog,
            showServerRequestTimeoutDialog = uiState.showServerRequestTimeoutDialog,
            showConnectionErrorDialog = uiState.showConnectionErrorDialog,
            showGenericErrorDialog = uiState.showGenericErrorDialog,
            showDownloadStarted = uiState.showDownloadStarted,
            onCloseClick = viewModel::onCloseButtonClicked,
            onDismissUpdatePlayStoreDialog = viewModel::dismissUpdatePlayStoreDialog,
            onDismissGoogleAccountRequiredDialog = viewModel::dismissGoogleAccountRequiredDialog,
            onDismissStoreNotConfiguredDialog = viewModel::dismissStoreNotConfiguredDialog,
            onDismissUnsupportedDeviceDialog = viewModel::dismissUnsupportedDeviceDialog,
            onDismissServerRequestTimeoutDialog = viewModel::dismissServerRequestTimeoutDialog,
            onDismissConnectionErrorDialog = viewModel::dismissConnectionErrorDialog,
            onDismissGenericErrorDialog = viewModel::dismissGenericErrorDialog,
            onSignIntoGoogleAccountClick = viewModel::onSignIntoGoogleAccountButtonClicked,
            onUpdatePlayStoreClick = viewModel::onUpdatePlayStoreButtonClicked,
            onPurchaseClick = viewModel::onPurchaseClicked,
            onFreeDownloadClick = viewModel::onFreeDownloadClicked,
            onProductClick = viewModel::onProductClicked,
            onPrivacyPolicyClick = viewModel::onPrivacyPolicyClick,
            onTermsAndConditionsClick = viewModel::onTermsAndConditionsClick,
            onRestoreClick = viewModel::onRestoreClick
        )
    }

    @Composable
    fun PaywallDetailContent(
        feature: Feature,
        price: String,
        oldPrice: String,
        isFeatureOwned: Boolean,
        isPurchasing: Boolean,
        isRestoring: Boolean,
        productPriceWithFeatureModel: ProductPriceWithFeatureModel,
        freemiumFeatures: List<Product>,
        marketplaceFeatures: List<Product>,
        isLoading: Boolean,
        showGoogleAccountRequiredDialog: Boolean,
        showUpdatePlayStoreDialog: Boolean,
        showStoreNotConfiguredDialog: Boolean,
        showUnsupportedDeviceDialog: Boolean,
        showServerRequestTimeoutDialog: Boolean,
        showConnectionErrorDialog: Boolean,
        showGenericErrorDialog: Boolean,
        showDownloadStarted: Boolean,
        onCloseClick: () -> Unit,
        onPurchaseClick: (Product) -> Unit,
        onFreeDownloadClick: (String) -> Unit,
        onDismissUpdatePlayStoreDialog: () -> Unit,
        onDismissGoogleAccountRequiredDialog: () -> Unit,
        onDismissStoreNotConfiguredDialog: () -> Unit,
        onDismissUnsupportedDeviceDialog: () -> Unit,
        onDismissServerRequestTimeoutDialog: () -> Unit,
        onDismissConnectionErrorDialog: () -> Unit,
        onDismissGenericErrorDialog: () -> Unit,
        onSignIntoGoogleAccountClick: () -> Unit,
        onUpdatePlayStoreClick: () -> Unit,
        onProductClick: (Product) -> Unit,
        onTermsAndConditionsClick: () -> Unit,
        onPrivacyPolicyClick: () -> Unit,
        onRestoreClick: () -> Unit
    ) {
        // The first true branch wins, so the order sets priority: with isLoading and
        // showGenericErrorDialog both true, only the loading screen is shown. When no flag is set,
        // nothing is drawn here.
        when {
            isLoading -> LoadingScreen(null)
            showGoogleAccountRequiredDialog -> GoogleAccountRequiredDialog(
                null,
                onSignIntoGoogleAccountClick,
                onDismissGoogleAccountRequiredDialog,
                null
            )
            showUpdatePlayStoreDialog -> UpdatePlayStoreDialog(
                null,
                onUpdatePlayStoreClick,
                onDismissUpdatePlayStoreDialog,
                null
            )
            showStoreNotConfiguredDialog -> StoreNotConfiguredDialog(null, onDismissStoreNotConfiguredDialog)
            showUnsupportedDeviceDialog -> UnsupportedDeviceDialog(null, onDismissUnsupportedDeviceDialog)
            showServerRequestTimeoutDialog -> ServerRequestTimeoutDialog(
                isRetrying = false,
                onRetry = {},
                onDismiss = onDismissServerRequestTimeoutDialog
            )
            showConnectionErrorDialog -> ConnectionErrorDialog(null, onDismissConnectionErrorDialog)
            showGenericErrorDialog -> GenericErrorDialog(null, onDismissGenericErrorDialog)
        }
        // Registered with enabled false, so Compose back handling does not intercept and back
        // presses reach the fragment's OnBackPressedCallback.
        BackHandler(false, onCloseClick)

        val density = LocalDensity.current
        // Both are remembered across recompositions and start at 0.dp. The screen therefore has no
        // inset padding until the first layout pass reports insets, or at all when
        // applyWindowInsets is false.
        val topInset = remember { mutableStateOf(0.dp) }
        val bottomInset = remember { mutableStateOf(0.dp) }
        if (args.applyWindowInsets) {
            val view = view
            if (view != null) {
                // Keeps the screen padding in sync with the system bar insets of this view.
                ViewLayoutEffect(view) {
                    // Root insets are null while the view is not attached to a window. In that
                    // case both values keep their previous state.
                    val insets = ViewCompat.getRootWindowInsets(requireView())
                        ?.getInsets(WindowInsetsCompat.Type.systemBars())
                    if (insets != null) {
                        with(density) {
                            // Pixels become dp through the current density; for example, 63 px at
                            // density 2.625 gives 24 dp.
                            topInset.value = insets.top.toDp()
                            bottomInset.value = insets.bottom.toDp()
                        }
                    }
                }
            }
        }

        // The raw Float dp values are read from the state here, so a change of insets recomposes
        // the screen with the new padding.
        PaywallDetailScreen(
            topInset.value.value,
            bottomInset.value.value,
            feature,
            price,
            oldPrice,
            isFeatureOwned,
            isPurchasing,
            isRestoring,
            productPriceWithFeatureModel,
            freemiumFeatures,
            marketplaceFeatures,
            showDownloadStarted,
            onProductClick,
            onCloseClick,
            onPurchaseClick,
            onFreeDownloadClick,
            onTermsAndConditionsClick,
            onPrivacyPolicyClick,
            onRestoreClick
        )
    }
}
