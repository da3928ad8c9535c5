package com.rentenia.feature.rentanex.data.worker

import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.packages.AudioAppFeature
import app.rentenia.mi.AppDependencies
import com.rentenia.earbuds.presentation.main.LaunchedApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import servers.developer.DeveloperServer
import java.io.File

/**
 * L4: once the started app has set an AI audio app up, the model's audio-file step (fetchAudioFiles,
 * the end of its initialize) enqueues the background download of each prompt file that the app's
 * manifest names: the file that the manifest server's stand-in points at lands in the app's audio
 * folder, and its work succeeds.
 */
@RunWith(RobolectricTestRunner::class)
class FileDownloadLaunchTest {
    @Test
    fun manifestPromptIsDownloaded() {
        DeveloperServer.start()
        val app = LaunchedApp()
        repeat(300) { if (runCatching { AppDependencies.sharedScope }.isFailure) { app.idle(); Thread.sleep(20) } }
        val id = "luna.sw.feature.rentenia.com"
        runBlocking { AudioAppFeature.register(app.activity.application, id) }
        val model = AudioAppFeature.getFeature(id).audioModel!!
        CoroutineScope(Dispatchers.IO).launch { model.fetchAudioFiles(model.loadedManifest!!) }

        val target = File(app.activity.filesDir, "audio/$id/en/prompts-en-US.bin")
        val work = WorkManager.getInstance(app.activity)
        assertTrue(app.until { work.getWorkInfosByTag("aak_files_$id").get().let { it.isNotEmpty() && it.all { w -> w.state == WorkInfo.State.SUCCEEDED } } })
        assertArrayEquals(File("stubs/servers/uas/files/defunctruevibe/prompts-en-US.bin").readBytes(), target.readBytes())
    }
}
