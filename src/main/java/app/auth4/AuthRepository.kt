package app.auth4

import app.auth3.AnonymousLoginContinuation
import app.auth3.AuthDependencies
import app.auth3.AnonymousLoginFlow
import app.auth3.DeviceAuthorizationFlow
import app.auth3.LoginContinuation
import app.auth3.LogoutContinuation
import app.auth3.AuthClients
import app.auth3.SignUpContinuation
import app.auth3.SourceContainer
import app.auth3.TestResultsSource
import app.auth3.UserStateUpdate
import app.auth3.onUserAuthenticationStarted
import app.device.session.DeviceWorker
import app.gesture.AuthFailureUpdate
import app.state5.AsyncState
import app.state5.StateObservable
import io.mimi.sdk.core.MimiCoreException
import io.mimi.sdk.core.api.auth.AuthApiClient
import io.mimi.sdk.core.api.config.RemoteConfigApiClient
import io.mimi.sdk.core.api.users.UsersApiClient
import io.mimi.sdk.core.model.MimiAuthRoute
import io.mimi.sdk.core.model.MimiUser

/**
 * Every service is built around the single AuthSession passed in, so they share its token and
 * profile observables.
 */
internal class AuthRepository constructor(
    usersApiClient: UsersApiClient,
    authApiClient: AuthApiClient,
    remoteConfigApiClient: RemoteConfigApiClient,
    userRepository: AuthSession,
    loadLatestTestResultsUseCase: TestResultsSource
) {
    val profileService : ProfileService

    val tokenService : DeviceWorker

    val sessionRepository: AccountPortalSource
    val lifecycleService: AuthApiClient
    val routeService: SourceContainer
    val deviceService: AuthDependencies
    val accountService: AuthClients
    val userFlow: StateObservable

    init {
        // (Two b0_2.t calls stood here and before accountService: an inlined LogTags.of whose
        // value was discarded; dropped.)
        profileService = ProfileService(usersApiClient,userRepository)
        tokenService = DeviceWorker(usersApiClient,userRepository)
        // configService uses the remote config client and is held only by sessionRepository.
        // lifecycleService is a separate EventDispatcher on the auth client.
        // (The EventDispatcher holders of the config and auth clients are split out: kind 29's
        // one role is AccountPortalSource; kind 20 shows none, so the client itself is kept.)
        sessionRepository = AccountPortalSource(remoteConfigApiClient)
        lifecycleService = authApiClient
        routeService = SourceContainer(userRepository,authApiClient,usersApiClient);
        deviceService = AuthDependencies(authApiClient,userRepository)
        accountService = AuthClients(userRepository, authApiClient, usersApiClient)
        // This is the instance AuthSession caches, so later getUserFlow() calls on userRepository
        // return this same object.
        userFlow = userRepository.getUserFlow()

    }

    suspend fun  approveDevice(userCode : String){
        // Approval requires a signed-in profile. A null user value fails with MimiCoreException.Generic
        // before deviceApproval is called.
        val currentState = deviceService.repository.getUserFlow().state.value
        if ((currentState as AsyncState<*>?)?.value == null) {
            throw MimiCoreException.Generic(
                "No active authentication session"
            );
        }

        deviceService.apiClient.deviceApproval(userCode)
    }

    suspend fun login(type : MimiAuthRoute): MimiUser {
        // The when is used as a value without an else, so a new MimiAuthRoute type fails to
        // compile until it is handled here.
        return when (type) {
            is MimiAuthRoute.Anonymously -> {
                val holder = routeService.sessionRepository
                val flow = (holder.quaternary as AuthSession).getUserFlow()
                flow.authenticate(holder.primary as String) { AnonymousLoginContinuation(holder)() }
            }
            is MimiAuthRoute.LoginAnonymously -> {
                val anonymousId = type.anonymousId
                val source = routeService.tokenSource
                val flow = source.authSession.getUserFlow()
                flow.authenticate(source.logTag) { AnonymousLoginFlow(source, anonymousId)() }
            }
            is MimiAuthRoute.Login -> {
                val service = routeService.testsRepository
                val flow = service.repository.getUserFlow()
                // Login, sign-up and device authorization each run a continuation through
                // flow.execute under their service's tag. The two anonymous routes go through
                // ProcessingMapper.process instead.
                flow.update(service.tag) { set -> LoginContinuation(service, type).run { set(it as (Any?) -> Any?) } }
            }
            is MimiAuthRoute.SignUp -> {
                val bundle = routeService.authBundle
                val flow = bundle.repository.getUserFlow()
                flow.update(bundle.logTag) { set -> SignUpContinuation(bundle, type).run { set(it as (Any?) -> Any?) } }
            }
            is MimiAuthRoute.DeviceAuthorization -> {
                val source = routeService.personalizationSource
                val flow = source.sessionRepository.getUserFlow()
                flow.update(source.logTag) { set -> DeviceAuthorizationFlow(source, type).invoke { set(it as (Any?) -> Any?) } }
            }
        }
    }

    suspend fun revokeSession(){
        val flow = accountService.repository.getUserFlow()
        flow.update(accountService.tag) { set -> LogoutContinuation(accountService).run { set(it as (Any?) -> Any?) } }
    }

    /**
     * The anonymous routes: the user state is marked as loading, then holds the signed-in user, or
     * on failure the earlier user with the error (the error is rethrown).
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun StateObservable.authenticate(tag: String, block: suspend () -> MimiUser): MimiUser = update(tag) { set ->
        val previous = (state.value as AsyncState<MimiUser?>?)?.value
        set(onUserAuthenticationStarted as (Any?) -> Any?)
        try {
            block().also { set(UserStateUpdate(it, 0) as (Any?) -> Any?) }
        } catch (e: Exception) {
            set(AuthFailureUpdate(previous, e) as (Any?) -> Any?)
            throw e
        }
    }

    /**
     * Brings the shared user state up to date with the users api (the profile's
     * app.profile.personalized.ClearPendingState runs it, so that a user whose verification was
     * pending is shown as verified once the server says so).
     */
    suspend fun synchronize() = profileService.reloadProfile()

    /** Where the user's latest test results are loaded from (core.AnalyticsProvider.loadLatestTestResults). */
    val latestTestResultsSource: TestResultsSource = loadLatestTestResultsUseCase
}
