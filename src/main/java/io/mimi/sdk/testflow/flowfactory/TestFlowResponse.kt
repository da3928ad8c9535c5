/*
 * Groups the hteVersion, the headphone used, test runs keyed by ear side, the selected test type
 * and the embedded submit response; any of them may be null.
 */
package io.mimi.sdk.testflow.flowfactory

import androidx.annotation.Keep
import io.mimi.hte.EarSideType
import io.mimi.sdk.core.model.headphones.Headphone
import io.mimi.sdk.core.model.tests.DallaLin
import io.mimi.sdk.core.model.tests.response.MimiSubmitDallaLinResponse
import io.mimi.sdk.testflow.activity.TestType

@Keep
internal data class TestFlowResponse(
    val hteVersion: String?,
    val usedHeadphone: Headphone?,
    val dallaLinResults: Map<EarSideType, DallaLin.TestRun>?,
    val selectedTest: TestType?,
    val embeddedSubmitResponse: MimiSubmitDallaLinResponse?,
)
