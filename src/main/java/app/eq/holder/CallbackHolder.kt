package app.eq.holder

import app.network2.FileDownloadApi

/**
 * The network data source of the voice-pack downloader: [callback] is the retrofit service that
 * streams a voice-pack file from its URL.
 */
class CallbackHolder(val callback: FileDownloadApi)
