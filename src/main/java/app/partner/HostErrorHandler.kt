package app.partner

import androidx.fragment.app.Fragment
import app.logging.Logger2
import app.ui4.BaseDialogFragment
import app.ui4.BaseViewModel
import base.BaseActivity
import base.BaseBottomSheetFragment
import base.BaseComposeFragment
import base.BaseFragment
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The base hosts' role of the merged CoroutineErrorHandler (ids 14 to 19 and 27 there): the
 * exception handler of the base activity, fragments and view model. Kept apart so that these base
 * classes do not depend on every screen's view model that the merged class names.
 * Overload resolution picks the constructor for the most specific static type of the owner.
 */
class HostErrorHandler private constructor(
    val switchingId: Int,
    val owner: Any
) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {

    constructor(activity: BaseActivity) : this(14, activity)

    constructor(fragment: BaseFragment) : this(15, fragment)

    constructor(fragment: BaseDialogFragment) : this(16, fragment)

    constructor(fragment: BaseBottomSheetFragment) : this(17, fragment)

    constructor(fragment: BaseComposeFragment) : this(18, fragment)

    constructor(viewModel: BaseViewModel) : this(19, viewModel)

    constructor(host: Fragment) : this(27, host)

    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        when (switchingId) {
            // These only log; nothing is sent to the error reporter.
            14 -> Logger2.shared.errorWithCause("An error in Activity has occurred", throwable)
            15, 16, 17, 18 -> Logger2.shared.errorWithCause("An error in Fragment has occurred", throwable)
            // Handling is left entirely to the owner's onError.
            19 -> (owner as BaseViewModel).onError(throwable)
            else -> Logger2.shared.errorWithCause("An error has occurred", throwable)
        }
    }
}
