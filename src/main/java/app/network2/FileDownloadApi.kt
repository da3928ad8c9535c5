package app.network2

import ix.X_2
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface FileDownloadApi {
   @GET
   @Streaming
   suspend fun downloadFile(@Url url: String): X_2
}
