/*
 * Retrofit GET to a full URL whose body streams without being buffered in memory.
 */
package app.network2

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface FileDownloadApi {
   @GET
   @Streaming
   suspend fun downloadFile(@Url url: String): ResponseBody
}
