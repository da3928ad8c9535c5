package app.dashboard

import androidx.core.os.BundleCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.experience.ui.DialogNegative
import app.experience.ui.DialogPositive
import bridalio.OpenFota
import com.rentenia.earbuds.presentation.dashboard.DashboardFragment
import com.rentenia.earbuds.presentation.home.dialogs.RenteniaDefaultDialogArgs
import extensions.navigateSafely

/** The type prefix of the language-update dialog that [fotaUpdateDialogJob] shows. */
private const val LANGUAGE_UPDATE_DIALOG = "dialog_fragment_language_update"

/**
 * The answers to the default dialogs that the dashboard shows. The dialog reports only the button
 * pressed (DefaultDialogContract.result, true for the positive one); the dialog it belongs to is the
 * last one opened on the dashboard's NavController, whose "dialogArgs" hold its type.
 * A positive answer to the language-update dialog posts StartLanguageUpdate with the details that
 * [fotaUpdateDialogJob] stored on the fragment (the suffix of the type, if any, as its id); a
 * positive answer to the battery-optimisation dialog asks for the exemption. The answers to the
 * dashboard's other dialogs go to DashboardFragmentCallbacks kind 0, which tells them by type.
 */
fun DashboardFragment.observeDialogAnswers(owner: LifecycleOwner) {
    var shownType: String? = null
    val navController = getNavController()
    val listener = NavController.OnDestinationChangedListener { _, _, arguments ->
        val dialogArgs = arguments?.let { BundleCompat.getParcelable(it, "dialogArgs", RenteniaDefaultDialogArgs::class.java) }
        if (dialogArgs != null) {
            shownType = dialogArgs.type
        }
    }
    navController.addOnDestinationChangedListener(listener)
    owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            navController.removeOnDestinationChangedListener(listener)
        }
    })
    defaultDialogContract.result.observe(owner) { answer ->
        val type = shownType ?: return@observe
        shownType = null
        val positive = answer == true
        when {
            // Only the positive answer opens the update; the suffix of the type is its id.
            type.startsWith(LANGUAGE_UPDATE_DIALOG) -> if (positive) {
                val suffix = type.removePrefix(LANGUAGE_UPDATE_DIALOG)
                getDashboardViewModel().navigationEvents.value = StartLanguageUpdate(suffix.ifEmpty { null }, fotaDetails)
            }
            type == "dialog_fragment_type_battery_optimization" -> if (positive) requestBatteryOptimizationExemption()
            else -> DashboardFragmentCallbacks(this, 0).invoke(if (positive) DialogPositive(type) else DialogNegative(type))
        }
    }
}

/** StartLanguageUpdate: the FOTA screen installs the language pack of [StartLanguageUpdate.fotaDetails]. */
internal fun DashboardFragment.startLanguageUpdateJob(event: StartLanguageUpdate) {
    findNavController().navigateSafely(OpenFota(event.fotaDetails))
}
