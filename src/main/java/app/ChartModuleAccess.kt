package app

import app.connection.ChartView
import chart.ChartModule

/**
 * The chart-module role of the left-out ThemeInitializer grab-bag (its chartModule and
 * getChartView), as its own object.
 */
object ChartModuleAccess {

    /** Same pattern as [PurchaseStoreAccess.purchaseStore], for ChartModule.instance. */
    @JvmStatic
    fun chartModule(): ChartModule {
        return synchronized(this) {
            ChartModule.instance ?: ChartModule().also { ChartModule.instance = it }
        }
    }

    /** Throws IllegalStateException while the chart module's chartView is null. */
    @JvmStatic
    fun getChartView(): ChartView {
        return chartModule().chartView
                ?: throw IllegalStateException("Not initialized! Call initialize() first")
    }
}
