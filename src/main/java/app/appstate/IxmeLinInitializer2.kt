package app.appstate

import app.logging.Logger
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineScope

/**
 * Initializers run strictly in list order, and a suspending one finishes before the next one
 * starts.
 */
class IxmeLinInitializer2(
    val initializers: List<IxmeLinInitializer>,
) {
    val disposables = CompositeDisposable()

    suspend fun initializeAll(scope: CoroutineScope) {
        for (initializer in initializers) {
            when (initializer) {
                is IxmeLinInitializer.SuspendAction -> {
                    initializer.initialize(scope)
                }
                is IxmeLinDefaults -> {
                    // Both branches add one entry to disposables, so each IxmeLinDefaults
                    // contributes exactly one disposable whether or not voice control exists.
                    if (initializer.flavor.voiceControl() != null) {
                        // Subscribes without suspending; the subscription is kept in disposables
                        val voiceJob = initializer.defaultLanguagePack()
                            .subscribe { }
                        disposables.add(voiceJob)
                    } else {
                        Logger.log("Voice control not supported for this flavor, skipping voice pack initialization")
                        disposables.add(
                            Disposable.empty()
                        )
                    }
                }
            }
        }
    }
}
