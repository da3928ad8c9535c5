// Stand-in for the Qualcomm GAIA client library (not served by any registry): runs one firmware
// upgrade at a time. The image is read from the file the start request names and written in
// chunks to the connected device (DeviceLink); progress, the confirmation step and the end are
// published to the UPGRADE subscribers. The stand-in link carries no acknowledgements, so a chunk
// counts as delivered once it is written.
package com.qualcomm.qti.gaiaclient.core.upgrade

import android.content.Context
import com.qualcomm.qti.gaiaclient.core.GaiaClientService
import com.qualcomm.qti.gaiaclient.core.publications.qtil.QTILCategory
import com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers.UpgradeSubscriber
import com.qualcomm.qti.gaiaclient.core.requests.connection.DeviceLink
import upload.options.ChunkInfo
import upload.options.ChunkSize
import upload.options.ErrorSource
import upload.options.FotaErrorEvent
import upload.options.ProgressPhase
import upload.options.TransferStatus
import upload.options.UpdateOptions
import upload.options.UpgradeState
import java.io.File
import java.io.IOException
import java.io.InputStream

object UpgradeEngine {

    /** Chunk size used when the options ask for none. */
    const val DEFAULT_CHUNK_SIZE = 256

    /** Packet kinds of the stand-in link: [UPGRADE_FEATURE, kind, payload...]. */
    internal const val UPGRADE_FEATURE: Byte = 0x0A
    internal const val DATA: Byte = 0x01
    internal const val COMMIT: Byte = 0x02
    internal const val ABORT: Byte = 0x03

    private var worker: Thread? = null
    @Volatile
    private var aborted = false
    @Volatile
    private var awaitingConfirmation = false

    val isRunning: Boolean
        @Synchronized get() = worker?.isAlive == true || awaitingConfirmation

    /**
     * Starts the upload; returns false (and starts nothing) when an upgrade is already running, the
     * file cannot be opened or no device is connected.
     */
    @Synchronized
    fun start(context: Context?, options: UpdateOptions): Boolean {
        if (isRunning || !DeviceLink.isConnected) return false
        val image = try {
            readImage(context, options)
        } catch (e: IOException) {
            return false
        } catch (e: SecurityException) {
            return false
        }
        aborted = false
        awaitingConfirmation = false
        val chunkSize = if (options.expectedChunkSize > 0) options.expectedChunkSize else DEFAULT_CHUNK_SIZE
        worker = Thread({ upload(image, chunkSize) }, "gaia-upgrade").also { it.start() }
        return true
    }

    /**
     * Answers the confirmation step; false when no upgrade waits for one.
     */
    @Synchronized
    fun confirm(transferStatus: TransferStatus?, mode: CommitMode): Boolean {
        if (!awaitingConfirmation) return false
        when (mode) {
            CommitMode.ABORT -> abort()
            CommitMode.CONFIRM, CommitMode.INTERACTIVE_COMMIT -> {
                if (transferStatus != TransferStatus.TRANSFER_COMPLETE) {
                    // Only a complete image can be committed; anything else stops the upgrade.
                    awaitingConfirmation = false
                    publish { it.onError(FotaErrorEvent(ErrorSource.UPGRADE_PROCESS_ERROR)) }
                    return true
                }
                awaitingConfirmation = false
                if (!DeviceLink.send(byteArrayOf(UPGRADE_FEATURE, COMMIT))) {
                    publish { it.onError(FotaErrorEvent(ErrorSource.UPGRADE_PROCESS_ERROR)) }
                } else {
                    publish { it.onProgress(ChunkInfo(ProgressPhase.END, UpgradeState.END, 100.0, transferStatus, null)) }
                }
            }
        }
        return true
    }

    /** Stops a running upgrade; the subscribers get an END report in state ABORTED. */
    @Synchronized
    fun abort() {
        val running = isRunning
        aborted = true
        awaitingConfirmation = false
        worker?.interrupt()
        worker = null
        if (running) {
            DeviceLink.send(byteArrayOf(UPGRADE_FEATURE, ABORT))
            publish { it.onProgress(ChunkInfo(ProgressPhase.END, UpgradeState.ABORTED, 0.0, null, null)) }
        }
    }

    private fun upload(image: ByteArray, chunkSize: Int) {
        publish { it.onChunkSize(ChunkSize.DEFAULT, chunkSize) }
        var offset = 0
        while (offset < image.size) {
            if (aborted) return
            val end = minOf(offset + chunkSize, image.size)
            val packet = byteArrayOf(UPGRADE_FEATURE, DATA) + image.copyOfRange(offset, end)
            if (!DeviceLink.send(packet)) {
                synchronized(this) { worker = null }
                publish { it.onError(FotaErrorEvent(ErrorSource.UPGRADE_PROCESS_ERROR)) }
                return
            }
            offset = end
            val percent = offset * 100.0 / image.size
            publish { it.onProgress(ChunkInfo(ProgressPhase.UPLOAD_PROGRESS, UpgradeState.UPLOAD, percent, TransferStatus.IN_PROGRESS, null)) }
        }
        if (aborted) return
        synchronized(this) {
            awaitingConfirmation = true
            worker = null
        }
        publish {
            it.onProgress(ChunkInfo(ProgressPhase.CONFIRMATION, UpgradeState.VALIDATION, 100.0, TransferStatus.TRANSFER_COMPLETE, null))
        }
    }

    private fun readImage(context: Context?, options: UpdateOptions): ByteArray {
        val uri = options.fileLocation
        val stream: InputStream = if (uri.scheme == "content") {
            context?.contentResolver?.openInputStream(uri) ?: throw IOException("Cannot open $uri")
        } else {
            File(uri.path ?: throw IOException("No path in $uri")).inputStream()
        }
        return stream.use { it.readBytes() }
    }

    private fun publish(action: (UpgradeSubscriber) -> Unit) {
        GaiaClientService.instance?.publicationManager
            ?.publish(QTILCategory.UPGRADE, UpgradeSubscriber::class.java, action)
    }
}
