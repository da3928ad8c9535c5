package app.json

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.mimi.sdk.core.model.tests.response.MimiMtTestResultResponse
import io.mimi.sdk.core.model.tests.response.MimiPttTestResultResponse
import io.mimi.sdk.core.model.tests.response.MimiTestResultResponse
import java.util.Date

/**
 * The one Moshi instance the SDK's network clients share (Kotlin classes through reflection):
 * dates in RFC 3339, a test result by its "testType" (MT or PTT).
 */
object MoshiHolder {
    @JvmField
    val moshi: Moshi = Moshi.Builder()
        .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
        .add(PolymorphicJsonAdapterFactory.of(MimiTestResultResponse::class.java, "testType")
            .withSubtype(MimiMtTestResultResponse::class.java, "MT")
            .withSubtype(MimiPttTestResultResponse::class.java, "PTT"))
        .addLast(KotlinJsonAdapterFactory())
        .build()
}
