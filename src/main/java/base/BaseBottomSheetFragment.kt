package base

import androidx.lifecycle.lifecycleScope
import app.partner.HostErrorHandler
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Base bottom sheet with a lifecycle-bound coroutine scope; failures are logged by
 * CoroutineErrorHandler.
 */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment(), CoroutineScope {

    val errorHandler = HostErrorHandler(this)

    override val coroutineContext: CoroutineContext
        get() = lifecycleScope.coroutineContext + errorHandler
}
