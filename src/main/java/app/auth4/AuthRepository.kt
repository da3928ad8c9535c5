package app.auth4

import androidx.room.b0_2
import app.auth3.AuthDependencies
import app.auth3.BatteryPredictor
import app.auth3.DeviceAuthorizationFlow
import app.auth3.LoginContinuation
import app.auth3.LogoutContinuation
import app.auth3.MapperProvider
import app.auth3.SignUpContinuation
import app.auth3.SourceContainer
import app.auth3.TestResultsSource
import app.callbacks.ArgCallback
import app.device.session.RentaNexEventBus
import app.device.session.DeviceWorker
import app.flow.FlowCollector
import app.handlers.EventDispatcher
import app.media3.AppHelper
import app.processing.ProcessingMapper
import app.session.SessionRepository
import app.state5.StateObservable
import io.mimi.sdk.core.MimiCoreException
import io.mimi.sdk.core.api.auth.AuthApiClient
import io.mimi.sdk.core.api.config.RemoteConfigApiClient
import io.mimi.sdk.core.api.users.UsersApiClient
import io.mimi.sdk.core.model.MimiAuthRoute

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
    val profileService : DeviceWorker

    val tokenService : RentaNexEventBus

    val sessionRepository: SessionRepository
    val lifecycleService: EventDispatcher
    val routeService: SourceContainer
    val deviceService: AuthDependencies
    val accountService: FlowCollector
    val userFlow: StateObservable

    init {
        // b0_2.t runs once before any service exists and again, with AppHelper, just before
        // FlowCollector. Changing the order changes which services are built before each call.
        b0_2.t(BatteryPredictor())
        profileService = DeviceWorker(usersApiClient,userRepository)
        tokenService = RentaNexEventBus(usersApiClient,userRepository)
        // configService uses the remote config client and is held only by sessionRepository.
        // lifecycleService is a separate EventDispatcher on the auth client.
        val configService = EventDispatcher(remoteConfigApiClient)
        sessionRepository = SessionRepository(configService,userRepository)
        lifecycleService = EventDispatcher(authApiClient)
        routeService = SourceContainer(userRepository,authApiClient,usersApiClient);
        deviceService = AuthDependencies(authApiClient,userRepository)
        b0_2.t(AppHelper())
        accountService = FlowCollector(userRepository)
        // This is the instance AuthSession caches, so later getUserFlow() calls on userRepository
        // return this same object.
        userFlow = userRepository.getUserFlow()

    }

    suspend fun  approveDevice(userCode : String){
        // Approval requires a signed-in profile. A null user value fails with Generic code 2
        // before deviceApproval is called.
        val currentState = deviceService.repository.getUserFlow().state.value
        if (currentState.value == null) {
            throw MimiCoreException.Generic(
                "No active authentication session",
                2
            );
        }

        deviceService.apiClient.deviceApproval(userCode)
    }

    suspend fun login(type : MimiAuthRoute): Any? {
        // The when is used as a value without an else, so a new MimiAuthRoute type fails to
        // compile until it is handled here.
        return when (type) {
            is MimiAuthRoute.Anonymously -> {
                val holder = routeService.sessionRepository
                val flow = (holder.repository as AuthSession).getUserFlow()
                (ArgCallback(holder, 22).invoke() as ProcessingMapper).process(flow)
            }
            is MimiAuthRoute.LoginAnonymously -> {
                val anonymousId = type.anonymousId
                val source = routeService.tokenSource
                val flow = (source.repository as AuthSession).getUserFlow()
                (MapperProvider(0, source, anonymousId).invoke() as ProcessingMapper).process(flow)
            }
            is MimiAuthRoute.Login -> {
                val service = routeService.testsRepository
                val flow = service.repository.getUserFlow()
                // Login, sign-up and device authorization each run a continuation through
                // flow.execute under their service's tag. The two anonymous routes go through
                // ProcessingMapper.process instead.
                flow.execute(service.tag, LoginContinuation(service, type, null))
            }
            is MimiAuthRoute.SignUp -> {
                val bundle = routeService.authBundle
                val flow = bundle.repository.getUserFlow()
                flow.execute(bundle.tag, SignUpContinuation(bundle, type, null))
            }
            is MimiAuthRoute.DeviceAuthorization -> {
                val source = routeService.personalizationSource
                val flow = source.repository.getUserFlow()
                flow.execute(source.tag, DeviceAuthorizationFlow(source, type, null))
            }
        }
    }

    suspend fun revokeSession(){
        val flow = (accountService.repository as AuthSession).getUserFlow()
        // tag is cast to String, so a tag of any other type throws here before logout starts.
        flow.execute(accountService.tag as String, LogoutContinuation(accountService, null))
    }
}
