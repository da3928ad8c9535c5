package serialization

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.mimi.sdk.core.model.tests.MimiTestResult
import io.mimi.sdk.core.model.tests.MimiTestResults

/** The JSON (de)serializer of the hearing test's results (EmitTestFlowResultTask writes the flow's result with it): a test result by its "testType", as MoshiHolder reads the cloud's. */
object Store {
    val moshi: Moshi by lazy {
        Moshi.Builder()
            .add(PolymorphicJsonAdapterFactory.of(MimiTestResult::class.java, "testType")
                .withSubtype(MimiTestResults.MimiMTTestResult::class.java, "MT")
                .withSubtype(MimiTestResults.MimiPTTTestResult::class.java, "PTT"))
            .add(KotlinJsonAdapterFactory()).build()
    }
}
