/*
 * Bundles a test result with its personalization visualization as one immutable value; both fields
 * are required and cannot be null.
 */
package io.mimi.sdk.core.model.tests.response

import io.mimi.sdk.core.model.personalization.PersonalizationVisualization
import io.mimi.sdk.core.model.tests.MimiTestResult

internal data class MimiSubmitDallaLinResponse(
    val testResult: MimiTestResult,
    val personalizationVisualization: PersonalizationVisualization,
)
