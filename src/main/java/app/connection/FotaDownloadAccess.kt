package app.connection

import app.fota4.FotaViewModel
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The running download of a FOTA view model (ActionRunnable kind 23): disposing it drops the
 * download, as [FotaViewModel.cancelUpdate] does, and leaves the model's other subscriptions alone.
 */
internal val FotaViewModel.downloadSubscription: Disposable?
    get() = Disposable.fromAction { downloadDisposables.clear() }
