/*
 * Wraps a one-argument function as an androidx Observer and passes each onChanged value to it,
 * with kind choosing which function type target is cast to before the call. Equality and hashing
 * both go through getFunctionDelegate.
 */
package app.core3

import androidx.lifecycle.Observer
import app.fota4.FotaStateCallback
import app.core3.ObservedFunction as DispatchingFunction
import app.core3.ObservedFunction as ChangeHandler
import app.core3.ObservedFunction as CallbackRouter
import app.core3.ObservedFunction as ObserverFunction
import app.core3.ObservedFunction as CardsCallback
import app.core3.ObservedFunction as ProfileLoadHandler
import kotlin.jvm.internal.FunctionAdapter

// Adapts a function to an Observer; kind tells which function type is wrapped.
class KindedListener(
    @JvmField val kind: Int,
    @JvmField val target: Function1<*, *>
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        // Kind 2 casts to FotaStateCallback. Every other kind, unknown ones included, casts to
        // ObservedFunction under one of its import aliases, so a target of another type fails here
        // with ClassCastException.
        when (kind) {
            0 -> (target as DispatchingFunction)(value)
            1 -> (target as ProfileLoadHandler)(value)
            2 -> (target as FotaStateCallback)(value)
            3 -> (target as ProfileLoadHandler)(value)
            4 -> (target as ProfileLoadHandler)(value)
            5 -> (target as CardsCallback)(value)
            6 -> (target as CallbackRouter)(value)
            7 -> (target as ObserverFunction)(value)
            8 -> (target as ChangeHandler)(value)
            else -> (target as DispatchingFunction)(value)
        }
    }

    override fun equals(other: Any?): Boolean {
        return when {
            // Any Observer that is also a FunctionAdapter is compared by its delegate, so another
            // wrapper holding the same function counts as equal; hashCode uses the same delegate
            // to stay consistent with this.
            other is Observer<*> && other is FunctionAdapter -> getFunctionDelegate() == other.functionDelegate
            else -> false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        // Uses the same kind-to-type table as onChanged and returns target itself after the cast.
        return when (kind) {
            0 -> target as DispatchingFunction
            1 -> target as ProfileLoadHandler
            2 -> target as FotaStateCallback
            3 -> target as ProfileLoadHandler
            4 -> target as ProfileLoadHandler
            5 -> target as CardsCallback
            6 -> target as CallbackRouter
            7 -> target as ObserverFunction
            8 -> target as ChangeHandler
            else -> target as DispatchingFunction
        }
    }
}
