/*
 * Runs one file download as background work. It reads the url, target path and file name from the
 * work input and downloads on the download source's own dispatcher. It then records the file's
 * status as DOWNLOADED or, after repeated failures, ERROR.
 */
package com.rentenia.feature.rentanex.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import files.ConnectionMode
import injection.WorkerDependencies
import kotlinx.coroutines.withContext

class FileDownloadWorker(
    context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): ListenableWorker.Result {
        // A missing input key fails the work at once without touching the file's status.
        val url = inputData.getString("url") ?: return ListenableWorker.Result.failure()
        val localPath = inputData.getString("localPath") ?: return ListenableWorker.Result.failure()
        val fileName = inputData.getString("fileName") ?: return ListenableWorker.Result.failure()
        val fileRepository = WorkerDependencies.downloadFileUseCase
        val fileRepo2 = WorkerDependencies.updateFileStatusUseCase

        try {
            val downloadSource = fileRepository.repository.downloadSource
            withContext(downloadSource.dispatchers.dispatcher) {
                downloadSource.downloadFile(url, localPath)
            }

            // The status update sits inside the try, so a failure here also leads to a retry and a
            // fresh download.
            fileRepo2.repository.updateFileStatus(fileName, ConnectionMode.DOWNLOADED)
            return ListenableWorker.Result.success()
        } catch (e: Exception) {
            // Retry until three attempts have run, then mark the file as failed.
            if (runAttemptCount < 3) {
                // runAttemptCount is 0 on the first run, so failing runs 0, 1 and 2 retry, and the
                // fourth failing run records ERROR.
                return ListenableWorker.Result.retry()
            } else {
                fileRepo2.repository.updateFileStatus(fileName, ConnectionMode.ERROR)
                return ListenableWorker.Result.failure()
            }
        }
    }
}
