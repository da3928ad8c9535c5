/*
 * Hosts a nested navigation host whose graph is chosen by events from PaywallViewModel: the store,
 * the store in placeholder mode, or a paywall-detail graph for one bundle. Once the view exists,
 * the fragment collects the view model's events, then loads the offering and, if its arguments
 * name a target feature, searches the offering for a bundle holding that feature. A match opens
 * the detail graph; otherwise the view model picks between the store and the placeholder. Attach
 * and detach hand the hosting activity to the shared session's category store and take it back.
 */
package app.store4

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.databinding.StoreBinding
import app.paywalldetail.PaywallDetailState
import app.store.preload.PurchaseSessionHolder
import app.ui5.ViewBindingFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import com.rentenia.earbuds.R

class PaywallDetailFragment2 : ViewBindingFragment<StoreBinding>() {
  override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> StoreBinding
    get() = StoreBindingInflater

  /**
   * Set in onViewCreated before any event is collected; reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var navController: NavController

  private val viewModel by viewModels<PaywallViewModel>()

  /**
   * Null when the arguments carry no "targetFeatureId". A missing "isCalledFromBridaNix" key
   * reads as false.
   */
  private val detailArgs: PaywallDetailState? by lazy {
    // Evaluated once, on first access in onViewCreated, so it reflects the arguments present at
    // that moment.
    val featureId = arguments?.getString("targetFeatureId")
    if (featureId != null) {
      PaywallDetailState.PaywallDetailFound(
        featureId = featureId,
        callerFeatureId = arguments?.getString("callerFeatureId"),
        isCalledFromBridaNix = arguments?.getBoolean("isCalledFromBridaNix")
      )
    } else {
      null
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    val purchaseHolder = PurchaseSessionHolder
    val store = purchaseHolder.store
    // Set on every attach, so the shared session store points at this fragment's activity.
    store.categoryStore.activity = requireActivity()
  }

  override fun onDetach() {
    super.onDetach()
    val purchaseHolder = PurchaseSessionHolder
    // Cleared only while the session reports active; otherwise the reference set in onAttach stays
    // in place.
    if (purchaseHolder.isActive.value) {
      val store = purchaseHolder.store
      store.categoryStore.activity = null
    }
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    // Every event below replaces this nested controller's graph, and setGraph shows the new
    // graph's start destination with the given arguments.
    navController = binding.fragment.getFragment<NavHostFragment>().navController
    // Collection is started before the offering load below is launched.
    viewModel.eventFlow.onEach { event ->
      when (event) {
        is OpenStore -> {
          val purchaseHolder = PurchaseSessionHolder
          val store = purchaseHolder.store
          val args = Bundle().apply {
            // The real store is shown, with the home button only when the event asks for it.
            putBoolean("showPlaceholder", false)
            putBoolean("showHomeButton", event.showHomeButton)
            putBoolean("isInFullscreenMode", true)
          }
          navController.setGraph(navController.navInflater.inflate(R.navigation.store_navigation), args)
        }

        NoOpAction.INSTANCE -> {
          val purchaseHolder = PurchaseSessionHolder
          val store = purchaseHolder.store
          val args = Bundle().apply {
            // Same store graph, but in placeholder mode with no home button; the view model sends
            // this when there is nothing to show or an error occurred.
            putBoolean("showPlaceholder", true)
            putBoolean("showHomeButton", false)
            putBoolean("isInFullscreenMode", true)
          }
          navController.setGraph(navController.navInflater.inflate(R.navigation.store_navigation), args)
        }

        is OpenPaywallDetail -> {
          val purchaseHolder = PurchaseSessionHolder
          val store = purchaseHolder.store
          // A null isCalledFromBridaNix is passed on as false; close-navigation events and
          // fullscreen mode are always on for this graph.
          val args = Companion.createArguments(
            bundleId = event.bundleId,
            premiumBundleId = event.premiumBundleId,
            freeBundleId = event.freeBundleId,
            targetFeatureId = event.featureId,
            callerFeatureId = event.callerFeatureId,
            isCalledFromBridaNix = event.isCalledFromBridaNix == true,
            isFreeOfCharge = event.isFreeOfCharge,
            emitCloseNavigationEvent = true,
            publisher = event.publisher,
            isInFullscreenMode = true
          )
          navController.setGraph(navController.navInflater.inflate(R.navigation.paywall_detail_navigation), args)
        }
      }
    }.launchIn(this)
    viewModel.run {
      // Without a target feature the arguments count as empty.
      val arguments = detailArgs ?: PaywallDetailState.PaywallDetailEmpty
      launch {
        // The offering is loaded once and shared by every branch below.
        val bundles = bundleRepository.loadOffering()
        when (arguments) {
          is PaywallDetailState.PaywallDetailFound -> {
            // Loading is flagged only for the target-feature search, after the offering has
            // loaded.
            setState { currentState ->
              currentState.copy(
                isLoading = true
              )
            }

            // emit found bundle detail event
            val result =
              (bundles.purchasedBundles + bundles.ownedBundles + bundles.featuredBundles).sortedWith(
                AnnouncementComparator()
              ).firstOrNull { bundle -> bundle.experiences.any { it.id == arguments.featureId } }

            // result is the first bundle, in AnnouncementComparator order, among the purchased,
            // owned and featured lists whose experiences include the target feature id. Free,
            // subscription and trial bundles are not searched. For example, if feature "f" sits in
            // one owned and one featured bundle, whichever the comparator ranks first becomes the
            // detail page.
            if (result != null) {
              eventFlow.tryEmit(
                OpenPaywallDetail(
                  bundleId = result.id,
                  premiumBundleId = result.premiumBundleId,
                  freeBundleId = result.freeBundleId,
                  featureId = arguments.featureId,
                  callerFeatureId = arguments.callerFeatureId,
                  isCalledFromBridaNix = arguments.isCalledFromBridaNix,
                  isFreeOfCharge = result.isFreeOfCharge,
                  publisher = result.publisher
                )
              )
            } else {
              // No bundle holds the feature, so the same store-or-placeholder choice as with no
              // target applies.
              emitNavigationEvent(
                bundles = bundles,
              )
            }
            // Reset after either emission, whether or not a match was found.
            setState { currentState ->
              currentState.copy(
                isLoading = false
              )
            }
          }

          is PaywallDetailState.PaywallDetailEmpty -> {
            // Empty arguments and any other state both go straight to the store-or-placeholder
            // choice.
            emitNavigationEvent(bundles)
          }


          else -> emitNavigationEvent(bundles)
        }
      }
    }
  }

  companion object {
    /** Factory method for creating PaywallDetailFragment arguments */
    @JvmStatic
    fun createArguments(
      bundleId: String,
      premiumBundleId: String?,
      freeBundleId: String?,
      targetFeatureId: String?,
      callerFeatureId: String?,
      publisher: String?,
      isFreeOfCharge: Boolean,
      isCalledFromBridaNix: Boolean,
      emitCloseNavigationEvent: Boolean,
      isInFullscreenMode: Boolean
    ): Bundle {
      // These are the arguments the paywall-detail graph receives. The targetFeatureId,
      // callerFeatureId and isCalledFromBridaNix keys are the same ones detailArgs reads, and null
      // strings are stored as null entries.
      return Bundle().apply {
        putString("bundleId", bundleId)
        putString("premiumBundleId", premiumBundleId)
        putString("freeBundleId", freeBundleId)
        putString("targetFeatureId", targetFeatureId)
        putString("callerFeatureId", callerFeatureId)
        putBoolean("isFreeOfCharge", isFreeOfCharge)
        putBoolean("isCalledFromBridaNix", isCalledFromBridaNix)
        putBoolean("emitCloseNavigationEvent", emitCloseNavigationEvent)
        putString("publisher", publisher)
        putBoolean("isInFullscreenMode", isInFullscreenMode)
      }
    }
  }
}
