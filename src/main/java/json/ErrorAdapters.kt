package json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.mimi.sdk.core.OAuth2Error
import io.mimi.sdk.core.ServerError

private val errorMoshi: Moshi by lazy { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }

/** Reads the error body of a failed hearing-SDK API call. */
val errorDetailsAdapter: JsonAdapter<ServerError> by lazy { errorMoshi.adapter(ServerError::class.java) }

/** Reads the error body of a failed OAuth2 call ("error", "error_description"). */
val oAuth2ErrorDetailsAdapter: JsonAdapter<OAuth2Error> by lazy { errorMoshi.adapter(OAuth2Error::class.java) }
