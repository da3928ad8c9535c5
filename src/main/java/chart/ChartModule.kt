package chart

import app.connection.ChartView

/**
 * The process-wide chart module that the left-out ThemeInitializer grab-bag reads (through
 * app.ChartModuleAccess): the shared [instance] and the [chartView] it holds once one is set.
 */
class ChartModule {
    @JvmField
    var chartView: ChartView? = null

    companion object {
        @JvmField
        @Volatile
        var instance: ChartModule? = null
    }
}
