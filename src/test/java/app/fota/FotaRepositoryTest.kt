/*
 * Runs FotaDownloadSuspend over a FotaRepository whose Retrofit client is intercepted: every
 * request is recorded and answered with a fixed status and body, so no network is used. A 200
 * download emits progress events and ends with PlaybackReady for a file named from the URL path
 * inside the external files fota folder, and a second run reuses that file without a request. A
 * 403 becomes BinaryExpired, and a 500 comes out as an HttpException.
 */
package app.fota

import app.download.FileDownloadApi
import app.injection.StoreDependencies
import appstate.BinaryExpired
import appstate.PlaybackReady
import headphone.playback.PlaybackProgress
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
// FAILS (fault): FotaRepository.prepareTempFile does not create <externalFiles>/fota/, see report
class FotaRepositoryTest {

    private val requests = mutableListOf<Request>()

    /** As app.di3.ComponentProvider (index 85) builds it, with a stand-in for the firmware host. */
    private fun repository(code: Int, body: ByteArray): FotaRepository {
        // The interceptor returns a response without calling proceed, so the base URL is never
        // contacted.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            requests += chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("x")
                .body(body.toResponseBody("application/octet-stream".toMediaType())).build()
        }.build()
        val api = Retrofit.Builder().baseUrl("https://undefined/").client(client).build().create(FileDownloadApi::class.java)
        return FotaRepository(RuntimeEnvironment.getApplication(), api, StoreDependencies())
    }

    private suspend fun download(repo: FotaRepository, url: String): List<Any> {
        val events = mutableListOf<Any>()
        // Every value the flow emits is collected in order for the assertions.
        FotaDownloadSuspend(repo, url).run(FlowCollector { events += it })
        return events
    }

    @Test
    fun firmwareIsDownloadedWithProgressIntoTheFotaFolderAndThenReused() = runBlocking {
        // 16384 bytes; the progress events start at 50 and reach 100, and that last one sits just
        // before PlaybackReady.
        val firmware = ByteArray(16384) { it.toByte() }
        val repo = repository(200, firmware)
        val url = "https://fw.example/buds/v2/fw.bin?sig=abc"

        val events = download(repo, url)
        val file = (events.last() as PlaybackReady).file
        // The query string is dropped: the file takes only the last path segment, fw.bin.
        assertEquals(RuntimeEnvironment.getApplication().getExternalFilesDir(null)!!.path + "/fota/fw.bin", file.path)
        assertArrayEquals(firmware, file.readBytes())
        assertEquals(PlaybackProgress(50), events[0])
        assertEquals(PlaybackProgress(100), events[events.size - 2])
        // The file resolveFile gives for true must not exist once the download has finished.
        assertFalse(FotaRepository.resolveFile(repo, url, true).exists())
        assertEquals(url, requests.single().url.toString())

        // a second run finds the file and asks the host nothing
        assertEquals(listOf<Any>(PlaybackReady(file)), download(repo, url))
        assertEquals(1, requests.size)
    }

    @Test
    fun anExpiredFirmwareLinkIsReportedAsExpired() = runBlocking {
        // A 403 with an empty body gives only BinaryExpired, with no progress events.
        assertEquals(listOf<Any>(BinaryExpired), download(repository(403, ByteArray(0)), "https://fw.example/old.bin"))
    }

    @Test
    fun aServerErrorFailsTheDownload() = runBlocking {
        val error = runCatching { download(repository(500, ByteArray(0)), "https://fw.example/fw.bin") }.exceptionOrNull()
        assertEquals(500, (error as? HttpException)?.code())
    }
}
