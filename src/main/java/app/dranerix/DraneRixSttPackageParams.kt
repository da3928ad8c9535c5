/*
 * Holds the end-of-turn settings that form the package's parameters.
 */
package app.dranerix

import dranerix.DraneRixSttParamsEndOfTurn

data class DraneRixSttPackageParams(
    val endOfTurn: DraneRixSttParamsEndOfTurn,
)
