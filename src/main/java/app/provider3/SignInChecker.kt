package app.provider3

import app.di12.AppServices
import app.di12.AudioModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Tells whether a kit feature needs the user to sign in before it opens: the feature requires a
 * login (the kit's [AppServices.isFeatureEnabled] answers its isLoginRequired) and the app runs as
 * a guest. Built by [ServiceFactory] kind 3 over the container's scope and the kit's config.
 */
class SignInChecker(private val scope: CoroutineScope, private val services: AppServices) {

    /** Whether opening [featureId] needs a sign-in first. */
    suspend fun needsSignIn(featureId: String): Boolean =
        services.isFeatureEnabled(featureId) == true && AudioModel.instance.isGuestMode

    /** The same check, run on the container's scope; [onResult] gets the answer. */
    fun check(featureId: String, onResult: (Boolean) -> Unit): Job =
        scope.launch { onResult(needsSignIn(featureId)) }
}
