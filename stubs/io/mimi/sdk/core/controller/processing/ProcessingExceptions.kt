// Stand-in for the hearing-test SDK's processing controller exceptions (not in the tree, not
// served by a registry), as the app raises and catches them.
package io.mimi.sdk.core.controller.processing

import java.util.concurrent.CancellationException

/** A running recommendation was cancelled because a newer one replaced it. */
class ProcessingRecommendationSupersededException(message: String) : CancellationException(message)

/** Processing refused a parameter change (e.g. enabling it while interrupted). */
class ProcessingParameterRefusedException(message: String) : Exception(message)

/** The data source of a processing parameter failed. */
open class ProcessingParameterDataSourceException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)

/** The processing parameter has no data source. */
class ProcessingParameterDataSourceUndefinedException(message: String? = null) : ProcessingParameterDataSourceException(message)

/** Applying a processing parameter to the device failed. */
class ProcessingParameterApplicatorFailedException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
