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

    fun openExperienceSheet(
        experienceId: String,
        needAutoNavigate: Boolean,
        fragmentManager: Z_2?,
        autoNavigateRequestKey: String?
    ): PaywallDialogFragment {
        val storeManager = PurchaseSessionHolder.manager
        storeManager.restartPreload(false)

        val startingPoint = PaywallDetailFound(null, experienceId, null)
        val detailsScreenFragment = PaywallDetailFragment2().apply {
            arguments = Bundle().apply {
                // The starting point carries only the experience id; its other fields stay null.
                putParcelable("arg_starting_point", startingPoint)
            }
        }

        storeManager.store.detailFragment = detailsScreenFragment

        val experiencesSheet = PaywallDialogFragment().apply {
            fragment = detailsScreenFragment
            pendingEventId = experienceId
        }

        // Analytics observes every detail fragment's lifecycle, added before the sheet is
        // returned.
        detailsScreenFragment.lifecycle.addObserver(
            StoreAnalyticsEffect(
                storeEventsDispatcherProvider.scope,
                storeEventsDispatcherProvider.dispatchers,
                detailsScreenFragment
            )
        )

        // Auto-navigation is added only when requested; the request key and fragment manager pass
        // through even if null.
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
        // The sheet is returned without being shown; the caller must show it.
        return experiencesSheet
    }
}
