/*
 * Holds small stand-alone helpers for Android screens and coroutine flows. None of them shares
 * state with another or needs calls in a set order. Each one either wraps a platform or library
 * call with fixed settings or adds a guard before running the caller's code.
 */
package app.dispatch8

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import app.auth4.AuthRepository
import app.state5.AsyncState
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job as LaunchedTask
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow as StateHolder
import reporting.ErrorReporter
import kotlinx.coroutines.CoroutineScope as AppScope

import io.mimi.sdk.core.model.MimiAuthRoute
import io.mimi.sdk.core.model.MimiUser

/**
 * Readers see initialValue until the wrapped flow emits. Errors of the wrapped flow go to the given
 * reporter; the state then keeps its last value.
 */
fun <T> Flow<T>.stateInWithTimeout(scope: AppScope, initialValue: T, reporter: ErrorReporter): StateHolder<T> =
    this.catch { reporter.report(it) }.stateIn(scope, SharingStarted.WhileSubscribed(5000L), initialValue)

/**
 * The theme, title and button label are fixed resource ids, so callers choose only the message
 * resource. The positive button has a null listener, so tapping it just closes the dialog.
 */
fun showErrorDialog(androidUiError: Int, context: Context) {
    val mdbuilder = DialogBuilder(context, 2132083008)
    mdbuilder.setTitle(2132018538)
    mdbuilder.setMessage(androidUiError)
    mdbuilder.setPositiveButton(2132018543, null).show()
}

/**
 * An anonymous user never counts as verified. Comparing with true means only an explicit true flag
 * passes.
 */
fun MimiUser.isVerifiedUser(): Boolean = !this.anonymous && this.verified == true

/**
 * The job runs in the owner's lifecycleScope, so it is cancelled when that lifecycle is destroyed.
 * The returned job is this outer launch, and cancelling it also stops the work started inside it.
 */
fun LifecycleOwner.launchWhenLifecycle(lifecycleState: Lifecycle.State, function: suspend () -> Unit): LaunchedTask =
    this.lifecycleScope.launch { RepeatOnLifecycleCoroutine(this@launchWhenLifecycle, lifecycleState, function) }

/**
 * Signs in anonymously when no user is present, then runs [block].
 */
internal suspend fun AuthRepository.ensureAnonymousLogin(block: suspend () -> Unit) {
    // Login happens only when the current state holds no value. The block then runs whether or not
    // a login was needed. If login throws, the block is skipped.
    if ((userFlow.state.value as AsyncState<*>).value == null) login(MimiAuthRoute.Anonymously)
    block()
}
