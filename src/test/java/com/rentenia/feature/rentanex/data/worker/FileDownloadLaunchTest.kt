package com.rentenia.feature.rentanex.data.worker

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.packages.AudioAppFeature
import app.rentenia.mi.AppDependencies
import com.rentenia.earbuds.presentation.main.LaunchedApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import servers.uas.UasServer
import java.io.File

/**
 * L4: once the started app has set an AI audio app up, the background download worker runs over the
 * audio-file repository that the setup installed: a queued download of a file that the manifest
 * server's stand-in serves lands at its local path.
 */
@RunWith(RobolectricTestRunner::class)
class FileDownloadLaunchTest {
    @Test
    fun queuedDownloadLandsAtItsPath() = runBlocking {
        val base = UasServer.start()
        val app = LaunchedApp()
        repeat(300) { if (runCatching { AppDependencies.sharedScope }.isFailure) { app.idle(); Thread.sleep(20) } }
        // The manifest load at the end of the setup finds no server; the setup before it is done.
        runCatching { AudioAppFeature.register(app.activity.application, "f.audio.test") }

        val target = File(app.activity.filesDir, "audio/f.audio.test/en/prompts.bin")
        val request = OneTimeWorkRequestBuilder<FileDownloadWorker>().setInputData(workDataOf(
            "url" to base + "files/defunctruevibe/prompts-en-US.bin", "localPath" to target.path, "fileName" to "prompts.bin",
        )).build()
        val work = WorkManager.getInstance(app.activity)
        work.enqueue(request)
        assertTrue(app.until { work.getWorkInfoById(request.id).get()?.state == WorkInfo.State.SUCCEEDED })
        assertArrayEquals(File("stubs/servers/uas/files/defunctruevibe/prompts-en-US.bin").readBytes(), target.readBytes())
    }
}
