package app.maybe

import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicReference

/**
 * An inner observer's hold on its upstream Disposable, with the observer that results go to.
 */
open class DownstreamReference(@JvmField val downstream: Any?) : AtomicReference<Disposable>(), Disposable {

    override fun dispose() {
        io.reactivex.rxjava3.internal.disposables.DisposableHelper.dispose(this)
    }

    override fun isDisposed(): Boolean =
        io.reactivex.rxjava3.internal.disposables.DisposableHelper.isDisposed(get())
}
