/*
 * Opens an experience screen by id through the shared scope's addExperienceFragment. It uses
 * holder.f, cast to a nullable FragmentManager, and falls back to the paywall fragment's parent
 * fragment manager when that is null.
 */
package app.crosssell7

import androidx.fragment.app.FragmentManager
import app.crosssell7.StoreAutoNavigationHandler as f0_2
import app.appkit2.ExperienceType
import app.rentenia.mi.AppDependencies
import app.logging.Logger2
import app.store4.PaywallDetailFragment2

internal suspend fun openExperienceCoroutine(
    experienceId: String,
    holder: f0_2,
    fragment: PaywallDetailFragment2,
) {
    Logger2.instance.debug("StoreAutoNavigationHandler | open experience: $experienceId.")
    AppDependencies.sharedScope.addExperienceFragment(
        ExperienceType(experienceId),
        holder.f as FragmentManager? ?: fragment.parentFragmentManager,
        true,
    )
}
