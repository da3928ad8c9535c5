package app.ui4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext as CoroutineContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlin.Lazy as Lazy2
import app.logging.Logger2
import app.partner.HostErrorHandler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Base class for all ViewModels, providing:
 * - Disposal of the collected disposables when the ViewModel is cleared.
 * - A coroutine scope (via [CoroutineScope]).
 * - Logging of errors passed to [onError].
 */
open class BaseViewModel : ViewModel(), CoroutineScope {

    // Lazily created container for disposables
    private val disposables: Lazy2<CompositeDisposable> = lazy { CompositeDisposable() }

    // Logs the error; subclasses may override
    open fun onError(throwable: Throwable) {
        Logger2.INSTANCE.errorWithCause("An error in ViewModel has occurred", throwable)
    }


    private val scope = HostErrorHandler(this)

    final override val coroutineContext: CoroutineContextHolder
        get() = viewModelScope.coroutineContext.plus(scope)

    /**
     * The first call creates the container. onCleared calls this too, so one is created even if
     * nothing was ever added.
     */
    fun compositeDisposable(): CompositeDisposable = disposables.value

    /**
     * Returns the receiver, so it can end a call chain. Everything added here is disposed in
     * onCleared.
     */
    fun <D : Disposable> D.addDisposable(): D = apply { compositeDisposable().add(this) }

    /** The plain form of [addDisposable] for callers outside the class. */
    @JvmName("addDisposablePlain")
    fun addDisposable(disposable: Disposable) {
        compositeDisposable().add(disposable)
    }

    override fun onCleared() {
        // Disposed before super.onCleared so subscriptions stop while the ViewModel is being torn
        // down.
        compositeDisposable().dispose()
        super.onCleared()
    }
}
