/*
 * Builds a PaywallDialogFragment around a PaywallDetailFragment2, either for one experience or
 * with no feature argument, and returns it without showing it, so the caller must show the dialog.
 * Both paths keep the same order. First they restart the preload of the shared
 * PurchaseSessionHolder manager. Next they record the new fragment as that manager's store
 * detailFragment and wrap it in the dialog. Last they attach a StoreAnalyticsEffect lifecycle
 * observer and, only when auto-navigation is asked for, an f0_2 observer, both built from the
 * injected scopes and dispatchers.
 */
package app.experiences.integrator

import android.os.Bundle
import androidx.fragment.app.FragmentManager as Z_2
import app.crosssell7.StoreAutoNavigationHandler as f0_2
import app.crosssell7.StoreEventsDependencies
import app.crosssell7.StoreScopeDependencies
import app.paywall.dialog.PaywallDialogFragment
import app.store.preload.PurchaseSessionHolder
import app.store4.PaywallDetailFragment2
import app.store.StoreHolder as StoreAnalyticsEffect
import startingpoint.PaywallDetailFound

class ExperienceSheetLauncher(
    val storeAutoNavigationHandlerProvider: StoreEventsDependencies,
    val storeEventsDispatcherProvider: StoreScopeDependencies,
) {

    /**
     * fragmentManager and autoNavigateRequestKey are passed on only when needAutoNavigate is true;
     * otherwise they are ignored.
     */
    fun openExperienceSheet(
        experienceId: String,
        needAutoNavigate: Boolean,
        fragmentManager: Z_2?,
        autoNavigateRequestKey: String?
    ): PaywallDialogFragment {
        val storeManager = PurchaseSessionHolder.manager
        storeManager.restartPreload(false)

        // The starting point carries experienceId, and its featureId is also copied into the
        // arguments, so the fragment receives both.
        val startingPoint = PaywallDetailFound(null, experienceId, null)
        val detailsScreenFragment = PaywallDetailFragment2().apply {
            arguments = Bundle().apply {
                putParcelable("arg_starting_point", startingPoint)
                // The detail screen reads the feature it shows from "targetFeatureId".
                putString("targetFeatureId", startingPoint.featureId)
            }
        }

        // This overwrites the store's previous detailFragment, so after several calls the store
        // holds only the latest sheet's fragment.
        storeManager.store.detailFragment = detailsScreenFragment

        val experiencesSheet = PaywallDialogFragment().apply {
            fragment = detailsScreenFragment
            // The experience id is kept on the dialog as its pending event id; openStoreSheet
            // leaves this unset.
            pendingEventId = experienceId
        }

        // Observers are added before the fragment is returned, so they are in place from its first
        // lifecycle event.
        detailsScreenFragment.lifecycle.addObserver(
            StoreAnalyticsEffect(
                storeEventsDispatcherProvider.scope,
                storeEventsDispatcherProvider.dispatchers,
                detailsScreenFragment
            )
        )

        if (needAutoNavigate) {
            detailsScreenFragment.lifecycle.addObserver(
                f0_2(
                    storeAutoNavigationHandlerProvider.scope,
                    storeAutoNavigationHandlerProvider.dispatchers,
                    storeAutoNavigationHandlerProvider.dispatchInwardEventUseCase,
                    detailsScreenFragment,
                    autoNavigateRequestKey,
                    fragmentManager
                )
            )
        }
        return experiencesSheet
    }

    /**
     * The store front in the same sheet (the store id's experience, the first commit's
     * openStartingPoint): the detail screen with no feature to show, which opens the store
     * (PaywallDetailFragment2 without "targetFeatureId"), with the same preload, analytics and
     * auto-navigation as [openExperienceSheet]; any dismiss event closes it.
     */
    fun openStoreSheet(needAutoNavigate: Boolean, fragmentManager: Z_2?): PaywallDialogFragment {
        val storeManager = PurchaseSessionHolder.manager
        storeManager.restartPreload(false)

        val storeFragment = PaywallDetailFragment2()
        storeManager.store.detailFragment = storeFragment

        val storeSheet = PaywallDialogFragment().apply {
            fragment = storeFragment
        }

        storeFragment.lifecycle.addObserver(
            StoreAnalyticsEffect(
                storeEventsDispatcherProvider.scope,
                storeEventsDispatcherProvider.dispatchers,
                storeFragment
            )
        )
        // Unlike openExperienceSheet, no request key is passed to the navigation observer here.
        if (needAutoNavigate) {
            storeFragment.lifecycle.addObserver(
                f0_2(
                    storeAutoNavigationHandlerProvider.scope,
                    storeAutoNavigationHandlerProvider.dispatchers,
                    storeAutoNavigationHandlerProvider.dispatchInwardEventUseCase,
                    storeFragment,
                    null,
                    fragmentManager
                )
            )
        }
        return storeSheet
    }
}
