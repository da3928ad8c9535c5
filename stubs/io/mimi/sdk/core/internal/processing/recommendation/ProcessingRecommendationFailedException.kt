// Stand-in for the hearing-test SDK's processing exception (not in the tree, not served by a
// registry): applying a processing recommendation failed in the named process.
package io.mimi.sdk.core.internal.processing.recommendation

class ProcessingRecommendationFailedException(
    val processName: String,
    cause: Throwable? = null,
) : Exception("Processing recommendation failed in $processName", cause)
