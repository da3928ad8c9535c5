/*
 * Signs a user in by sending the username and password as a MimiAuthRoute.Login to the auth
 * repository held by AnalyticsProvider, returning the MimiUser it yields.
 */
package ks

import io.mimi.sdk.core.model.MimiAuthRoute
import io.mimi.sdk.core.model.MimiUser
import core.AnalyticsProvider

/**
 * Does not switch threads itself, which is why loginAttempt wraps it in Dispatchers.IO; failures
 * propagate unchanged to the caller.
 */
internal suspend fun loginAction(username: String, password: String): MimiUser {
    return AnalyticsProvider.authRepository.login(MimiAuthRoute.Login(username, password))
}
