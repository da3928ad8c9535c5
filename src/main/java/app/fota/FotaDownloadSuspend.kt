/*
 * Fetches a firmware file once and reports to a collector. If the final file exists, it emits
 * ready at once with no network call. Otherwise the response is streamed into a temp file in
 * 8192-byte reads, with percent progress emitted when the length is known. The temp file is then
 * copied over the final path and deleted, and ready is emitted. HTTP 400 and 403 emit L_2, other
 * HTTP errors rethrow, and streams are closed in every case.
 */
package app.fota

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException
import appstate.BinaryExpired as L_2
import appstate.PlaybackReady as M_2
import headphone.playback.PlaybackProgress as N_2

class FotaDownloadSuspend(

    private val fotaRepository: FotaRepository,

    private val firmwareUrl: String,
){
    /**
     * A content length of 0 or less turns off progress events.
     */
    private var totalBytes = 0L

    private var downloadedBytes = 0L

    private val buffer = ByteArray(8192)

    private var bytesRead = 0

    private var inputStream: InputStream? = null

    private var outputStream: FileOutputStream? = null

    private var tempFile: File? = null

    suspend fun run(collector: FlowCollector<Any>) {

        // The final path (isTemp false), not the temp one.
        val file = FotaRepository.resolveFile(fotaRepository, firmwareUrl, false)

        if (file.exists()) {

            collector.emit(M_2(file))

        } else {
            try {
                val response = fotaRepository.fotaApi.downloadStream(firmwareUrl)!!

                totalBytes = response.contentLength()

                inputStream = response.byteStream()

                tempFile = FotaRepository.prepareTempFile(fotaRepository, firmwareUrl)
                // prepareTempFile runs on the IO dispatcher and recreates the temp file empty.
                outputStream = FileOutputStream(tempFile!!)

                wh@ while (true) {

                    bytesRead = inputStream!!.read(buffer)

                    when (bytesRead) {

                        -1 -> {

                            outputStream!!.flush()

                            // Overwrites any file at the final path. A file appears there only
                            // after the whole stream was written, which the exists check above
                            // relies on.
                            tempFile!!.copyTo(file, true)

                            tempFile!!.delete()

                            collector.emit(M_2(file))

                            break@wh
                        }

                        else -> {

                            outputStream!!.write(buffer, 0, bytesRead)

                            downloadedBytes += bytesRead.toLong()

                            if (totalBytes > 0) {

                                // Multiplying before dividing keeps integer precision. For
                                // example, 2,500,000 of 10,000,000 bytes gives 25.
                                val progress = (downloadedBytes * 100 / totalBytes).toInt()

                                collector.emit(N_2(progress))
                            }
                        }
                    }
                }
            } catch (exception: HttpException) {

                // Other HTTP errors fail the download
                when (exception.code()) {

                    // These codes end the download normally after emitting L_2.
                    400, 403 -> collector.emit(L_2)

                    else -> throw exception
                }
            } finally {

                // Runs after success, HTTP errors and other exceptions alike. A stream stays null
                // when the failure came before it was opened.
                inputStream?.close()

                outputStream?.close()
            }
        }
    }
}
