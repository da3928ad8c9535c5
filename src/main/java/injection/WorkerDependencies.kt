package injection

import agents.FileRepository

/**
 * What the background file download (com.rentenia.feature.rentanex.data.worker.FileDownloadWorker)
 * works with. WorkManager builds the worker from its class name with only a Context and its
 * parameters, so the worker reads its two use cases here; the feature that keeps the downloaded
 * files sets them from its file repository ([install]) before it enqueues a download.
 */
internal object WorkerDependencies {
    lateinit var downloadFileUseCase: DownloadFileUseCase
    lateinit var updateFileStatusUseCase: UpdateFileStatusUseCase

    /** Both use cases over [repository]: its network source downloads, its records take the status. */
    fun install(repository: FileRepository) {
        downloadFileUseCase = DownloadFileUseCase(repository)
        updateFileStatusUseCase = UpdateFileStatusUseCase(repository)
    }
}

/** Downloads a file through the repository's network source (FileRepository.downloadSource). */
internal class DownloadFileUseCase(val repository: FileRepository)

/** Marks a file's download record (FileRepository.updateFileStatus). */
internal class UpdateFileStatusUseCase(val repository: FileRepository)
