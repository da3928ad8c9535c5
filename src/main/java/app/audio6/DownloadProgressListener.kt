package app.audio6

import app.logging.Logger2

/**
 * The audio model's download-progress listener (ObserverSubscriber sets it as the tracker's
 * listener; FinishedCountObserver calls it with (finished, total)). Kind 21, the only kind: logs the
 * progress and hands it to the tracker's callback, if one is set (the feature clears it on release).
 */
class DownloadProgressListener(private val owner: AudioModel, private val kind: Int) : (Int, Int) -> Unit {
    override fun invoke(finished: Int, total: Int) {
        check(kind == 21) { "DownloadProgressListener kind $kind" }
        Logger2.instance.info("AAK | AudioModel | Audio files downloaded: $finished/$total")
        owner.analyticsTracker.callback?.invoke(finished, total)
    }
}
