package app.plugins

import app.appkit2.FreeProductState
import app.appkit2.PayableProductState
import app.appkit2.ProductState

/**
 * True when the product is the user's: a free experience once added, a payable one once bought.
 * Any other state is not complete.
 */
fun ProductState.isCompleteState(): Boolean = when (this) {
    is FreeProductState -> isAdded
    is PayableProductState -> isBought
    else -> false
}
