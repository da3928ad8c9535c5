package io.mimi.sdk.testflow.activity

import android.os.Build
import app.headphone.volume.TestTypeSupportedPredicate
import app.headphones.MimiConnectedHeadphoneUseCase
import core.CoreServices
import io.mimi.sdk.core.model.tests.MimiTestTypeConfiguration

/**
 * Loads which hearing tests the server offers for this phone and the connected partner headphone
 * (LoadTestTypeConfigurationsTask, as the view model's `eventMapper`). Fails with MimiCoreException
 * when the server can't be reached.
 */
internal class TestTypeConfigurations {

    suspend fun fetchTestTypeConfiguration(): MimiTestTypeConfiguration =
        CoreServices.instance.testsApiClient.testTypeConfiguration(
            headphoneModel = MimiConnectedHeadphoneUseCase(null, 1).connectedHeadphone(),
            hostType = "android",
            hostModel = Build.MODEL,
            allowedTestTypesFilter = TestTypeSupportedPredicate,
        )
}
