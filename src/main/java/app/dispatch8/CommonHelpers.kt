package app.dispatch8

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import app.auth4.AuthRepository
import app.coroutines.CoroutineLauncher
import coroutines.LaunchedTask
import dialogs.DialogBuilder
import app.flow2.CollectFlow
import kotlinx.coroutines.flow.Flow
import app.flow2.FlowUtils
import flows.SharingPolicies
import flows.StateHolder
import reporting.ErrorReporter
import scopes.AppScope

import io.mimi.sdk.core.model.MimiAuthRoute
import io.mimi.sdk.core.model.MimiUser

/**
 * Readers see initialValue until the wrapped flow emits. Collection goes through StateContinuation
 * with the given reporter.
 */
fun <T> Flow<T>.stateInWithTimeout(scope: AppScope, initialValue: T, reporter: ErrorReporter): StateHolder<T> =
    FlowUtils.stateIn(CollectFlow(this, StateContinuation(reporter, null), 4), scope, SharingPolicies.whileSubscribed(2, 5000L), initialValue)

fun showErrorDialog(androidUiError: Int, context: Context) {
    val mdbuilder = DialogBuilder(context, 2132083008)
    mdbuilder.setTitle(2132018538)
    mdbuilder.setMessage(androidUiError)
    mdbuilder.setPositiveButton(2132018543, null).show()
}

/**
 * A null verified flag counts as unverified. Anonymous users are never treated as verified,
 * whatever the flag says.
 */
fun MimiUser.isVerifiedUser(): Boolean = !this.anonymous && this.verified == true

/**
 * Launched in the owner's lifecycleScope, so the coroutine ends when the owner is destroyed.
 */
fun LifecycleOwner.launchWhenLifecycle(lifecycleState: Lifecycle.State, function: suspend () -> Unit): LaunchedTask =
    CoroutineLauncher.launch(this.lifecycleScope, null, null, RepeatOnLifecycleCoroutine(this, lifecycleState, function, null), 3)

/**
 * Signs in anonymously when no user is present, then runs [block].
 */
suspend fun AuthRepository.ensureAnonymousLogin(block: suspend () -> Unit) {
    // Only the current state value is checked. If authenticate throws, block is not run.
    if (userFlow.state.value.user == null) authenticate(MimiAuthRoute.Anonymously)
    block()
}
