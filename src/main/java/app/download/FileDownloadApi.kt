/*
 * Retrofit call that fetches any absolute URL and streams the response body instead of buffering
 * it.
 */
package app.download

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface FileDownloadApi {
    @Streaming
    @GET
    suspend fun downloadStream(@Url fileUrl: String): ResponseBody?
}
