/*
 * Builds one of two objects for the dependency graph on demand: the auth repository or a group
 * container. The type code is fixed by which public constructor was used, and it picks the branch
 * in invoke. The auth branch takes three API clients from the network module, the auth session
 * from the repository module and a test-results source from the storage holder's Lazy. It then
 * publishes the repository through AnalyticsProvider. Each branch logs the new object's class and
 * hashCode at level 3 before returning it.
 */
package app.di4

import app.auth3.EmptyHelper
import app.auth3.EmptyHolder
import app.auth3.EmptyMarker
import app.auth3.GroupContext
import app.auth3.TestResultsSource
import app.auth3.VerifyMemberInGroupUseCase
import app.auth4.AuthRepository
import app.holder2.DeviceManager
import app.media3.AppHelper
import app.mimi.MimiGroups
import app.store2.Logger2
import core.AnalyticsProvider
import io.RepositoryModule2
import io.mimi.sdk.core.api.auth.AuthApiClient
import io.mimi.sdk.core.api.config.RemoteConfigApiClient
import io.mimi.sdk.core.api.group.GroupApiClient
import io.mimi.sdk.core.api.users.UsersApiClient

/**
 * Implements () -> Any so it can be handed to lazy(). Every invoke makes a new object, so keeping
 * a single instance is left to the Lazy that wraps the factory.
 */
internal class ApiClientFactory2 private constructor(
    scope: Logger2,
    module: NetworkModule,
    core: RepositoryModule2,
    storage: DeviceManager,
    type: Int
) : () -> Any {

    private val type = type

    private val scope = scope

    private val module = module

    private val core = core

    private val storage = storage

    constructor(scope: Logger2, module: NetworkModule, core: RepositoryModule2, storage: DeviceManager) : this(scope, module, core, storage, 0)

    /**
     * Takes the same dependencies in a different parameter order; only that order tells it apart
     * from the constructor above, and it selects type 1, the group branch.
     */
    constructor(scope: Logger2, storage: DeviceManager, module: NetworkModule, core: RepositoryModule2) : this(scope, module, core, storage, 1)

    override fun invoke(): Any {
        
        val authApiClient: AuthRepository
        // Every type other than 0 takes this branch. Each storage field read here must be a Lazy
        // holding the cast type, or a ClassCastException is thrown. Reading .value makes each Lazy
        // build its instance before the container is made.
        if (this.type != 0) {
            val deactivateGroupUseCase = (this.storage.context as Lazy<*>).value as EmptyMarker
            val getGroupFromRepositoryUseCase = (this.storage.secureStore as Lazy<*>).value as EmptyHolder
            val groupApiClient = this.module.groupApi.value as GroupApiClient
            val groupRepository = this.core.groupViewModel()
            val updateGroupInMimiGroupsUseCase = (this.storage.groupStore as Lazy<*>).value as EmptyHelper
            val updateGroupsUseCase = (this.storage.upDownPresetStore as Lazy<*>).value as GroupContext
            val verifyMemberInGroupUseCase = (this.storage.emptyProvider as Lazy<*>).value as VerifyMemberInGroupUseCase
            val mimiGroups = MimiGroups()
            groupRepository.primaryState.value
            groupRepository.secondaryState.value
            val instance = "Instance created: ${MimiGroups::class.java.simpleName} (tag=${mimiGroups.hashCode()})"
            AppHelper.createLogEntry(this.scope.tag, 3, instance, null as Throwable?)
            return mimiGroups
        }
        val usersApi = this.module.usersApi.value
        val usersApiClient = usersApi as UsersApiClient
        val authApi = this.module.authApi.value
        val authApiClient2 = authApi as AuthApiClient
        val remoteConfigApi = this.module.remoteConfigApi.value
        val remoteConfigApiClient = remoteConfigApi as RemoteConfigApiClient
        val authSession = this.core.authSession()
        val testResultsSource = (this.storage.authStore as Lazy<*>).value
        authApiClient = AuthRepository(usersApiClient, authApiClient2, remoteConfigApiClient, authSession, testResultsSource as TestResultsSource)
        val m = "Instance created: ${AuthRepository::class.java.simpleName} (tag=${authApiClient.hashCode()})"
        AppHelper.createLogEntry(this.scope.tag, 3, m, null as Throwable?)
        // Registers it as the SDK core's auth controller (core.AnalyticsProvider).
        AnalyticsProvider.authRepository = authApiClient
        return authApiClient
        
    }
}
