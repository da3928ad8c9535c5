package app.dashboard

import com.rentenia.earbuds.presentation.dashboard.DashboardFragment
import com.rentenia.earbuds.presentation.home.dialogs.RenteniaDefaultDialogArgs

/**
 * The battery-optimisation prompt (ShowBatteryOptimization, which DeviceStateRefresher posts once
 * while the app is not exempt): the default dialog asking the user to let the app run in the
 * background, its title naming the app. Its positive answer asks Android for the exemption
 * (DashboardFragment.requestBatteryOptimizationExemption).
 */
internal fun DashboardFragment.batteryOptimizationDialogJob() {
    // The title is a format string that takes the app name as its argument.
    val title = getString(2132017429, getString(2132017322))
    val message = getString(2132017428)
    val positiveText = getString(2132017882)
    showDefaultDialog(
        getNavController(),
        RenteniaDefaultDialogArgs(
            title = title,
            content = message,
            positiveButton = positiveText,
            type = "dialog_fragment_type_battery_optimization",
        ),
    )
}
