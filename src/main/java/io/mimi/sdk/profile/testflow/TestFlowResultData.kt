/*
 * Holds the selected test type and an optional submit response as a mutable record that Moshi
 * serializes through a generated adapter.
 */
package io.mimi.sdk.profile.testflow

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import io.mimi.sdk.core.model.tests.response.MimiSubmitDallaLinResponse
import io.mimi.sdk.testflow.activity.TestType

@JsonClass(generateAdapter = true) @Keep
internal data class TestFlowResultData( var selectedTest: TestType,
    var embeddedSubmitResponse: MimiSubmitDallaLinResponse? )
