package base

import androidx.lifecycle.lifecycleScope
import app.ui4.BaseViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Bottom sheet backed by a [BaseViewModel]: failures of the sheet's coroutines are handed to that
 * view model's onError.
 */
abstract class BaseSheetFragment : BaseBottomSheetFragment() {

    abstract fun viewModel(): BaseViewModel

    private val failureHook = CoroutineExceptionHandler { _, throwable -> viewModel().onError(throwable) }

    override val coroutineContext: CoroutineContext
        get() = lifecycleScope.coroutineContext + failureHook
}
