package app.fota

import dispatchers.CoroutineDispatchers as e_2
import android.content.Context
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FotaRepository(

    @JvmField val applicationContext: Context,

    @JvmField val fotaApi: app.download.FileDownloadApi,

    @JvmField val coroutinesDispatchers: e_2

) {
    /**
     * Always ends with "/" so file names can be appended directly.
     */
    fun firmwareDir() = "${applicationContext.getExternalFilesDir(null)?.path}/fota/"

    companion object {
        /** Temporary download file for [url], recreated empty (with its folder) on the IO dispatcher. */
        @JvmStatic
        suspend fun prepareTempFile(repository: FotaRepository, url: String): File = withContext(Dispatchers.IO) {
            FotaFileCreator(repository, url, null).invokeSuspend(Unit) as File
        }

        @JvmStatic
        fun resolveFile(repository: FotaRepository, url: String, isTemp: Boolean): File {

            // The temporary file sits next to the final one with "_tmp" appended, e.g.
            // "/fw.bin_tmp".
            return File(with(repository) { if (isTemp) "${firmwareDir()}${FotaRepository.fileNameFromUrl(url)}_tmp" else "${firmwareDir()}${FotaRepository.fileNameFromUrl(url)}" }
            )
        }

        @JvmStatic
        fun fileNameFromUrl(url: String): String {
            // Takes the text after the last '/' before the first '?', up to that '?'. For example, "a/b/fw.bin?x=1"
            // gives "/fw.bin". Without a '?', it runs to the end.
            val start = url.substringBefore('?').indexOfLast { it == '/' } + 1

            val end = url
                .indexOfFirst { it == '?' }
                .takeIf { it != -1 } ?: url.length

            return "/" + url.substring(startIndex = start, endIndex = end)
        }
    }
}
